/*
 * Shows a dialog fragment with one button, which opens the child camera feature through AppUtils
 * and then dismisses the dialog. Back presses and taps outside don't close it.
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
import com.welreto.app.app.databinding.ChildCameraRecommendDialogBinding
import com.welreto.app.entity.FunctionType
import com.welreto.app.utils.AppUtils

/**
 * 童颜相机推荐弹窗：按钮打开童颜相机，只能由按钮关闭。
 */
class ChildCameraRecommendDialog : DialogFragment() {
    private var _binding: ChildCameraRecommendDialogBinding? = null
    /**
     * This is valid only from onCreateView onward; reading it earlier throws, because _binding is
     * still null.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = ChildCameraRecommendDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.childCameraBtn.setOnClickListener {
            AppUtils.functionJump(context, FunctionType.TYPE_CHILD_CAMERA)
            dismiss()
        }
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // The size is set in onResume: the width is the screen width minus 60dp in pixels, so 1080
        // − 180 = 900 on a screen where 60dp is 180 pixels, and the height wraps its content.
        binding.root.layoutParams.run {
            width = DimenUtils.getScreenWidth(context) - DimenUtils.dp2px(context, 60f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = this
        }
    }
}
