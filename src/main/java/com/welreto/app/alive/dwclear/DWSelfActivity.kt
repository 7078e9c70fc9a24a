/*
 * Shows an empty full-screen page that hides the navigation bar and, on API 19 and later, also the
 * status bar. The bars are hidden again at start and each time the window regains focus. The page
 * also declares a main-thread sticky EventBus subscriber, whose body is empty.
 */
package com.welreto.app.alive.dwclear

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.welreto.app.base.viewbinding.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DWSelfActivity : BaseActivity() {

    private fun hideBottomUIMenu() {
        // API 12 to 18 only hide the navigation bar; API 19 and later add fullscreen and immersive
        // sticky, so swiped-in bars show only briefly.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Reapplies the hiding flags whenever focus returns, since the bars can reappear while focus
     * is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideBottomUIMenu()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideBottomUIMenu()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The Any parameter lets this method accept any posted event object, including sticky ones, on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThred(event: Any) {

    }

    companion object {

        fun action(context: Context) {
            context.startActivity(Intent(context, DWSelfActivity::class.java))
        }
    }
}
