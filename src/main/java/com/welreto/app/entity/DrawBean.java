/*
 * List entry that always reports view type 2 to the BaseRecyclerViewAdapterHelper multi-item
 * adapter.
 */
package com.welreto.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DrawBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        // The value is fixed, so every DrawBean instance falls into the same adapter view type.
        return 2;
    }
}
