/*
 * Binds background templates into cells whose image width is the caller-set itemWidth and whose
 * height follows the template's icon aspect ratio. It then loads the template image with 8dp
 * rounded corners.
 */
package com.welreto.app.ui.templete;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.basic.core.util.DimenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreto.app.app.R;
import com.welreto.app.entity.http.BackgroundTemplete;
import com.welreto.app.utils.GlideUtils;

public class TempleteTypeItemAdapter extends BaseQuickAdapter<BackgroundTemplete, BaseViewHolder> {
    /**
     * Must be set before items bind. While it is 0, every image is zero-wide, and zero-tall too
     * once a size parses.
     */
    public int itemWidth;
    public TempleteTypeItemAdapter() {
        super(R.layout.templete_type_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackgroundTemplete item) {
        ImageView img = helper.getView(R.id.img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.width = itemWidth;
        try {
            // iconsize is read as width x height. For example, "300x600" with itemWidth 150 gives
            // 600 / 300 * 150 = 300. Any value that does not split into exactly two parts leaves
            // the height the layout already had.
            String[] split = item.iconsize.split("x");
            if (split.length == 2) {
                layoutParams.height = (int) (Float.parseFloat(split[1]) / Float.parseFloat(split[0]) * itemWidth);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutParams.height = DimenUtils.dp2px(mContext, 200);
        }
        img.setLayoutParams(layoutParams);
        GlideUtils.loadImageRound(mContext,item.hcimg,helper.getView(R.id.img),DimenUtils.dp2px(mContext,8));
    }
}
