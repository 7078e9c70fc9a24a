/*
 * Confirmation dialog for clearing the cache. onCreate inflates the layout, stretches the window
 * to full width and wires both buttons, and only the confirm button notifies the listener set
 * through setClearCacheListener before dismissing.
 */
package com.welreto.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.welreto.app.app.R
import com.welreto.app.app.databinding.ClearCacheDialogBinding

class ClearCacheDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private lateinit var binding: ClearCacheDialogBinding
    private var mClearCacheListener: ClearCacheListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClearCacheDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.let {
            it.setGravity(Gravity.CENTER)
            // The attributes object is edited and then assigned back, since assigning is what
            // makes the window apply the change.
            it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = this
            }
        }
        binding.clearCacheSure.setOnClickListener {
            // With no listener set, confirming only dismisses the dialog.
            mClearCacheListener?.onSure()
            dismiss()
        }
        binding.clearCacheCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setClearCacheListener(clearCacheListener: ClearCacheListener) {
        this.mClearCacheListener = clearCacheListener
    }

    interface ClearCacheListener {
        fun onSure()
    }
}
