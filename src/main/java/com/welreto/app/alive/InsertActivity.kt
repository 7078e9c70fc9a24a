/*
 * Activity that exists only to host one interstitial ad and removes itself from the screen once
 * the ad is done with.
 */
package com.welreto.app.alive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ad.core.AD
import com.ad.core.LoadInsertAd2
import com.ad.core.OnLoadResultListener
import com.welreto.app.app.databinding.InsertActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.data.DataManager

/**
 * 清理完成后的插屏广告页：广告关闭或加载失败时关闭页面，没有广告配置时直接关闭。
 */
class InsertActivity : BaseActivity() {

    /**
     * The content view is set only when binding is first read, which happens inside loadAd. With
     * no ad config, the activity finishes without ever setting content.
     */
    private val binding by lazy {
        InsertActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var loadInsertAd: LoadInsertAd2? = null

    override fun initView(savedInstanceState: Bundle?) {
        // finish on the right of ?: runs only when the config lookup returns null, because the let
        // block ends in an assignment and so yields Unit.
        DataManager.getInstance().getAdConfigFormKey(AD.duanwai_close_interaction)?.let {
            loadInsertAd = LoadInsertAd2(mContext).apply {
                onLoadResultListener = object : OnLoadResultListener {
                    override fun onLoadFail() {
                        finish()
                    }
                }
                setInsertAdCloseListener(object : LoadInsertAd2.InsertAdCloseListener {
                    override fun isClose() {
                        finish()
                    }
                })
                loadAd(it, binding.insertLayout)
            }
        } ?: finish()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad loader, which is null when no config was found.
        loadInsertAd?.destroy()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun action(context: Context?) {
            context?.startActivity(Intent(context, InsertActivity::class.java))
        }
    }
}
