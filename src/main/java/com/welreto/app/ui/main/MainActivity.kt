/*
 * Hosts the app's tabbed main screen: a ViewPager of fragments kept in step with a bottom
 * navigation bar, both built from the item list that MainViewModel emits, so list index, menu
 * order and page index match. Login runs through LoginViewModel: a refreshed or fetched user is
 * saved, announced with LoginSuccessEvent and triggers a task fetch, whose result may claim the
 * new-user reward. Sticky EventBus events from notifications and other screens switch tabs, start
 * WeChat login or open features, mostly after a one-second delay on weakHandler. Interstitial ads
 * load at start and on some tabs, and network changes show a mobile-data tip.
 */
package com.welreto.app.ui.main

import android.content.ActivityNotFoundException
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ad.core.ADConfig
import com.ad.core.LoadInsertAd
import com.basic.core.base.BaseEvent
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.JsonUtil
import com.basic.core.util.KeyBoardUtil
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.basic.core.util.StatusBarUtil
import com.basic.core.util.SystemUtil
import com.basic.core.util.TimeUtils
import com.basic.core.util.ToastUtil
import com.basic.core.util.UIUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.welreto.app.adapter.MainAdapter
import com.welreto.app.app.R
import com.welreto.app.app.databinding.MainActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import com.welreto.app.data.DataManager
import com.welreto.app.entity.FunctionType
import com.welreto.app.entity.MainBottomNavigationItem
import com.welreto.app.eventbus.DefaultNotificationEvent
import com.welreto.app.eventbus.LoginEvent
import com.welreto.app.eventbus.LoginSuccessEvent
import com.welreto.app.eventbus.RefreshUserInfoEvent
import com.welreto.app.eventbus.ResidentNotificationEvent
import com.welreto.app.eventbus.SetCurrentEvent
import com.welreto.app.eventbus.WXAuthEvent
import com.welreto.app.eventbus.WXStartLoginEvent
import com.welreto.app.service.m.LiveWallpaperService
import com.welreto.app.ui.login.LoginActivity
import com.welreto.app.utils.AppUtils
import com.welreto.app.widget.dialog.ChangeBackgroundDialog
import com.welreto.app.widget.dialog.ChildCameraRecommendDialog
import com.welreto.app.wxapi.Constants
import com.tencent.bugly.beta.Beta
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as a network status listener in initView and unregisters in onDestroy, so
 * onConnected and onDisconnected fire only in between.
 */
class MainActivity : BaseActivity(), NetworkUtils.OnNetworkStatusChangedListener {

    private val mainActivityBinding: MainActivityBinding by inflate()

    /**
     * Last focused EditText seen by isShouldHideInput; dispatchTouchEvent clears its focus after
     * closing the keyboard.
     */
    private var editText: EditText? = null
    private var adapter: MainAdapter? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private var firstTime: Long = 0
    private var mainViewModel: MainViewModel? = null
    private var loginViewModel: LoginViewModel? = null
    /**
     * Replaced by the initData observer; its index i must match page i and menu item i, which
     * onPageScrolled and onNavigationItemSelected rely on.
     */
    private var mainBottomNavigationItems: ArrayList<MainBottomNavigationItem> = ArrayList()
    /**
     * The one live interstitial loader, replaced on each loadInsertAd call.
     */
    private var loadInsertAd: LoadInsertAd? = null

    /**
     * Each call destroys the previous loader and builds a new one; onDestroy destroys the latest.
     */
    private fun loadInsertAd(adConfig: ADConfig?) {
        loadInsertAd?.destroy()
        loadInsertAd = LoadInsertAd(mContext)
        loadInsertAd?.loadAd(adConfig, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        UIUtils.setNavigationBarColor(this, R.color.main_bottom_background)
        MMKVUtil.decodeBoolean("set_wallpaper", true)
        val show = false
        if (!DataManager.getInstance().moduleIsHide() && show) {
            LogcatUtil.d("壁纸服务是否存活：" + LiveWallpaperService.isAlive(mContext))
            MMKVUtil.encode("set_wallpaper", false)
            val showCount = MMKVUtil.decodeInt(WALLPAPER_IS_SHOW)
            // 事件统计 设置壁纸
            EventStatisticsUtil.onEvent(
                mContext, Event.WALLPAPER, getString(R.string.set_wallpaper) + showCount
            )
            MMKVUtil.encode(WALLPAPER_IS_SHOW, showCount + 1)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(mContext, LiveWallpaperService::class.java)
            )
            // If no activity can handle the live wallpaper chooser, the ad loads at once;
            // otherwise it loads in onActivityResult when request 1001 returns.
            try {
                startActivityForResult(intent, 1001)
            } catch (e: ActivityNotFoundException) {
                LogcatUtil.d(e.message)
                loadInsertAd(DataManager.getInstance().getAdConfigFormKey("index_chapin_interaction"))
            }
        } else {
            // Loads the start-up interstitial under the "index_chapin_interaction" key.
            loadInsertAd(DataManager.getInstance().getAdConfigFormKey("index_chapin_interaction"))
        }
        // Pans the window instead of resizing it when the soft keyboard opens, so the pager layout
        // keeps its size.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        adapter = MainAdapter(supportFragmentManager)
        mainActivityBinding.mainViewPager.adapter = adapter

        // Keeps up to three pages on each side of the current one alive, so with four tabs or
        // fewer no tab fragment is rebuilt when switching.
        mainActivityBinding.mainViewPager.offscreenPageLimit = 3
        // Null tint lets each item show its icon's own colors instead of a single tint.
        mainActivityBinding.navView.itemIconTintList = null
        mainActivityBinding.navView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

        MMKVUtil.encode("network_tips", true)

        // Runs the upgrade check one second after the view is set up; any exception is only
        // logged, so start-up goes on.
        weakHandler.postDelayed({
            try {
                Beta.checkAppUpgrade()
            } catch (e: Exception) {
                LogcatUtil.d("检查升级失败")
            }
        }, 1000)
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * 儿童相机弹窗
     */
    private fun cameraDialog() {
        val show = MMKVUtil.decodeBoolean("camera", true)
        if (show) {
            MMKVUtil.encode("camera", false)
            ChildCameraRecommendDialog().show(supportFragmentManager, null)
        }
    }

    /**
     * 换背景弹窗
     */
    private fun changeBackground() {
        val show = MMKVUtil.decodeBoolean("changeBackground", true)
        if (show) {
            MMKVUtil.encode("changeBackground", false)
            ChangeBackgroundDialog().show(supportFragmentManager, null)
        }
    }


    override fun onResume() {
        super.onResume()
        StatusBarUtil.setDarkMode(this)
    }

    override fun initData() {
        // Builds the pager and the bottom bar from the emitted list; with a single item the bar is
        // hidden, since there is nothing to switch to.
        mainViewModel?.mainBottomNavigationItems?.observe(this) { mainBottomNavigationItems ->
            if (mainBottomNavigationItems.size == 1) {
                mainActivityBinding.navViewLayout.visibility = View.GONE
            }
            this.mainBottomNavigationItems =
                mainBottomNavigationItems as ArrayList<MainBottomNavigationItem>
            adapter?.clear()
            val size = mainBottomNavigationItems.size
            for (i in 0 until size) {
                // Menu order i and fragment position i are added in the same loop, keeping menu
                // item, page and list entry aligned by index.
                mainActivityBinding.navView.menu.add(
                    Menu.NONE,
                    mainBottomNavigationItems[i].id, i,
                    mainBottomNavigationItems[i].title
                ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                mainActivityBinding.navView.menu.getItem(i)
                    .setIcon(mainBottomNavigationItems[i].icon)
                adapter?.addFragment(mainBottomNavigationItems[i].fragment)
            }
            adapter?.notifyDataSetChanged()
            // Child 0 of the navigation view is its menu view, whose children are the item views
            // in menu order.
            val bottomNavigationMenuView = mainActivityBinding.navView.getChildAt(0) as ViewGroup
            for (i in 0 until size) {
                val item = bottomNavigationMenuView.getChildAt(i)
                if (item != null) {
                    val v = item.findViewById<BottomNavigationItemView>(
                        mainBottomNavigationItems[i].id
                    )
                    // 屏蔽底部导航长按
                    v?.setOnLongClickListener {
                        return@setOnLongClickListener true
                    }
                }
            }
        }
        //用户信息更新通知
        loginViewModel?.userInfo?.observe(this) { user ->
            LogcatUtil.d("登录成功")
            MMKVUtil.encode("flag_user", JsonUtil.getInstance().toJson(user))
            EventBus.getDefault().post(LoginSuccessEvent(user))
            getAllTask()
        }

        // Claims the new-user reward only when the stored "newusertaskstatus" is exactly 0; any
        // other value, or none, shows the already-claimed toast instead.
        mainViewModel?.allTask?.observe(this) {
            val newUserTaskStatus = MMKVUtil.decodeInt("newusertaskstatus")
            if (newUserTaskStatus == null || newUserTaskStatus != 0) {
                ToastUtil.getInstance().toastShowS("您已领取过新人红包")
            } else {
                mainViewModel?.doAction("newuser", SystemUtil.getVersionName())
            }
        }

        // Starts the login chain at launch; its result arrives through the userInfo observer
        // above.
        loginViewModel?.refreshToken()

        // One-time tip at start when already on 4G; later reconnections are handled by
        // onConnected.
        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.is4G()) {//连接成功时的网络
                ToastUtil.getInstance().toastShowS(getString(R.string.video_play_network_tips))
            }
        }
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        LogcatUtil.d("network onConnected")
        // Shows the video data tip only when the new connection is mobile data on 4G; Wi-Fi
        // connections are only logged.
        if (NetworkUtils.isMobileData() && NetworkUtils.is4G()) {
            ToastUtil.getInstance().toastShowS(getString(R.string.video_play_network_tips))
        }
        if (NetworkUtils.isWifiConnected()) {
            LogcatUtil.d("network wifi  onConnected")
        }
    }

    override fun onDisconnected() {
    }

    override fun useEventBus() = true

    /**
     * Message 100 is posted by the camera resident notification with a one-second delay, so the
     * feature jump happens after this screen has loaded; every message is still passed to the base
     * handler.
     */
    override fun handleMessage(msg: Message?): Boolean {
        msg?.apply {
            when (what) {
                100 -> {
                    LogcatUtil.d("跳转")
                    AppUtils.functionJump(mContext, FunctionType.TYPE_CHILD_CAMERA)
                }
            }

        }
        return super.handleMessage(msg)
    }

    /**
     * Being sticky, this also receives the last sticky BaseEvent posted before registration, such
     * as a notification tap that launched the app.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: BaseEvent) {
        when (event) {
            is WXStartLoginEvent -> {
                //微信登录
                val api: IWXAPI =
                    WXAPIFactory.createWXAPI(mContext, Constants.APP_ID, true)
                if (api.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    // The authorization result comes back later as a WXAuthEvent, whose openid and
                    // access_token feed loginViewModel.userinfo.
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
                    req.state = "none"
                    api.sendReq(req)
                } else {
                    ToastUtil.getInstance().toastShowS(getString(R.string.wechat_not_installed))
                }
            }
            is WXAuthEvent -> {
                loginViewModel?.userinfo(event.wxAuthBean.openid, event.wxAuthBean.access_token)
            }
            is LoginEvent -> {
                LoginActivity.startActivity(this)
            }
            is RefreshUserInfoEvent -> {
                loginViewModel?.userinfo()
            }
            is ResidentNotificationEvent -> {
                LogcatUtil.d("ResidentNotificationEvent" + event.title)

                // The camera title opens the child camera feature, the face title switches to the
                // tab named like the camera notification, and any other title is taken as a tab
                // title.
                val title: String = event.title
                if (title == getString(R.string.resident_notification_camera)) {
                    //延迟等待主activity加载完成
                    weakHandler.sendEmptyMessageDelayed(100, 1000)
                } else if (title == getString(R.string.resident_notification_face)) {
                    setCurrentItem(getString(R.string.resident_notification_camera))
                } else {

                    setCurrentItem(event.title)
                }

                // Removed after handling so the same notification is not redelivered when a
                // subscriber registers again.
                EventBus.getDefault().removeStickyEvent(event)
            }
            is DefaultNotificationEvent -> {
                // TYPE_CHANGE notifications switch to the tab whose title matches the function's
                // title resource; every other function type opens its feature directly.
                if (event.defaultNotification.functionType.ftype == FunctionType.TYPE_CHANGE.ftype) {
                    setCurrentItem(getString(event.defaultNotification.functionType.title))
                } else {
                    AppUtils.functionJump(mContext, event.defaultNotification.functionType)
                }
            }
            is SetCurrentEvent -> {
                // -1 means no tab to select; any other value is a string resource id for a tab
                // title.
                if (event.title != -1) {
                    setCurrentItem(getString(event.title))
                }
            }

        }
    }

    /**
     * 设置当前页面
     */
    private fun setCurrentItem(title: String) {
        // 延迟后切换到标题对应的页面
        weakHandler.postDelayed({
            // Picks the first item whose title string equals the given title; with no match
            // nothing changes. For titles [Home, Camera, Mine] and "Camera", page 1 is shown
            // without animation.
            val size: Int = mainBottomNavigationItems.size
            for (i in 0 until size) {
                if (title == getString(mainBottomNavigationItems[i].title)) {
                    setCurrentItem(i, false)
                    break
                }
            }
        }, 1000)
    }

    /**
     * 切换页面
     */
    private fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        mainActivityBinding.mainViewPager.setCurrentItem(item, smoothScroll)
    }

    override fun initListener() {

        mainActivityBinding.mainViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                LogcatUtil.d(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                LogcatUtil.d(position)
                // onPageScrolled fires on every scroll frame and reports the left page while
                // dragging, so the block runs only once a page has settled (offset 0).
                if (positionOffset != 0f) return
                // Marks the settled page's menu item as checked, since the bottom bar's own
                // selection is refused in onNavigationItemSelected.
                val menuItem = mainActivityBinding.navView.menu.getItem(position)
                menuItem.isChecked = true

                val size = mainBottomNavigationItems.size
                for (i in 0 until size) {
                    if (i == position) {
                        val mainBottomNavigationItem = mainBottomNavigationItems[position]
                        // Per-tab actions on settling: camera and change-background show their
                        // one-time dialogs, change-background and wallpaper load their own
                        // interstitials, mine uses a dark status bar and other tabs a light one.
                        when (mainBottomNavigationItem.id) {
                            R.id.navigation_camera -> {
                                cameraDialog()
                            }
                            R.id.navigation_change_background -> {
                                changeBackground()
                                loadInsertAd(DataManager.getInstance().getAdConfigFormKey("huanbeijing_tab_interaction"))
                            }
                            R.id.navigation_mine -> {
                                StatusBarUtil.setDarkMode(this@MainActivity)
                            }
                            R.id.navigation_wallpaper -> {
                                loadInsertAd(DataManager.getInstance().getAdConfigFormKey("wallpaper_tab_interaction"))
                            }
                            else -> {
                                StatusBarUtil.setLightMode(this@MainActivity)
                            }
                        }
                        break
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                LogcatUtil.d(position)
            }

        })
        mainActivityBinding.navView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Moves the pager to the page whose item id matches the tapped item; the page
                // listener then checks the menu item.
                val size = mainBottomNavigationItems.size
                for (i in 0 until size) {
                    val mainBottomNavigationItem = mainBottomNavigationItems[i]
                    if (mainBottomNavigationItem.id == item.itemId) {
                        mainActivityBinding.mainViewPager.setCurrentItem(i, false)
                    }
                }
                // Returning false keeps the bar from selecting the item itself, so onPageScrolled
                // is where the checked state is set.
                return false
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        doubleClickBack()
    }

    /**
     * 双击操作
     */
    private fun doubleClickBack() {
        // Exits only when the gap since the last toast is 2000 ms or less. Example: a press at
        // 10,000 ms shows the toast and stores it; a press at 11,500 ms has a 1,500 ms gap and
        // exits.
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            ToastUtil.getInstance().toastShowS(getString(R.string.double_click_exit))
            firstTime = secondTime
        } else {
            super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each press-down, closes the keyboard when the focused EditText was touched outside
        // its bounds; the event is still dispatched so the touched view gets it.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager != null) {
                    assert(view != null)
                    KeyBoardUtil.closeKeyboard(view)
                    editText?.clearFocus()
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 判断点击位置是否在输入框外，是则需要关闭键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Compares the touch point with the field's window rectangle. Example: left 100, top 400,
        // width 300, height 80 give right 400 and bottom 480; a touch at (250, 450) is inside and
        // returns false, one at (250, 600) returns true.
        if (v != null && v is EditText) {
            editText = v
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Strict comparisons count a touch exactly on an edge as outside, which also hides the
            // keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false
    }

    /**
     * 每天第一次调用时获取任务列表
     */
    override fun onStart() {
        super.onStart()
        // Besides this daily check, the task list is also fetched after every user update in
        // initData.
        if (TimeUtils.isNextDay("currentTime")) {
            getAllTask()
        }
    }

    private fun getAllTask() {
        // Passes the app channel so the task list matches the install channel.
        mainViewModel?.getAllTask(SystemUtil.getInstance().channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadInsertAd?.destroy()
        // Drops every sticky event so a later MainActivity does not replay notifications already
        // shown to this one.
        EventBus.getDefault().removeAllStickyEvents()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogcatUtil.d("resultCode" + resultCode + " requestCode：" + requestCode + " " + (data != null))
        // 1001 is the live wallpaper chooser request from initView; once it returns, whatever the
        // result, the start-up interstitial loads.
        if (requestCode == 1001) {
            loadInsertAd(DataManager.getInstance().getAdConfigFormKey("index_chapin_interaction"))
        }
    }

    companion object {
        /**
         * MMKV key counting how many times the wallpaper prompt was shown; the count is also sent
         * with the wallpaper statistics event.
         */
        const val WALLPAPER_IS_SHOW = "wallpaper_is_show"

        /**
         * Builds a plain intent for this activity, for callers that start the main screen.
         */
        fun getStartAction(context: Context?, title: String?): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
