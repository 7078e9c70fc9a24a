/*
 * Wallpaper tab entry that can be shown in a multi-item list adapter.
 */
package com.welreto.app.entity.http

import com.chad.library.adapter.base.entity.MultiItemEntity

class WallPaperTabList : MultiItemEntity{
    var type: Int = 0
    var wmtype: Int = 0
    var name: String = ""
    var iconimg: String = ""
    var wmurl: String = ""
    var isShow: Boolean = false

    /**
     * Always 1, whatever the type and wmtype fields hold.
     */
    override val itemType: Int
        get() = 1
}
