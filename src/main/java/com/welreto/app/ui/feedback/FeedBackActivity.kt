/*
 * Collects free-text feedback and submits it with the OS release, device model and app version
 * name through FeedBackViewModel. The text watcher keeps a character-count label current and
 * enables the commit view only while the field has text. The commit view just forwards its click
 * to the toolbar send control, so both run one path: reject blank text, lock both controls, then
 * call feed. The view model's httpResult carries the reply back to the observer set in
 * initListener. A 200 status shows a dialog whose click finishes the screen; any other status
 * unlocks the controls.
 */
package com.welreto.app.ui.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.basic.core.base.BaseTextWatcher
import com.basic.core.util.KeyBoardUtil
import com.basic.core.util.ToastUtil
import com.welreto.app.app.R
import com.welreto.app.app.databinding.FeedBackActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.widget.dialog.FeedBackDialog

/**
 * 应用反馈
 */
class FeedBackActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so every later binding
     * use sees the attached views.
     */
    private val binding: FeedBackActivityBinding by lazy {
        FeedBackActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var feedBackViewModel: FeedBackViewModel? = null

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTopStyle(binding.feedBackToolbar.root)
        // Scoped to this activity, so it receives the feed call and supplies the LiveData observed
        // in initListener.
        feedBackViewModel = ViewModelProvider(this)[FeedBackViewModel::class.java]
        var hintNotice = getString(R.string.feed_back_default_desc)
        var spanNotice = SpannableString(hintNotice)
        // The true flag makes 15 a dip size, and the span covers the whole hint text.
        var sizeSpan = AbsoluteSizeSpan(15, true)
        spanNotice.setSpan(sizeSpan, 0, spanNotice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedBackEt.hint = SpannableString(spanNotice)
        // Assigning flags replaces every existing paint flag with underline alone, which is why
        // anti-aliasing is turned back on next.
        binding.feedBackCustomerWx.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.feedBackCustomerWx.paint.isAntiAlias = true
        binding.feedBackToolbar.toolbarRightTv.text = getString(R.string.feed_back_send)
        binding.feedBackToolbar.toolbarRightTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.feed_back_send_color
            )
        )
    }

    override fun initListener() {
        binding.feedBackEt.addTextChangedListener(baseTextWatcher)
        // Sharing the send control's click handler keeps the empty-text check and the locking
        // steps in one place.
        binding.feedBackCommitTv.setOnClickListener { binding.feedBackToolbar.toolbarRightTv.performClick() }
        // The commit view starts unclickable; the text watcher enables it once the field holds at
        // least one character.
        binding.feedBackCommitTv.isClickable = false
        // A 200 status shows the success dialog after 500 ms. Any other status restores the commit
        // view's text, clickable state and background, and the send control.
        feedBackViewModel?.httpResult?.observe(this) { response ->
            if (response.status == 200) {
                // Nothing re-enables the controls on this path; the screen closes only when the
                // dialog is clicked.
                weakHandler.postDelayed(feedSuccessRunnable, 500)
            } else {
                binding.feedBackCommitTv.setText(R.string.feed_back_send)
                binding.feedBackCommitTv.setBackgroundResource(R.drawable.btn_background)
                binding.feedBackCommitTv.isClickable = true
                binding.feedBackToolbar.toolbarRightTv.isClickable = true
            }
        }
        binding.feedBackCustomerWx.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the clicked view's trimmed text, so the view must be a TextView.
                cmb.setPrimaryClip(ClipData.newPlainText("微信", (v as TextView).text.trim().toString()))
                ToastUtil.getInstance().toastShowS("客服微信已复制")
            }
        })
        binding.feedBackToolbar.toolbarRightTv.setOnClickListener {
            // Trimming means input made only of whitespace counts as empty and shows the tip toast
            // instead of sending.
            var content = binding.feedBackEt.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.getInstance().toastShowS(getString(R.string.feed_back_tips))
            } else {
                //反馈
                KeyBoardUtil.hideInputForce(this)
                // The commit view and the send control stay disabled, and the commit view shows
                // the committing text, until the observer receives a response.
                binding.feedBackCommitTv.isClickable = false
                binding.feedBackToolbar.toolbarRightTv.isClickable = false
                binding.feedBackCommitTv.setText(R.string.feed_back_committing)
                binding.feedBackCommitTv.setBackgroundResource(R.drawable.btn_disable_background)
                var systemVersion = android.os.Build.VERSION.RELEASE
                var systemModel = android.os.Build.MODEL
                // Looks up this app's own package to read the versionName sent with the feedback.
                val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
                feedBackViewModel?.feed(content, systemVersion, systemModel, packageInfo.versionName)
            }
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun action(context: Context?) {
            context?.let {
                it.startActivity(
                    Intent(
                        it,
                        FeedBackActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Posted with a delay after a 200 response; finish runs only from the dialog's click callback.
     */
    private val feedSuccessRunnable = object : Runnable {
        override fun run() {
            FeedBackDialog(mContext).apply {
                setFeedBackDialogListener(object : FeedBackDialog.FeedBackDialogListener {
                    override fun onClick() {
                        finish()
                    }
                })
            }.show()
        }

    }

    private val baseTextWatcher: BaseTextWatcher = object : BaseTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // The count is the raw editable length, so spaces and line breaks are counted too.
            val wordCount = getString(R.string.feed_back_word_count, editable?.length)
            if (editable!!.isNotEmpty()) {
                val spannable = SpannableString(wordCount)
                // The colour span ends after as many characters as the count has digits; 42 typed
                // characters gives the range 0 to 2 of the formatted label.
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_gray_color)),
                    0,
                    editable.length.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.feedBackTv.text = spannable
            } else {
                binding.feedBackTv.text = wordCount
            }
            // An empty field disables the commit view again, so deleting all text blocks sending
            // until more is typed.
            if (editable?.isEmpty() == true) {
                binding.feedBackCommitTv.setBackgroundResource(R.drawable.btn_disable_background)
                binding.feedBackCommitTv.isClickable = false
            } else {
                binding.feedBackCommitTv.setBackgroundResource(R.drawable.btn_background)
                binding.feedBackCommitTv.setTextColor(Color.parseColor("#000223"))
                binding.feedBackCommitTv.isClickable = true
            }
        }
    }
}
