// Ad-network stand-in: no ad SDK is in this build, so each network call (loadTouTiaoAd / fetchSplashAD / loadQQAd)
// answers "no fill" through the OnLoadResultListener it is given and the loader's own fallback order runs.
package com.ad.core

import android.content.Context
import android.view.ViewGroup

import com.basic.core.Const
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil

class LoadDrawad(mContext: Context) : BaseAd(mContext) {

    var adCount = 1
    var onLoadResultListener: OnLoadResultListener? = null
    var onLoadDrawAdResult: OnLoadDrawAdResult? = null
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup) {
        // A missing config only logs and returns. onLoadResultListener is not told.
        if (adConfig == null) {
            LogcatUtil.d("广告配置为空")
            return
        }
        this.name = adConfig.name
        // The primary slot is tried first, then the bak_ slot. onLoadResultListener hears
        // onLoadFail only when both fail.
        loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
            override fun onLoadFail() {
                loadAd(
                    adConfig.bak_ab_type.orEmpty(),
                    adConfig.bak_app_id.orEmpty(), adConfig.bak_zoneid.orEmpty(),
                    object : OnLoadResultListener {
                        override fun onLoadFail() {
                            onLoadResultListener?.onLoadFail()
                        }
                    }
                )
            }
        })
    }

    fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("$ab_type $zoneID")
        // Only the PANGOLIN and QQ types are handled. Any other type starts no load and calls
        // onLoadFail at once, so the bak_ slot is tried.
        if (ab_type == Const.AdType.PANGOLIN.adType) {
            loadTouTiaoAd(zoneID, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
        } else if (ab_type == Const.AdType.QQ.adType) {
            loadQQAd(zoneID, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
        } else {
            loadResultListener?.onLoadFail()
        }
    }


    override fun destroy() {

    }

    private fun loadQQAd(zoneID: String, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    private fun loadTouTiaoAd(zoneid: String, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    interface OnLoadDrawAdResult {
        fun onLoadDrawAdResult(data: Any?)
    }

}
