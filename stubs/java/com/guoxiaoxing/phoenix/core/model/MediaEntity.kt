// Stand-in for the Phoenix picker's MediaEntity (com.guoxiaoxing.phoenix, not served): one device image
// as the app's ImageLoader reads it from MediaStore.
package com.guoxiaoxing.phoenix.core.model

import java.io.Serializable

class MediaEntity @JvmOverloads constructor(
    var localPath: String? = null,
    var mimeType: String? = null,
    var size: Long = 0
) : Serializable
