/*
 * Opens a screen with the same camera layout and launch contract as CameraActivity, and shows the
 * passed title in the top bar. The shutter click listener and the lifecycle overrides have empty
 * bodies or only call their defaults. permission runs a block at once when CAMERA is granted;
 * otherwise it starts a PermissionX request that can close the screen or send the user to
 * settings.
 */
package com.welreto.app.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.basic.core.util.LogcatUtil
import com.welreto.app.app.databinding.CameraActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.widget.CustomDialogFragment
import com.welreto.app.widget.dialog.TipsDialog
import com.permissionx.guolindev.PermissionX

class CameraActivity2 : BaseActivity() {
    private val binding by lazy { CameraActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private var mTitle = ""

    companion object {
        /**
         * Same rules as CameraActivity.action: a null context does nothing, and isFinished needs
         * an Activity context.
         */
        fun action(context: Context?, isFinished: Boolean, title: String) {
            context?.let {
                val intent = Intent(context, CameraActivity2::class.java)
                intent.putExtra("title", title)
                context.startActivity(intent)
                if (isFinished) {
                    (context as Activity).finish()
                }
            }

        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra turns into the text "null".
        mTitle = intent.getStringExtra("title").toString()

        binding.cameraTop.apply {
            setTopStyle(root, mTitle)
        }

        binding.takePicture.setOnClickListener {

        }

    }

    override fun initListener() {

    }

    override fun initData() {

    }


    /**
     *  CAMERA 动态权限申请
     */
    private fun permission(block: () -> Unit) {
        if (PermissionX.isGranted(mContext, Manifest.permission.CAMERA)) {
            block()
        } else {
            LogcatUtil.d("没有权限")
            // The empty request callback means the block is not run after a grant.
            PermissionX.init(this).permissions(Manifest.permission.CAMERA).onExplainRequestReason { _, _ ->
                LogcatUtil.d("onExplainRequestReason")
                finish()
            }.onForwardToSettings { scope, list ->
                LogcatUtil.d("onForwardToSettings")
                scope.showForwardToSettingsDialog(CustomDialogFragment("请允许我们获取相机权限", list)).apply {
                    TipsDialog.action(supportFragmentManager, mTitle, "请允许我们获取相机权限") //提示窗口
                }
            }.request { _, _, _ ->

            }
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }


}
