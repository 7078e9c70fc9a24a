/*
 * Shows a MediaEntity's local image. When the complete button is clicked, it saves what the image
 * view currently draws as a JPEG and opens PhotoComposeActivity with that file's path. Callers
 * start it through action, which packs the title and entity under the keys "title" and "javaClass"
 * that initView reads back.
 */
package com.welreto.app.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import com.basic.core.util.LogcatUtil
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.welreto.app.app.R
import com.welreto.app.app.databinding.PhotoEditActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import java.io.File

class PhotoEditActivity : BaseActivity() {


    private val binding by inflate<PhotoEditActivityBinding>()
    private var mTitle = ""
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        var media: MediaEntity? = null
        if (bundle != null) {
            mTitle = bundle.getString("title", "")
            // With no "javaClass" extra, media stays null and Glide is given a null path.
            media = bundle.getSerializable("javaClass") as MediaEntity?
        }

        setTopStyle(binding.photoEditToolbar.root, mTitle)
        Glide.with(this)
            .load(media?.localPath)
            .into(binding.imageView)

    }

    override fun initListener() {
        binding.photoEditCompleteIv.setOnClickListener {
            val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The current time in milliseconds is formatted into the name, so each save makes a
            // new file.
            val fileName = getString(R.string.camera_img_name, System.currentTimeMillis().toString())
            val file = File(picturesDir, fileName)
            // view2Bitmap captures the view as rendered, so the file holds the displayed, scaled
            // image rather than a copy of the source file.
            ImageUtils.save(ImageUtils.view2Bitmap(binding.imageView), file, Bitmap.CompressFormat.JPEG)
            PhotoComposeActivity.action(mContext, true, mTitle, file.path)
        }

    }

    override fun initData() {

    }


    companion object {
        fun action(
            context: Context?,
            isFinished: Boolean,
            title: String,
            mediaEntity: MediaEntity?
        ) {
            // If the context or entity is null, nothing is started and the case is only logged.
            if (context != null && mediaEntity != null) {
                LogcatUtil.d(mediaEntity.localPath)
                context.startActivity(Intent(context, PhotoEditActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("title", title)
                        putSerializable("javaClass", mediaEntity)
                    })
                })
                // When isFinished is true, the context must be an Activity, or this cast throws
                // after the new screen has already been started.
                if (isFinished) (context as Activity).finish()
            } else {
                LogcatUtil.d("context mediaEntity 为空")
            }
        }

    }
}
