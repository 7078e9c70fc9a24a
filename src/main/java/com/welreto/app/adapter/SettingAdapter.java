/*
 * Renders each settings row as a single TextView, with the text taken from titleId.
 */
package com.welreto.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welreto.app.app.R;
import com.welreto.app.entity.LayoutElementParcelable;

/**
 * 设置列表：标题文字，右侧为 rightIcon
 */
public class SettingAdapter extends BaseQuickAdapter<LayoutElementParcelable, BaseViewHolder> {
    public SettingAdapter() {
        super(R.layout.setting_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutElementParcelable item) {
        TextView title = helper.getView(R.id.setting_item_title);
        title.setText(item.titleId);
        // Only the end slot gets a drawable; the zeros leave the other sides empty, and a
        // rightIcon of 0 shows no icon.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.rightIcon, 0);
    }
}
