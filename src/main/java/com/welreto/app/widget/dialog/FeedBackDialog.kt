/*
 * Shows a centred, full-width dialog that back presses and outside taps can't close. Its sure
 * button calls the listener set through setFeedBackDialogListener, if one is set, and then
 * dismisses the dialog.
 */
package com.welreto.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welreto.app.app.R

/**
 * 反馈提交成功弹窗：确认按钮回调监听后关闭。
 */
class FeedBackDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var mFeedBackDialogListener: FeedBackDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_back_dialog)
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning the attributes back is what applies the new width and height to the
                // window.
                it.attributes = this
            }
        }
        setCancelable(false)
        findViewById<View>(R.id.feed_back_dialog_sure).setOnClickListener {
            // When no listener is set, the tap only dismisses the dialog.
            mFeedBackDialogListener?.onClick()
            dismiss()
        }
    }

    /**
     * The listener must be set before the tap to hear it, and a later call replaces the earlier
     * listener.
     */
    fun setFeedBackDialogListener(feedBackDialogListener: FeedBackDialogListener) {
        this.mFeedBackDialogListener = feedBackDialogListener
    }

    interface FeedBackDialogListener {
        fun onClick()
    }
}
