// Stand-in for the Phoenix picker's MediaFolder (com.guoxiaoxing.phoenix, not served): one album folder
// as the app's ImageLoader groups MediaStore images.
package com.guoxiaoxing.phoenix.picker.model

import com.guoxiaoxing.phoenix.core.model.MediaEntity

class MediaFolder(
    var name: String?,
    var path: String?,
    var firstImagePath: String?,
    var imageNumber: Int,
    var checkedNumber: Int,
    var isChecked: Boolean,
    var images: MutableList<MediaEntity>
)
