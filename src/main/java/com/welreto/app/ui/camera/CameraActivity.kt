/*
 * Shows a camera preview that starts on the front lens, with buttons to switch lenses, open the
 * album picker or take a photo. Every capture goes through permission, which runs its block only
 * once CAMERA access is granted and otherwise starts a PermissionX request. A taken picture is
 * stored in the DataManager singleton and then passed to PhotoComposeActivity. initView clears
 * that shared picture first, so only a photo from this session can reach it. A CloseCameraEvent
 * posted on the event bus finishes the screen.
 */
package com.welreto.app.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import com.basic.core.base.BaseEvent
import com.basic.core.util.LogcatUtil
import com.welreto.app.app.databinding.CameraActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.data.DataManager
import com.welreto.app.eventbus.CloseCameraEvent
import com.welreto.app.ui.photo.PhotoComposeActivity
import com.welreto.app.ui.photo.PhotoSelectActivity
import com.welreto.app.widget.CustomDialogFragment
import com.welreto.app.widget.dialog.TipsDialog
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraActivity : BaseActivity() {
    /**
     * Set to true whenever permission finds CAMERA missing, and back to false after a granted
     * block runs.
     */
    private var restartCamera = false
    /**
     * Set to true when PermissionX reaches the explain-reason or forward-to-settings callback.
     */
    private var noPermission = false
    private var mTitle = ""
    /**
     * The first access inflates the layout and also sets it as the content view.
     */
    private val binding by lazy { CameraActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: BaseEvent) {
        when (event) {
            is CloseCameraEvent -> {
                LogcatUtil.d("关闭拍照页面")
                finish()
            }

            else -> {}
        }
    }

    companion object {
        /**
         * A null context does nothing. When isFinished is true the context is cast to Activity, so
         * a non-Activity context would throw a ClassCastException.
         */
        fun action(context: Context?, isFinished: Boolean, title: String) {
            context?.let {
                val intent = Intent(context, CameraActivity::class.java)
                intent.putExtra("title", title)
                context.startActivity(intent)
                if (isFinished) {
                    (context as Activity).finish()
                }
            }

        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no "title" extra, getStringExtra gives null, and toString turns that into the text
        // "null".
        mTitle = intent.getStringExtra("title").toString()

        binding.cameraTop.apply {
            setTopStyle(root, mTitle)
        }

        //图片结果 初始化 清空
        // Clears the shared picture so screens opened later never see a photo from an earlier
        // session.
        DataManager.getInstance().pictureResult = null

        binding.camera.facing = Facing.FRONT
        // Ties opening and closing the camera to this activity's lifecycle, so no explicit open or
        // close calls are needed.
        binding.camera.setLifecycleOwner(this)
        binding.camera.getAudio()
        binding.camera.setPlaySounds(false)

    }

    override fun initListener() {
        binding.cameraAblumLl.setOnClickListener {
            PhotoSelectActivity.action(mContext, mTitle)
        }

        binding.takePicture.setOnClickListener {
            // Without permission, this click only starts the request, and no picture is taken on
            // it.
            permission {
                binding?.camera?.takePicture()
            }

        }

        binding.cameraSwitchLl.setOnClickListener {
            // A front lens becomes back, and any other facing becomes front; two taps return to
            // the front lens.
            binding.camera.facing = if (binding.camera.facing == Facing.FRONT) Facing.BACK else Facing.FRONT
        }

        binding.camera.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                LogcatUtil.d("onCameraOpened")
            }

            override fun onCameraClosed() {
                super.onCameraClosed()
                LogcatUtil.d("onCameraClosed")
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                LogcatUtil.d("Got CameraException # " + exception.reason)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // While the camera still reports a capture in progress, the result is dropped and
                // nothing is stored or launched.
                if (binding?.camera!!.isTakingPicture) {
                    //正在拍照
                    LogcatUtil.d("正在拍照")
                    return;
                }


                // The shared copy is set before PhotoComposeActivity starts, so screens that read
                // DataManager can find it.
                DataManager.getInstance().pictureResult = result


                PhotoComposeActivity.action(mContext, true, mTitle,result)
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
            }

            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
            }

            override fun onAutoFocusStart(point: PointF) {
                super.onAutoFocusStart(point)
            }

            override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
                super.onAutoFocusEnd(successful, point)
            }

            override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
                super.onZoomChanged(newValue, bounds, fingers)
            }

            override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
                super.onExposureCorrectionChanged(newValue, bounds, fingers)
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
            }

            override fun onPictureShutter() {
                super.onPictureShutter()
            }

        })

    }

    override fun onResume() {
        super.onResume()
        LogcatUtil.d("onResume")
        // Each resume checks CAMERA again, so the prompt appears on first open and again after
        // returning from settings if access is still missing.
        permission {
            try {
                LogcatUtil.d("开启摄像头")
            } catch (e: Exception) {
                LogcatUtil.d(e.message)
            }
        }
    }

    /**
     *  CAMERA 动态权限申请
     */
    internal fun permission(block: () -> Unit) {
        if (PermissionX.isGranted(mContext, Manifest.permission.CAMERA)) {
            // The block runs at once and in the same call, before restartCamera is cleared.
            block()
            restartCamera = false
        } else {
            LogcatUtil.d("没有权限")
            restartCamera = true
            // The request callback is empty, so the block is not run after a grant; the user has
            // to act again.
            PermissionX.init(this).permissions(Manifest.permission.CAMERA).onExplainRequestReason { _, _ ->
                LogcatUtil.d("onExplainRequestReason")
                // Declining at the explain-reason step closes the camera screen.
                finish()
                noPermission = true
            }.onForwardToSettings { scope, list ->
                noPermission = true
                LogcatUtil.d("onForwardToSettings")
                // Shows the settings dialog and also opens a TipsDialog with the current title.
                scope.showForwardToSettingsDialog(CustomDialogFragment("请允许我们获取相机权限", list)).apply {
                    TipsDialog.action(supportFragmentManager, mTitle, "请允许我们获取相机权限") //提示窗口
                }
            }.request { _, _, _ ->

            }
        }
    }


}
