/*
 * A WebView with a thin horizontal progress bar laid over its top edge. A WebChromeClient updates
 * the bar as the page loads and hides it when loading completes.
 */
package com.welreto.app.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * 带顶部进度条的 WebView
 */
class ProgressWebView2(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // WebView is an AbsoluteLayout, so these params place the bar at x 0, y 0; its height is
        // 3dp, for example (3 * 2.75).toInt() = 8px.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt(), 0, 0))
        // Assigning another WebChromeClient later replaces this one and stops the bar from
        // updating.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides only at exactly 100 and shows again for any lower value, such as
                // when a new page starts.
                progressBar.visibility = if (newProgress == 100) GONE else VISIBLE
            }
        }
    }
}
