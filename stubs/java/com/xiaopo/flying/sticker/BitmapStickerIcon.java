package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * Stand-in for StickerView's BitmapStickerIcon (com.xiaopo.flying:sticker, not served): a drawable
 * centred on one corner of the handled sticker (gravity 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom) that hands its touches to its iconEvent.
 */
public class BitmapStickerIcon implements StickerIconEvent {
    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    float x;
    float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    int getGravity() {
        return gravity;
    }

    /**
     * The hit radius is taken from the drawable's size here, whereas the library's icon keeps a
     * separate iconRadius, 30 by default, that does not depend on the drawable.
     */
    float getRadius() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    void draw(Canvas canvas) {
        if (drawable == null) return;
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
        drawable.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(stickerView, event);
    }
}
