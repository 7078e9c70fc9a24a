/*
 * Fills each cell of the home feature grid from a HomeItem, binding the cell's views again on
 * every convert call.
 */
package com.welreto.app.ui.home

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreto.app.app.R
import com.welreto.app.app.databinding.HomeItemBinding
import com.welreto.app.entity.HomeItem

/**
 * 首页功能宫格
 */
class HomeAdapter : BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.home_item) {

    override fun convert(helper: BaseViewHolder, item: HomeItem?) {
        // A null item returns early and leaves the recycled cell showing whatever was bound to it
        // before.
        if (item == null) return
        val binding = HomeItemBinding.bind(helper.itemView)
        binding.homeBackgroundV.setBackgroundResource(item.background)
        binding.homeItemIcon.setImageResource(item.iconId)
        binding.homeItemTitle.setText(item.titleId)
        // titleColor is a color resource id, so ContextCompat resolves it to a color value before
        // it is applied.
        binding.homeItemTitle.setTextColor(ContextCompat.getColor(mContext, item.titleColor))
    }
}
