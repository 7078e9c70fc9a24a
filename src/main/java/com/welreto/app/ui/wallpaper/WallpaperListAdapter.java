/*
 * Backs a full-screen list that mixes wallpaper pages and draw ad pages. The constructor maps item
 * type 1 and item type 2 to their layouts. convert then branches on the item's class: wallpapers
 * get an image and an unlock or set button, and every other item loads an ad into its container.
 */
package com.welreto.app.ui.wallpaper;

import android.widget.ImageView;
import android.widget.TextView;

import com.ad.core.AD;
import com.ad.core.LoadDrawad;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welreto.app.app.R;
import com.welreto.app.data.DataManager;
import com.welreto.app.entity.http.WallPaperTabList;

import java.util.List;

/**
 * 壁纸全屏列表：WallPaperTabList（类型 1）为壁纸页，DrawBean（类型 2）为 draw 广告页
 */
public class WallpaperListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public WallpaperListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's getItemType must return 1 or 2 for it to get one of these layouts.
        addItemType(1, R.layout.wallpaper_list_item_layout);
        addItemType(2, R.layout.wallpaper_list_ad_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The branch follows the class, not the item type, so any item that is not a
        // WallPaperTabList takes the ad path and needs a container view.
        if (item instanceof WallPaperTabList) {
            WallPaperTabList wallPaper = (WallPaperTabList) item;
            Glide.with(mContext).load(wallPaper.getWmurl())
                    .into((ImageView) helper.getView(R.id.wallpaper_list_item_img));
            // 已解锁的直接设置壁纸，未解锁的先看视频
            ((TextView) helper.getView(R.id.walllpaper_list_item_btn))
                    .setText(wallPaper.isShow() ? R.string.set_wallpaper : R.string.wallpaper_unlock);
            // Registers the button row as a child-click target, so taps reach the adapter's
            // item-child click listener rather than the item click listener.
            helper.addOnClickListener(R.id.walllpaper_list_item_btn_ll);
        } else {
            // A new LoadDrawad is created and an ad is loaded each time an ad holder is bound,
            // including when a recycled holder is bound again.
            new LoadDrawad(mContext).loadAd(DataManager.getInstance().getAdConfigFormKey(AD.wallpaper_draw),
                    helper.getView(R.id.container));
        }
    }
}
