/*
 * Presents the first-run terms prompt as a dialog-sized activity that the Back key cannot dismiss.
 * Accepting stores the is_first flag through MMKVUtil and returns RESULT_OK, while Cancel only
 * finishes and so leaves the default cancelled result. Two clickable ranges in the last paragraph
 * open AgreementActivity with the service or privacy document. A ResidentNotificationEvent from
 * the event bus also closes the screen, and no close path plays an exit animation.
 */
package com.welreto.app.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.basic.core.base.BaseEvent
import com.basic.core.util.DimenUtils
import com.basic.core.util.MMKVUtil
import com.welreto.app.app.R
import com.welreto.app.app.databinding.DialogActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.eventbus.ResidentNotificationEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialogActivity : BaseActivity() {
    companion object {
        fun action(context: Context?) {
            context?.apply {
                startActivity(Intent(this, DialogActivity::class.java))
            }
        }
    }

    private val binding: DialogActivityBinding by lazy {
        DialogActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: BaseEvent) {
        // Every BaseEvent arrives here on the main thread, but only a ResidentNotificationEvent
        // closes the dialog; all other events are ignored.
        if (event is ResidentNotificationEvent) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.apply {
            layoutParams = layoutParams.apply {
                // The width is the screen width minus dp2px of 60. For example, a 1080-pixel
                // screen where that conversion gives 180 yields a 900-pixel dialog; the height
                // follows the content.
                width = DimenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 60f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.dialogTitle.text = getString(R.string.tips_dialog_title, getString(R.string.app_name))
        binding.dialogDesc.apply {
            text = getString(R.string.tips_dialog_desc, getString(R.string.app_name))
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        binding.dialogUse.apply {
            setOnClickListener {
                // The flag is written before finishing, so the caller can rely on it as soon as it
                // sees RESULT_OK.
                MMKVUtil.encode("is_first", true)
                setResult(RESULT_OK)
                finish()
            }
        }
        binding.dialogCancel.apply {
            setOnClickListener {
                finish()
            }
        }
        binding.dialogDesc5.apply {
            // A transparent highlight hides the colored flash that shows when a link is tapped.
            highlightColor = ContextCompat.getColor(this@DialogActivity, android.R.color.transparent)
            val dialogDesc5 = getString(R.string.tips_dialog_desc5)
            text = SpannableString(dialogDesc5).apply {
                setSpan(12, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(12, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Offsets 7 to 13 and 14 to 19 are character positions in tips_dialog_desc5, so
                // any edit to that string or its translations means moving these ranges too.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.action(mContext, AgreementActivity.AGREEMENT)
                    }

                    override fun updateDrawState(tp: TextPaint) {
                        tp.color = ContextCompat.getColor(this@DialogActivity, R.color.dialog_color)
                        tp.isUnderlineText = true
                    }
                }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.action(mContext, AgreementActivity.PRIVACY_AGREEMENT)
                    }

                    override fun updateDrawState(tp: TextPaint) {
                        tp.color = ContextCompat.getColor(this@DialogActivity, R.color.dialog_color)
                        tp.isUnderlineText = true
                    }
                }, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the ClickableSpan onClick handlers would never be called.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * The empty override swallows the Back key, so the user has to choose accept or cancel.
     */
    override fun onBackPressed() {}

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit transition for every way this screen closes, including the
        // finish triggered by an event.
        overridePendingTransition(0, 0)
    }

}
