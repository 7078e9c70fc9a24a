/*
 * Implements every callback of the sticker view's operation listener with an empty body, so a
 * StickerView given this listener ignores adds, clicks, deletes, drags, zooms, flips, double taps
 * and touch-downs.
 */
package com.welreto.app.ui.photo;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Because each method does nothing, a subclass can override only the callbacks it cares about.
 */
public class MyOnStickerOperationListener implements StickerView.OnStickerOperationListener {

    @Override
    public void onStickerAdded(Sticker sticker) {

    }

    @Override
    public void onStickerClicked(Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {

    }
}
