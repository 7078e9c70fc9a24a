// Ad-network stand-in: no ad SDK is in this build, so each network call (loadTouTiaoAd / fetchSplashAD / loadQQAd)
// answers "no fill" through the OnLoadResultListener it is given and the loader's own fallback order runs.
package com.ad.core

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.basic.core.Const
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil

/**
 * 作用：开屏广告
 */
class LoadSplashAd(mContext: Context) : BaseAd(mContext) {

    /**
     * Only checkAd reads this listener. destroy clears it, so a failure reported later reaches no
     * one.
     */
    private var splashAdListener: SplashAdListener? = null

    /**
     * This class never starts the timer; destroy cancels whatever is assigned here.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * A null config returns silently, with no callback. Unlike the other loaders, the backup slot
     * is tried first and the primary slot second. When both fail, checkAd sends onAdClose, so the
     * caller moves on as if the ad had been shown and closed.
     */
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup) {
        if (adConfig == null) {
            return
        }
        mContainer = container
        name = adConfig.name
        // 先请求备用广告位，失败后再请求主广告位
        loadAd(adConfig.bak_ab_type.orEmpty(), adConfig.bak_app_id.orEmpty(), adConfig.bak_zoneid.orEmpty(), object : OnLoadResultListener {
            override fun onLoadFail() {
                loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
                    override fun onLoadFail() {
                        checkAd()
                    }
                })
            }
        })
    }

    /**
     * setSkipValue casts this to TextView, so any other View type throws ClassCastException there.
     */
    private var skipContainer: View? = null//自定义展示容器

    fun setSkipContainer(skipContainer: View?) { this.skipContainer = skipContainer }

    fun setSplashAdListener(splashAdListener: SplashAdListener?) { this.splashAdListener = splashAdListener }

    private fun checkAd() { splashAdListener?.onAdClose() }

    /**
     * When the backup fields are all null, orEmpty turns them into three empty strings, and the
     * guard fails them at once so the primary slot runs next. If even one field is non-empty, the
     * call goes to the when block, and an unknown type fails through else.
     */
    internal fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("开屏广告 $ab_type $appID $zoneID")
        if (ab_type.isEmpty() && appID.isEmpty() && zoneID.isEmpty()) {
            loadResultListener?.onLoadFail()
            return
        }
        when (ab_type) {
            Const.AdType.PANGOLIN.adType -> {
                loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
            }
            Const.AdType.QQ.adType -> {
                // This cast requires the loader to be built with an Activity; any other Context
                // throws ClassCastException. fetchDelay is passed as 0.
                fetchSplashAD(mContext as Activity, mContainer, skipContainer, appID, zoneID, loadResultListener, 0)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
            }
            else -> loadResultListener?.onLoadFail()
        }
    }


    /**
     * This reports onLoadFail to the listener immediately and does nothing with the Activity,
     * containers or IDs.
     */
    @Suppress("DEPRECATION")
    private fun fetchSplashAD(activity: Activity, adContainer: ViewGroup, skipContainer: View?, appId: String,
                              posId: String, loadResultListener: OnLoadResultListener?, fetchDelay: Int) {
        loadResultListener?.onLoadFail()
    }


    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    /**
     * Posting to the view runs the text update on the UI thread, so a timer tick can call this
     * from any thread. Nothing happens while skipContainer is null.
     */
    private fun setSkipValue(time: String) {
        skipContainer?.post {
            (skipContainer as TextView).text = mContext?.getString(R.string.skip, time)
        }
    }

    /**
     * After this runs, a later double failure no longer triggers onAdClose.
     */
    override fun destroy() {
        splashAdListener = null
        countDownTimer?.cancel()
    }

    /**
     * This class only calls onAdClose, after both slots fail.
     */
    interface SplashAdListener {
        fun onSplashAdLoad()
        fun onAdClose()
    }
}
