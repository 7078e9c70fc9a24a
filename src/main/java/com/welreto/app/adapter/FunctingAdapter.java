/*
 * Binds each LayoutElementParcelable row to a title and to a checkbox icon that reflects
 * isChecked.
 */
package com.welreto.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreto.app.app.R;
import com.welreto.app.entity.LayoutElementParcelable;

/**
 * 功能设置列表：标题加开关图标，点击开关图标回调 item child click
 */
public class FunctingAdapter extends BaseQuickAdapter<LayoutElementParcelable, BaseViewHolder> {
    public FunctingAdapter() {
        super(R.layout.item_layout);
    }

    /**
     * Rebuilds the title and icon on each bind, so changing isChecked and notifying that item is
     * enough to redraw the checkbox.
     */
    @Override
    protected void convert(BaseViewHolder helper, LayoutElementParcelable item) {
        ((TextView) helper.getView(R.id.item_title_tv)).setText(item.titleId);
        ((ImageView) helper.getView(R.id.item_right_icon_iv)).setImageResource(item.isChecked
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // Clicks on the icon reach the adapter's OnItemChildClickListener with the icon's id.
        helper.addOnClickListener(R.id.item_right_icon_iv);
    }
}
