/*
 * Runs the launch screen: it either shows DialogActivity for a result or goes straight to fetching
 * the splash ad configuration, and in every path ends by opening MainActivity. initData observes
 * two LiveData values from SplashViewModel. isFirst decides between the dialog and init().
 * initAdConfig then decides between loading the ad and a delayed startMain. Closing the ad,
 * tapping skip and a failed config request all lead to startMain, which posts sticky EventBus
 * events, starts MainActivity and finishes this screen. Back presses are ignored.
 */
package com.welreto.app.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ad.core.ADConfig
import com.ad.core.LoadSplashAd
import com.basic.core.app.AppContext
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.SystemUtil
import com.basic.core.util.UIUtils
import com.welreto.app.app.InitHolder
import com.welreto.app.app.R
import com.welreto.app.app.databinding.SplashActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import com.welreto.app.entity.DefaultNotification
import com.welreto.app.eventbus.DefaultNotificationEvent
import com.welreto.app.eventbus.ResidentNotificationEvent
import com.welreto.app.ui.main.MainActivity
import com.smarx.notchlib.NotchScreenManager
import org.greenrobot.eventbus.EventBus

/**
 * @Description：开屏广告
 */
class SplashActivity : BaseActivity() {

    companion object {

        /**
         * The title goes under the "title" extra, which initData copies into mTitle and startMain
         * passes on to MainActivity.
         */
        fun getStartAction(context: Context?, title: String?): Intent {
            LogcatUtil.d("${context == null} $title")
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("title", title)
            return intent
        }

        /**
         * 点击默认通知的API
         */
        fun getStartAction(context: Context?, defaultNotification: DefaultNotification?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // The extra is keyed by the class name, and startMain reads it back with the same key
            // through getSerializableExtra.
            intent.putExtra(DefaultNotification::class.java.name, defaultNotification)
            return intent
        }

        /**
         * onActivityResult ignores this code and checks only resultCode.
         */
        const val requestCode = 1001
    }

    private var mTitle = ""

    private var splashViewModel: SplashViewModel? = null

    private val binding: SplashActivityBinding by inflate()

    private var loadSplashAd: LoadSplashAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // It is assigned before super.onCreate, so the base class already sees false while its own
        // onCreate runs.
        isAdd = false
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        NotchScreenManager.getInstance().setDisplayInNotch(mContext as Activity)
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        intent?.data?.let {
            it.toString().run {
                val key = substring(0, indexOf(":"))
                EventStatisticsUtil.onEvent(this@SplashActivity, Event.DPLINK, "$key-唤醒成功")
            }
        }
    }

    override fun initData() {
        intent.getStringExtra("title")?.let { mTitle = it } //收到通知唤醒App
        // isFirst is set in the ViewModel's init, so this observer fires once as soon as it is
        // attached.
        splashViewModel?.isFirst?.observe(this, {
            if (!it) {
                //显示弹窗
                val intent = Intent(mContext, DialogActivity::class.java)
                startActivityForResult(intent, requestCode)
            } else {
                init()
            }
        })
        // A null value comes from the request's onError and sends the user to the main screen
        // after 200 ms.
        splashViewModel?.initAdConfig?.observe(this, {
            LogcatUtil.d("isGetAdConfigSuccess --> ${it == null}")
            if (it != null) {
                loadSplash(it)
            } else {
                startMain(200)
            }
        })
    }

    private fun init() {
        UIUtils.hideBottomUIMenu(this) //全面屏沉浸式体验
        getAdConfig()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //导航栏颜色也可以正常设置
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        }
    }

    private fun getAdConfig() {
        splashViewModel?.getAdConfig()
    }

    private fun loadSplash(adConfig: ADConfig) {
        // A new loader is created for each load and kept in the field so that onDestroy can
        // release it.
        loadSplashAd = LoadSplashAd(mContext)
        loadSplashAd?.run {
            setSkipContainer(binding.startTime)
            setSplashAdListener(object : LoadSplashAd.SplashAdListener {
                override fun onAdClose() {
                    startMain(0)
                }

                override fun onSplashAdLoad() {
                    binding.startTime.apply {
                        // The skip view starts at 5 and only becomes visible once the ad has
                        // loaded.
                        text = getString(R.string.skip, 5.toString())
                        visibility = View.VISIBLE
                    }
                }
            })
            setAdWidth(DimenUtils.getScreenWidth(mContext))
            setAdHeight(DimenUtils.getScreenHeight(mContext))
            loadAd(adConfig, binding.splashContainer)
        }
    }

    override fun initListener() {
        binding.startTime.setOnClickListener {
            startMain(0)
        }
    }

    private fun startMain(delayMillis: Long) {
        // Callers pass 0 for a close or skip and 200 when the config fails.
        weakHandler.postDelayed(Runnable {
            EventBus.getDefault().postSticky(ResidentNotificationEvent(mTitle))//通知常驻通知栏显示
            val intent = Intent(mContext, MainActivity::class.java)
            intent.putExtra("title", mTitle)
            startActivity(intent)
            this@SplashActivity.intent.getSerializableExtra(DefaultNotification::class.java.name)?.let {
                // Sticky, so a main screen that starts now gets it too; posted after starting the main
                // screen, so the function it opens comes on top of it.
                EventBus.getDefault().postSticky(DefaultNotificationEvent(it as DefaultNotification)) //默认通知点击唤醒APP
            }
            finish()
        }, delayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the ad loader, if one was created, when the screen is torn down.
        loadSplashAd?.destroy()
    }

    /**
     * onBackPressed 还是空实现
     */
    override fun onBackPressed() {}

    /**
     * Only "use" (RESULT_OK) initializes InitHolder with the channel and continues to init(); cancel
     * closes the app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // finish() returns Unit, so this both closes the screen and leaves the method.
        if (resultCode != RESULT_OK) return finish()
        val channel = SystemUtil.getInstance().channel
        InitHolder.getInstance().init(AppContext.getAppContext() as Application, channel)
        init()
    }

}
