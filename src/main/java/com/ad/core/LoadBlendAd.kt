// Ad-network stand-in: no ad SDK is in this build, so each network call (loadTouTiaoAd / fetchSplashAD / loadQQAd)
// answers "no fill" through the OnLoadResultListener it is given and the loader's own fallback order runs.
package com.ad.core

import android.content.Context
import android.view.ViewGroup

import com.basic.core.Const
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil

/**
 * 激励视频广告
 */
class LoadBlendAd(mContext: Context) : BaseAd(mContext) {
    var rewardVideoAD: RewardVideoAD? = null

    @set:JvmName("assignTmpOnLoadResultListener")
    var tmpOnLoadResultListener: OnLoadResultListener? = null

    fun setTmpOnLoadResultListener(listener: OnLoadResultListener?) { tmpOnLoadResultListener = listener }

    @set:JvmName("assignAuto")
    var auto = false

    fun setAuto(auto: Boolean) { this.auto = auto }

    @set:JvmName("assignLoadBlenADListener")
    var loadBlenADListener: LoadBlenADListener? = null

    fun setLoadBlenADListener(listener: LoadBlenADListener?) { loadBlenADListener = listener }

    /**
     * The primary slot (ab_type, app_id, zoneid) is tried first, and only its failure starts the
     * bak_ slot. Null bak_ values are passed on as empty strings rather than skipped.
     * tmpOnLoadResultListener hears onLoadFail only after both slots fail, or at once when
     * adConfig is null.
     */
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup?) {
        if (adConfig == null) {
            LogcatUtil.d("没有广告配置")
            tmpOnLoadResultListener?.onLoadFail()
            return
        }
        // name must be set before loading, because loadAd builds its AD_NUM event label from it.
        this.name = adConfig.name
        this.mContainer = container
        loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
            override fun onLoadFail() {
                loadAd(adConfig.bak_ab_type.orEmpty(), adConfig.bak_app_id.orEmpty(), adConfig.bak_zoneid.orEmpty(), object : OnLoadResultListener {
                    override fun onLoadFail() {
                        tmpOnLoadResultListener?.onLoadFail()
                    }
                })
            }
        })
    }

    /**
     * This is a chainable form of setAuto: it returns this so calls can be strung together.
     */
    fun auto(auto: Boolean): LoadBlendAd {
        this.auto = auto
        return this
    }

    /**
     * ab_type 类型  zoneid： 广告位ID
     */
    fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("$ab_type $appID $zoneID")
        // The network is chosen by exact string match on ab_type. The event is sent after the load
        // call returns. So if the primary fails at once, the backup's event is recorded before the
        // primary's.
        if (ab_type == Const.AdType.PANGOLINVIDEO.adType) {
            //头条激励视频
            loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
        } else if (ab_type == Const.AdType.QQJILI.adType) {
            //腾讯广点通激励广告
            loadQQAd(appID, zoneID, mAdWidth.toInt(), mAdHeight.toInt(), loadResultListener)
            EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
        } else {
            // An unmatched type sends no event and fails at once, which moves on to the bak_ slot.
            loadResultListener?.onLoadFail()
        }
    }

    override fun destroy() {

    }

    private fun loadQQAd(appID: String, posID: String, adWidth: Int, adHeight: Int, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    fun showAD() {

        LogcatUtil.d("显示")
    }

    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        // With a null mContext this returns without calling the listener, so the fallback chain
        // stops silently.
        if (mContext == null) return
        loadResultListener?.onLoadFail()
    }

    /**
     * Show and close callbacks, held in loadBlenADListener.
     */
    interface LoadBlenADListener {
        fun onADShow()

        fun onADClose()
    }

}
