// Ad-network stand-in: no ad SDK is in this build, so each network call (loadTouTiaoAd / fetchSplashAD / loadQQAd)
// answers "no fill" through the OnLoadResultListener it is given and the loader's own fallback order runs.
package com.ad.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.basic.core.Const
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil

/**
 * 作用：信息流广告
 */
class LoadNativeExpressAd2(mContext: Context) : BaseAd(mContext) {

    /**
     * A null config reports failure to onLoadResultListener at once. A CUSTOM config only records
     * a statistics event; it makes no network request and calls no listener. Any other type hides
     * customContainer, then tries the primary slot. The backup slot runs only after the primary
     * fails, and only when both fail does onLoadResultListener hear onLoadFail.
     */
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup) {
        if (adConfig == null) {
            onLoadResultListener?.onLoadFail()
            return
        }
        mContainer = container
        name = adConfig.name
        // For the CUSTOM type, customContainer stays visible so the caller can show its own image.
        if (adConfig.ab_type == Const.AdType.CUSTOM.adType) {
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, "直客-$name")
        } else {
            customContainer?.visibility = View.GONE
            // 主广告位失败后改用备用广告位
            loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
                override fun onLoadFail() {
                    // Null backup fields become empty strings. An empty ab_type matches no branch
                    // in the dispatching loadAd, so it fails straight through to the outer
                    // listener.
                    loadAd(adConfig.bak_ab_type.orEmpty(), adConfig.bak_app_id.orEmpty(), adConfig.bak_zoneid.orEmpty(), object : OnLoadResultListener {
                        override fun onLoadFail() {
                            LogcatUtil.d("请求失败")
                            onLoadResultListener?.onLoadFail()
                        }
                    })
                }
            })
        }
    }

    /**
     * This is hidden whenever a network ad type is requested. This class never assigns or fills
     * it.
     */
    var customContainer: ImageView? = null//自定义展示容器
    var onLoadResultListener: OnLoadResultListener? = null
    override fun destroy() {

    }


    /**
     * The helper runs before the statistics event, and failure is reported synchronously, so the
     * whole fallback chain finishes first. Example: primary PANGOLIN, backup QQ. loadTouTiaoAd
     * fails, the QQ attempt fails, onLoadFail reaches the caller, then the QQ event is logged, and
     * only then the PANGOLIN event.
     */
    internal fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        when (ab_type) {
            Const.AdType.PANGOLIN.adType -> {
                loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
            }
            Const.AdType.QQ.adType -> {
                // The Float sizes are truncated toward zero, for example 300.7 becomes 300.
                loadQQAd(appID, zoneID, mAdWidth.toInt(), mAdHeight.toInt(), loadResultListener)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
            }
            else -> loadResultListener?.onLoadFail()
        }
    }

    /**
     * This reports onLoadFail to the given listener immediately, without using the other
     * arguments.
     */
    private fun loadQQAd(appID: String, posID: String, adWidth: Int, adHeight: Int, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }
}
