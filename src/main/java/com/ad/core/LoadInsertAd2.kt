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
import com.basic.core.util.WeakHandler

/**
 * 插屏广告
 */
class LoadInsertAd2(mContext: Context) : BaseAd(mContext) {

    private val weakHandler = WeakHandler()

    private var insertAdCloseListener: InsertAdCloseListener? = null

    /**
     * This listener hears onLoadFail only when the whole chain has failed. That is the primary and
     * then the backup, or the primary alone when any bak_ field is null or empty.
     */
    var onLoadResultListener: OnLoadResultListener? = null
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup) {

        // A null config logs and returns with no callback, so onLoadResultListener is not told.
        adConfig ?: let {
            LogcatUtil.d("广告配置为空")
            return
        }

        this.mContainer = container
        // The width comes from the screen width through DimenUtils.px2dp, and the height is 0f.
        // Both must be set before loadAd, which passes mAdWidth and mAdHeight to loadTouTiaoAd.
        this.mAdWidth = DimenUtils.px2dp(mContext, DimenUtils.getScreenWidth(mContext).toFloat())
        this.mAdHeight = 0f
        this.name = adConfig.name

        loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
            override fun onLoadFail() {
                // The backup is tried only when all three bak_ fields are non-empty. For example,
                // a null bak_zoneid skips it and reports failure at once.
                if (!adConfig.bak_ab_type.isNullOrEmpty() && !adConfig.bak_app_id.isNullOrEmpty() && !adConfig.bak_zoneid.isNullOrEmpty()) {
                    //使用备用广告
                    loadAd(
                        adConfig.bak_ab_type, adConfig.bak_app_id, adConfig.bak_zoneid,
                        object : OnLoadResultListener {
                            override fun onLoadFail() {
                                onLoadResultListener?.onLoadFail()
                            }
                        })
                } else {
                    onLoadResultListener?.onLoadFail()
                }
            }
        })
    }

    /**
     * The network is chosen by exact match on ab_type.
     */
    fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("$ab_type $appID $zoneID")
        // An unmatched type starts no load and sends no event; it fails at once, so the bak_
        // fallback is reached.
        if (ab_type == Const.AdType.PANGOLIN.adType) {
            //头条广告
            loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
            // This event fires after the load call returns. When that call fails at once, the
            // backup's load and event run first, so the backup's AD_NUM is recorded before this
            // one.
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
        } else if (ab_type == Const.AdType.QQ.adType) {
            //腾讯开屏
            fetchSplashAD(appID, zoneID, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
        } else {
            // An unmatched type sends no event and fails at once, so the bak_ fallback is reached.
            loadResultListener?.onLoadFail()
        }
    }

    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("loadTouTiaoAd")
        loadResultListener?.onLoadFail()
    }

    fun setInsertAdCloseListener(insertAdCloseListener: InsertAdCloseListener) {
        this.insertAdCloseListener = insertAdCloseListener
    }

    /**
     * Here appId and posId are not read; the given listener is told of failure, which continues
     * the chain.
     */
    private fun fetchSplashAD(appId: String, posId: String, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    override fun destroy() {
    }

    /**
     * The close callback is stored by setInsertAdCloseListener.
     */
    interface InsertAdCloseListener {
        fun isClose()
    }

}
