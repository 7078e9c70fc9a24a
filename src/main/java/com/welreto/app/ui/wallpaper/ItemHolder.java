/*
 * View holder for a list item with cover, download button, logo, texts, video player, poster and
 * ad container. Its fields are public and the constructor fills none of them, so whoever creates
 * the holder must assign them before use.
 */
package com.welreto.app.ui.wallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemHolder extends BaseViewHolder {
    public ImageView coverImage;
    public Button download;
    public ImageView logo;
    public TextView desc;
    public TextView title;
    public TextView name;

    public VideoView videoView;
    public ImageView poster;

    public RelativeLayout adInfoContainer;

    public ItemHolder(View view) {
        super(view);
    }
}
