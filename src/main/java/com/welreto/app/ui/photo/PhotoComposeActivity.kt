/*
 * Shows a captured photo under a title while two rotating rings and a percentage bar play a
 * two-second animation, then hands the title and image path to PhotoResultActivity. Callers start
 * it through one of the three companion action overloads, which take a file path, an Image whose
 * bytes are first written to a file, or a PictureResult parked in DataManager. initView picks the
 * image source and prefers the DataManager result over the path extra, and onWindowFocusChanged
 * runs the animation and the timed hand-off once.
 */
package com.welreto.app.ui.photo

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import com.welreto.app.app.R
import com.welreto.app.app.databinding.PhotoComposeActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.data.DataManager
import com.welreto.app.ui.camera.Image
import com.welreto.app.utils.GlideUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.size.AspectRatio
import java.io.File

class PhotoComposeActivity : BaseActivity() {

    companion object {
        /**
         * When isFinished is true, context must be an Activity, since it is cast to one to finish
         * it after starting this screen.
         */
        fun action(context: Context?, isFinished:Boolean, title: String, path: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, PhotoComposeActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("image_path", path)
            context.startActivity(intent)
            if (isFinished) {
                (context as Activity).finish()
            }
        }

        /**
         * Companion fields last for the whole process and are shared by every instance, so a value
         * set here stays until it is overwritten.
         */
        var data: Image? = null

        fun action(context: Context?, isFinished:Boolean, title: String, data: Image) {
            if (context == null) {
                return
            }
            // The image is kept in a shared static field, and its bytes go to a file whose path the
            // intent carries, as for a path.
            this.data=data
            // The name is the camera_img_name string formatted with the current time in
            // milliseconds, so each call normally writes a new file in the app's external pictures
            // directory.
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.camera_img_name, System.currentTimeMillis().toString())
            ).apply { writeBytes(data.data) }
            val intent = Intent(context, PhotoComposeActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("image_path", file.path)
            context.startActivity(intent)
            if (isFinished) {
                (context as Activity).finish()
            }
        }

        var pictureResult:PictureResult?=null

        fun action(context: Context?, isFinished:Boolean, title: String, data: PictureResult) {
            if (context == null) {
                return
            }
            // No path extra is sent here; the screen finds the result through DataManager instead,
            // so mImagePath keeps its default.
            this.pictureResult=data
            DataManager.getInstance().pictureResult = data
            val intent = Intent(context, PhotoComposeActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
            if (isFinished) {
                (context as Activity).finish()
            }
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, which happens when
     * initView reaches the toolbar.
     */
    private val binding: PhotoComposeActivityBinding by lazy {
        PhotoComposeActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The window can gain focus many times, for example after a dialog closes, and this flag
     * limits the animation and navigation to the first time.
     */
    private var isShow = false

    private var mTitle: String = ""
    private var mImagePath = ""

    private lateinit var viewModel: PhotoComposeViewModel

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(PhotoComposeViewModel::class.java)
        //获取title 和 图片路径
        intent?.getStringExtra("title")?.let {
            mTitle = it
        }
        intent?.getStringExtra("image_path")?.let {
            mImagePath = it
        }

        setTopStyle(binding.photoComposeToolbar.root, mTitle)

        // A non-null result in DataManager wins over the path extra; it is decoded asynchronously
        // to at most 1000 by 1000 pixels and shown in the callback.
        val result = DataManager.getInstance().pictureResult
        if (result != null) {
            AspectRatio.of(result.size)
            result.toBitmap(
                1000,
                1000
            ) { bitmap ->
                binding.photoComposePhoto.setImageBitmap(bitmap)
            }
        }else{
            GlideUtils.load(mContext, mImagePath, binding.photoComposePhoto)
        }


    }

    override fun initData() {
    }

    override fun initListener() {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // By the time the window first gains focus the views have been laid out, so width / 2 and
        // height / 2 give the real pivot points.
        if (!isShow) {
            val innerRotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.ABSOLUTE,
                (binding.photoComposeInnerIv.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (binding.photoComposeInnerIv.height / 2).toFloat()
            )
            innerRotateAnimation.duration = 1000
            // One repeat plays each rotation twice, 2 × 1000 ms, which matches the 2000 ms
            // progress run.
            innerRotateAnimation.repeatCount = 1
            innerRotateAnimation.interpolator = AccelerateDecelerateInterpolator()
            binding.photoComposeInnerIv.startAnimation(innerRotateAnimation)

            // The outer ring turns from 0 to -360 degrees, opposite to the inner one.
            val outerRotateAnimation = RotateAnimation(
                0f,
                -360f,
                Animation.ABSOLUTE,
                (binding.photoComposeOuterIv.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (binding.photoComposeOuterIv.height / 2).toFloat()
            )
            outerRotateAnimation.duration = 1000
            outerRotateAnimation.repeatCount = 1
            outerRotateAnimation.interpolator = AccelerateDecelerateInterpolator()
            binding.photoComposeOuterIv.startAnimation(outerRotateAnimation)

            val duration = 2000
            val valueAnimator = ValueAnimator.ofInt(0, duration)
            valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // The animated value runs from 0 to 2000; at 500 the ratio is 0.25, so the
                    // label and the bar both show 25.
                    val timeRatio =
                        (animation.animatedValue as Int).toFloat() / duration.toFloat()
                    binding.photoComposeProgressValueTv.text =
                        getString(R.string.photo_percent, (100 * timeRatio).toInt())
                    binding.photoComposeProgress.progress =
                        (100 * timeRatio).toInt()
                }
            })
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()

            // The result screen opens after the same 2000 ms, with isFinished set to true.
            weakHandler.postDelayed({
                PhotoResultActivity.action(mContext, true, mTitle, mImagePath)
            }, duration.toLong())
            isShow = true
        }
    }

}
