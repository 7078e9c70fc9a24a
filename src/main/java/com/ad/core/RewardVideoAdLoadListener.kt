/*
 * Callbacks a rewarded-video ad loader reports back to its caller.
 */
package com.ad.core

/**
 * 激励视频回调：开始展示、播放完成、关闭
 */
interface RewardVideoAdLoadListener {
    fun onShowAd()
    fun onVideoComplete()
    fun onAdClose()
}
