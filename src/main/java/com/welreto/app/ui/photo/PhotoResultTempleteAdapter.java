/*
 * Binds each Templete to a grid cell: it loads the icon with 8dp rounded corners and frames the
 * cell with a highlight background when the item's selected flag is set.
 */
package com.welreto.app.ui.photo;

import android.widget.ImageView;

import com.basic.core.util.DimenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreto.app.app.R;
import com.welreto.app.entity.http.Templete;
import com.welreto.app.utils.GlideUtils;

public class PhotoResultTempleteAdapter extends BaseQuickAdapter<Templete, BaseViewHolder> {

    public int position;
    public PhotoResultTempleteAdapter() {
        super(R.layout.photo_result_templete_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Templete item) {
        GlideUtils.loadImageRound(mContext,item.iconimg,helper.getView(R.id.photo_result_templete_item_img),DimenUtils.dp2px(mContext,8));

        // Resource id 0 clears the background, so a recycled cell that was highlighted loses the
        // frame when it is rebound to an unselected item.
        helper.setBackgroundRes(R.id.photo_result_templete_item_img_ll,item.selected ? R.drawable.selected_background : 0);

    }

}
