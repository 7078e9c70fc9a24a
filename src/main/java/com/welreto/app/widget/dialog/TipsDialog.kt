/*
 * Dialog fragment showing a title and description from its arguments, with a cancel button that
 * dismisses it and a confirm button that finishes the hosting activity. The companion's action
 * packs both strings into the arguments and shows the dialog. The view reads them back in
 * onViewCreated and sizes its root in onResume, and onDestroyView clears the binding.
 */
package com.welreto.app.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.basic.core.util.DimenUtils
import com.welreto.app.app.databinding.TipsDialogBinding

class TipsDialog : DialogFragment() {
    private var _binding: TipsDialogBinding? = null

    //这个属性只在onCreateView()和onDestroyView()之间调用是有效的
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        _binding = TipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys give null, which shows as empty text.
        binding.tipsDialogTitle.text = arguments?.getString(TIPS_TITLE)
        binding.tipsDialogDesc.text = arguments?.getString(TIPS_DESC)
        binding.tipsDialogCancel.setOnClickListener {
            dismiss()
        }
        // Confirming closes the whole screen, not just the dialog, and relies on the fragment's
        // context being an Activity.
        binding.tipsDialogSure.setOnClickListener {
            (context as Activity).finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.layoutParams.run {
            width = DimenUtils.getScreenWidth(context) - DimenUtils.dp2px(context, 60f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //Fragment的View被销毁，需将binding置空
        _binding = null
    }

    companion object {
        const val TIPS_TITLE = "tips_title"
        const val TIPS_DESC = "tips_desc"
        fun action(fragmentManager: FragmentManager, title: String, desc: String): TipsDialog {
            val tipsDialog = TipsDialog()
            tipsDialog.arguments = Bundle().apply {
                putString(TIPS_TITLE, title)
                putString(TIPS_DESC, desc)
            }
            // show commits a fragment transaction, so the view and binding of the returned dialog
            // do not exist yet when this returns.
            tipsDialog.show(fragmentManager, "11")
            return tipsDialog
        }
    }
}
