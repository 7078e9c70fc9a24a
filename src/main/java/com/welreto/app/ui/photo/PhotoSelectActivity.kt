/*
 * Shows the device's images in a three-column grid and opens another screen for the tapped image.
 * The title passed in at start decides that target. Each resume either starts an ImageLoader that
 * calls back into loadComplete or, without read access, asks for storage permission. loadComplete
 * fills the adapter with the first folder's images.
 */
package com.welreto.app.ui.photo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basic.core.util.LogcatUtil
import com.guoxiaoxing.phoenix.picker.model.MediaFolder
import com.welreto.app.adapter.PhotoSelectAdapter
import com.welreto.app.app.R
import com.welreto.app.app.databinding.PhotoSelectActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import com.welreto.app.dp
import com.welreto.app.eventbus.CloseCameraEvent
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus

class PhotoSelectActivity : BaseActivity(), ImageLoader.ImageLoaderListener {
    private val binding by inflate<PhotoSelectActivityBinding>()
    private var mTitle = ""

    companion object {
        /**
         * A null context starts nothing.
         */
        fun action(context: Context?, title: String) {
            context?.startActivity(
                Intent(
                    context,
                    PhotoSelectActivity::class.java
                ).putExtra("title", title)
            )
        }
    }

    private val photoSelectAapter = PhotoSelectAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" through toString, which matches no title in the
        // click listener.
        mTitle = intent.getStringExtra("title").toString()

        setTopStyle(binding.photoSelectToolbar.root, mTitle)
        // The span count of 3 must agree with the modulo 3 in the item decoration.
        binding.photoSelectRv.layoutManager = GridLayoutManager(mContext, 3)
        binding.photoSelectRv.adapter = photoSelectAapter
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so coming back from the permission dialog with access
        // granted loads the images then. initLoader with id 1 reuses an existing loader instead of
        // creating another one.
        if (PermissionX.isGranted(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {//有权限就加载相册数据
            LoaderManager.getInstance(this)
                .initLoader(1, null, ImageLoader(mContext, this))
        } else {
            // The result is only logged; loading waits for the next onResume.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?> ->
                    if (allGranted) {
                        LogcatUtil.d("All permissions are granted")
                    } else {
                        LogcatUtil.d("These permissions are denied: $deniedList")
                    }
                }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.photoSelectRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Position modulo 3 gives the column, so position 4 is column 1. Each branch sets
                // 2dp sides and a 4dp bottom gap. NO_POSITION (-1) gives -1, matches no branch,
                // and keeps the offsets from super.
                when (childAdapterPosition % 3) {
                    0 -> {
                        outRect.left = 2.dp
                        outRect.right = 2.dp
                        outRect.bottom = 4.dp

                    }
                    1 -> {
                        outRect.left = 2.dp
                        outRect.right = 2.dp
                        outRect.bottom = 4.dp

                    }

                    2 -> {
                        outRect.left = 2.dp
                        outRect.right = 2.dp
                        outRect.bottom = 4.dp
                    }
                }
            }

        })

        // For the change-background title, only the image's local path is passed on, and a null
        // path does nothing. Any other title passes the whole item to the edit screen and also
        // posts CloseCameraEvent.
        photoSelectAapter.setOnItemClickListener { adapter, view, position ->
            if (mTitle == this.getString(R.string.main_change_background)) {
                val mediaEntity = photoSelectAapter.getItem(position)
                mediaEntity?.localPath?.let {
                    PhotoComposeActivity.action(mContext, true, mTitle, it)
                }

            } else {
                PhotoEditActivity.action(mContext, true, mTitle, photoSelectAapter.getItem(position))
                //关闭相机
                EventBus.getDefault().post(CloseCameraEvent())
            }


        }
    }

    /**
     * An empty list leaves the grid unchanged.
     */
    override fun loadComplete(imageFolders: MutableList<MediaFolder>) {
        LogcatUtil.d("imageFolders.size" + imageFolders.size)
        if (imageFolders.isNotEmpty()) {
            val images = imageFolders[0].images
            photoSelectAapter.setNewData(images)
        }
    }
}
