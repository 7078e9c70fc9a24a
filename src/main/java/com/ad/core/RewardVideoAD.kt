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
 * 作用：视频激励广告
 */
class RewardVideoAD(mContext: Context?) : BaseAd(mContext) {

    /**
     * A null config reports failure at once. Otherwise the primary slot is tried first and the
     * backup slot only after it fails. onLoadResultListener hears onLoadFail only when both slots
     * have failed.
     */
    override fun loadAd(adConfig: ADConfig?, container: ViewGroup?) {
        if (adConfig == null) {
            onLoadResultListener?.onLoadFail()
            return
        }
        mContainer = container
        name = adConfig.name
        // 主广告位失败后改用备用广告位
        loadAd(adConfig.ab_type, adConfig.app_id, adConfig.zoneid, object : OnLoadResultListener {
            override fun onLoadFail() {
                loadAd(adConfig.bak_ab_type.orEmpty(), adConfig.bak_app_id.orEmpty(), adConfig.bak_zoneid.orEmpty(), object : OnLoadResultListener {
                    override fun onLoadFail() {
                        onLoadResultListener?.onLoadFail()
                    }
                })
            }
        })
    }

    var rewardVideoAD: RewardVideoAD? = null
    /**
     * The JvmName renames the generated setter. Without it, the setter would have the same JVM
     * signature as the explicit setOnLoadResultListener below, and the class would not compile.
     */
    @set:JvmName("assignOnLoadResultListener")
    var onLoadResultListener: OnLoadResultListener? = null
    /**
     * This rename avoids the same JVM signature clash with setRewardVideoAdLoadListener.
     */
    @set:JvmName("assignRewardVideoAdLoadListener")
    var rewardVideoAdLoadListener: RewardVideoAdLoadListener? = null

    fun setOnLoadResultListener(listener: OnLoadResultListener?) { onLoadResultListener = listener }

    fun setRewardVideoAdLoadListener(listener: RewardVideoAdLoadListener?) { rewardVideoAdLoadListener = listener }

    /**
     * Only the reward types PANGOLINJILI and QQJILI are served here. A config carrying the plain
     * PANGOLIN or QQ types used by the other loaders falls to else and fails. There is no
     * empty-field guard, so empty backup values also fail through else.
     */
    internal fun loadAd(ab_type: String, appID: String, zoneID: String, loadResultListener: OnLoadResultListener?) {
        LogcatUtil.d("ab_type" + ab_type + " appID" + appID + " zoneID" + zoneID)
        when (ab_type) {
            Const.AdType.PANGOLINJILI.adType -> {
                loadTouTiaoAd(zoneID, mAdWidth, mAdHeight, loadResultListener)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_pangle, name))
            }
            Const.AdType.QQJILI.adType -> {
                // The Float sizes are truncated toward zero before the call.
                loadQQAd(appID, zoneID, mAdWidth.toInt(), mAdHeight.toInt(), loadResultListener)
                EventStatisticsUtil.onEvent(mContext, Event.AD_NUM, mContext.getString(R.string.ad_type_gdt, name))
            }
            else -> loadResultListener?.onLoadFail()
        }
    }

    /**
     * Clearing both listeners means a fallback chain that finishes after destroy reports to no
     * one.
     */
    override fun destroy() {
        rewardVideoAdLoadListener = null
        onLoadResultListener = null
    }

    /**
     * This reports onLoadFail to the given listener immediately.
     */
    private fun loadQQAd(appID: String, posID: String, adWidth: Int, adHeight: Int, loadResultListener: OnLoadResultListener?) {
        loadResultListener?.onLoadFail()
    }

    private fun loadTouTiaoAd(codeId: String, adWidth: Float, adHeight: Float, loadResultListener: OnLoadResultListener?) {
        // It logs a fixed message, then reports onLoadFail to the given listener at once.
        LogcatUtil.d("...")
        loadResultListener?.onLoadFail()
    }
}
