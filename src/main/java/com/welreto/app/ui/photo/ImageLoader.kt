/*
 * Queries MediaStore for images through LoaderManager callbacks and groups the images by parent
 * directory. Each row becomes a MediaEntity. The entities collect into a LinkedHashMap keyed by
 * directory path, and an all-images folder is placed in front before the listener receives the
 * list. Because rows come newest first, each folder's cover is its newest image, and folders are
 * ordered by their newest image.
 */
package com.welreto.app.ui.photo

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.guoxiaoxing.phoenix.picker.model.MediaFolder
import java.io.File

/**
 * 读取相册图片（jpeg/png/webp，新的在前），按所在文件夹分组。第 0 个文件夹为全部图片。
 */
class ImageLoader(private val context: Context, private val listener: ImageLoaderListener) :
    LoaderManager.LoaderCallbacks<Cursor> {

    interface ImageLoaderListener {
        fun loadComplete(imageFolders: MutableList<MediaFolder>)
    }

    /**
     * The WIDTH > 0 condition drops rows that have no recorded dimensions, and the three arguments
     * fill the three placeholders in order.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = CursorLoader(
        context,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE),
        "${MediaStore.Images.Media.MIME_TYPE} in (?, ?, ?) and ${MediaStore.Images.Media.WIDTH} > 0",
        arrayOf("image/jpeg", "image/png", "image/webp"),
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val allImages = mutableListOf<MediaEntity>()
        // A LinkedHashMap keeps folders in the order they are first seen.
        val folders = LinkedHashMap<String, MediaFolder>()
        // The loader may hand back the same cursor again, so start before the first row.
        data?.moveToPosition(-1)
        while (data != null && data.moveToNext()) {
            val path = data.getString(0) ?: continue
            // Column indexes follow the projection order: 0 is DATA, 1 is MIME_TYPE and 2 is SIZE.
            val image = MediaEntity(path, data.getString(1), data.getLong(2))
            allImages.add(image)
            // An image whose path has no parent still counts in the all-images folder but joins no
            // directory folder.
            val dir = File(path).parentFile ?: continue
            folders.getOrPut(dir.path) {
                // The first image seen becomes the cover; the count starts at 0 and is filled in
                // after the loop.
                MediaFolder(dir.name, dir.path, path, 0, 0, false, mutableListOf())
            }.images.add(image)
        }
        // With no rows or a null cursor, the list holds only this folder, with a null cover and 0
        // images.
        val imageFolders = mutableListOf(
            MediaFolder("所有图片", "", allImages.firstOrNull()?.localPath, allImages.size, 0, true, allImages)
        )
        // Example: three Camera images and one Pictures image give [all (4), Camera (3), Pictures
        // (1)] when the newest image is in Camera.
        folders.values.forEach {
            it.imageNumber = it.images.size
            imageFolders.add(it)
        }
        listener.loadComplete(imageFolders)
    }

    /**
     * The cursor is not kept past onLoadFinished, so there is nothing to release on reset.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {}
}
