/*
 * Shows each media entry's local file as a thumbnail in the grid.
 */
package com.welreto.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.welreto.app.app.R;

/**
 * 相册图片网格
 */
public class PhotoSelectAdapter extends BaseQuickAdapter<MediaEntity, BaseViewHolder> {
    public PhotoSelectAdapter() {
        super(R.layout.photo_select_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaEntity item) {
        // Glide loads off the main thread and ties the request to mContext, the adapter's context,
        // so the request stops with that context's lifecycle.
        Glide.with(mContext).load(item.getLocalPath())
                .into((ImageView) helper.getView(R.id.photo_select_item_img_iv));
    }
}
