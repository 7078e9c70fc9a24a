package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Stand-in for StickerView's StickerIconEvent (com.xiaopo.flying:sticker, not served): what a touched icon does. */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
