/*
 * Shows the upgrade prompt from Bugly's Beta upgrade info and drives its download. initView fills
 * in the release notes and version name, and shows the progress panel if a download is already
 * running. The upgrade button and the progress panel both start the download through Beta. A
 * registered DownloadListener then mirrors progress on screen and hands the finished file to Beta
 * for install. The listener is added in initListener and removed in onDestroy.
 */
package com.welreto.app.ui.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.basic.core.util.LogcatUtil
import com.welreto.app.app.R
import com.welreto.app.app.databinding.UpgradeActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask

class UpgradeActivity : BaseActivity() {
    /**
     * The generated binding's static inflate(LayoutInflater) is called by reflection with a null
     * receiver. The first read of binding also calls setContentView, so the layout is attached
     * only when binding is first touched.
     */
    private val binding: UpgradeActivityBinding by lazy {
        val binding =
            UpgradeActivityBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as UpgradeActivityBinding
        setContentView(binding.root)
        binding
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        LogcatUtil.d("升级弹窗")
        // If Beta already has a task for this strategy, its status is applied at once, so a
        // running download opens straight onto the progress panel.
        val downloadTask = Beta.getStrategyTask()
        if (downloadTask != null) {
            updateBtn(downloadTask)
        }
        binding.upgradeDesc.text = Beta.getUpgradeInfo().newFeature
        binding.upgradeVersionName.text =
            getString(R.string.upgrade_version_name, Beta.getUpgradeInfo().versionName)
        LogcatUtil.d("upgradeType：" + Beta.getUpgradeInfo().upgradeType)
        // With upgradeType 2 the cancel icon is hidden. Because onBackPressed does nothing, the
        // screen then has no way to close.
        if (Beta.getUpgradeInfo().upgradeType == 2) {
            binding.upgradeCancelIv.visibility = View.GONE
        }

    }

    override fun onBackPressed() {
        //不响应物理返回按钮
    }

    /**
     * Only DOWNLOADING changes the UI, swapping the upgrade button for the progress panel. Every
     * other status is only logged.
     */
    fun updateBtn(task: DownloadTask) {
        when (task.status) {
            DownloadTask.FAILED -> LogcatUtil.d("FAILLED")
            DownloadTask.COMPLETE -> LogcatUtil.d("COMPLETE...")
            DownloadTask.DOWNLOADING -> {
                LogcatUtil.d("DOWNLOADING")
                binding.upgradeUpgrade.visibility = View.GONE
                binding.upgradeProgressCl.visibility = View.VISIBLE
            }
            3 -> LogcatUtil.d("PAUSED")
            0 -> LogcatUtil.d("FAILLED")
            4 -> LogcatUtil.d("FAILLED")
        }
    }

    override fun initListener() {
        // startDownload may return null, in which case the button stays as it is.
        binding.upgradeUpgrade.setOnClickListener {
            //点击下载
            val downloadTask = Beta.startDownload()
            if (downloadTask != null) {
                updateBtn(downloadTask)
            }
        }
        binding.upgradeCancelIv.setOnClickListener {
            finish()
        }
        Beta.registerDownloadListener(
            object : DownloadListener {
                override fun onReceive(task: DownloadTask?) {
                    // The lengths are turned into Double before dividing so integer division does
                    // not truncate to 0. For example, 512 of 2048 bytes gives 25.0, which shows as
                    // 25 and sets the bar to 25.
                    val process = task?.let { (it.savedLength.toDouble() / it.totalLength.toDouble()) * 100 }
                    if (process != null) {
                        binding.upgradeProgressTv.text =
                            getString(R.string.upgrade_percent, process.toInt())
                        binding.upgradeProgress.progress = process.toInt()
                    }
                }

                override fun onCompleted(task: DownloadTask?) {
                    // The task's saved file goes to Beta for install, or null if no task was
                    // passed in.
                    Beta.installApk(task?.saveFile)
                }

                override fun onFailed(task: DownloadTask?, code: Int, extMsg: String?) {

                }
            }
        )
        binding.upgradeProgressCl.setOnClickListener {
            //点击下载
            val downloadTask = Beta.startDownload()
            if (downloadTask != null) {
                updateBtn(downloadTask)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener captures this activity's binding, so it is removed here to stop callbacks
        // after destroy.
        Beta.unregisterDownloadListener()
    }
}
