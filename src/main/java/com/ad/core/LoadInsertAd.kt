// Ad-network stand-in: no ad SDK is in this build, so each network call (loadTouTiaoAd / fetchSplashAD / loadQQAd)
// answers "no fill" through the OnLoadResultListener it is given and the loader's own fallback order runs.
package com.ad.core

import android.content.Context
import android.view.ViewGroup

import com.basic.core.Const
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil

/**
 * 插屏广告
 */
class LoadInsertAd(mContext: Context) : BaseAd(mContext) {

    private var insertAdCloseListener: InsertAdCloseListener? = null
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup?) {
        if (adConfig == null) return
        this.mContainer = container

        // Width is 80% of the screen converted to dp. For example, 1080 px wide at density 3 gives
        // 864 px, which is 288 dp.
        this.mAdWidth = DimenUtils.px2dp(mContext, (DimenUtils.getScreenWidth(mContext) * 0.8).toFloat())
        this.mAdHeight = 0f
        this.name = adConfig.name
        // The per-name flag defaults to true and is cleared before loading starts. Each
        // adConfig.name therefore loads at most once until something stores true for that name
        // again.
        val showAd = MMKVUtil.decodeBoolean(adConfig.name, true)
        LogcatUtil.d("${adConfig.name}是否显示$showAd")
        if (!showAd) return
        MMKVUtil.encode(adConfig.name, false)

        loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
            override fun onLoadFail() {
                // The backup is tried only when all three bak_ fields are non-empty. It is given
                // no listener, so a second failure is not reported anywhere.
                if (!adConfig.bak_ab_type.isNullOrEmpty() && !adConfig.bak_app_id.isNullOrEmpty() && !adConfig.bak_zoneid.isNullOrEmpty()) {
                    //使用备用广告
                    loadAd(adConfig.bak_ab_type, adConfig.bak_app_id, adConfig.bak_zoneid, null)
                }
            }
        })

    }

    private fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("$ab_type $appID $zoneID")
        // Types other than PANGOLIN and QQ start no load and record no AD_NUM event; they fail at
        // once, which moves on to the backup.
        if (ab_type == Const.AdType.PANGOLIN.adType) {
            //头条广告
            loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
        } else if (ab_type == Const.AdType.QQ.adType) {
            //腾讯插屏广告
            fetchSplashAD(appID, zoneID, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
        } else {
            loadResultListener?.onLoadFail()
        }
    }

    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    fun setInsertAdCloseListener(insertAdCloseListener: InsertAdCloseListener) {
        this.insertAdCloseListener = insertAdCloseListener
    }

    override fun destroy() {
    }

    private fun showAD() {

    }

    private fun fetchSplashAD(appId: String, posId: String, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    interface InsertAdCloseListener {
        fun isClose()
    }


}
