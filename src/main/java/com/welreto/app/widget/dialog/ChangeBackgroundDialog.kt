/*
 * Non-cancelable dialog fragment whose single button opens the change function with the stored
 * background template and then closes the dialog. onCreateView inflates the binding, onViewCreated
 * wires the button, and onResume sizes the root once it is attached.
 */
package com.welreto.app.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.basic.core.util.DimenUtils
import com.welreto.app.app.databinding.ChangeBackgroundDialogBinding
import com.welreto.app.data.DataManager
import com.welreto.app.entity.FunctionType
import com.welreto.app.utils.AppUtils

class ChangeBackgroundDialog:DialogFragment() {
    private var _binding:ChangeBackgroundDialogBinding?=null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        _binding=ChangeBackgroundDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       binding.childCameraBtn.setOnClickListener {
           AppUtils.functionJump(context, FunctionType.TYPE_CHANGE, DataManager.getInstance().backgroundTemplete)
           dismiss()
       }
        // Back presses and outside touches no longer dismiss it, so the button is the only way
        // out.
        isCancelable=false
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            root.layoutParams.run{
                // Width is the screen width minus 60 dp in pixels, and reassigning the params
                // forces a new layout.
                width= DimenUtils.getScreenWidth(context)- DimenUtils.dp2px(context,60f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                root.layoutParams = this
            }
        }
    }
}
