/*
 * Sign-out confirmation dialog built the same way: a full-width centered window, a confirm button
 * that calls the SignOutListener's onSure and then dismisses, and a cancel button that only
 * dismisses.
 */
package com.welreto.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.welreto.app.app.R
import com.welreto.app.app.databinding.SignOutDialogBinding

class SignOutDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private lateinit var binding: SignOutDialogBinding
    private var mSignOutListener: SignOutListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignOutDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dialog creates its window in its constructor, so the non-null assertion does not fail
        // here.
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = this
            }
        }
        binding.signOutSure.setOnClickListener {
            mSignOutListener?.onSure()
            dismiss()
        }
        binding.signOutCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The listener can be set any time before the user taps confirm, and a later call replaces the
     * earlier one.
     */
    fun setSignOutListener(signOutListener: SignOutListener) {
        this.mSignOutListener = signOutListener
    }

    interface SignOutListener {
        fun onSure()
    }
}
