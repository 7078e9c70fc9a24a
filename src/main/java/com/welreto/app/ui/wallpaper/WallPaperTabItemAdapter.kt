/*
 * Binds each WallPaperTabList row by loading its iconimg into test_img through GlideUtils. The
 * image gets corners rounded by 8dp, converted to pixels for the screen density.
 */
package com.welreto.app.ui.wallpaper

import com.basic.core.util.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreto.app.app.R
import com.welreto.app.entity.http.WallPaperTabList
import com.welreto.app.utils.GlideUtils

class WallPaperTabItemAdapter() :
    BaseQuickAdapter<WallPaperTabList, BaseViewHolder>(R.layout.wallpaper_tab_content_item) {

    override fun convert(helper: BaseViewHolder, item: WallPaperTabList?) {

        GlideUtils.loadImageRound(
            mContext,
            item?.iconimg,
            helper.getView(R.id.test_img),
            DimenUtils.dp2px(mContext, 8f)
        )
    }

}
