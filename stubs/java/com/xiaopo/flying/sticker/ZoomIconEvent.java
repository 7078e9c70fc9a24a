package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Stand-in for StickerView's ZoomIconEvent (com.xiaopo.flying:sticker, not served): dragging the icon zooms and rotates the handled sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getHandlingSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getHandlingSticker());
        }
    }
}
