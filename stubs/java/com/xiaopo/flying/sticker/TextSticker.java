package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/** Stand-in for StickerView's TextSticker (com.xiaopo.flying:sticker, not served): one line of text in a colour. */
public class TextSticker extends Sticker {
    private final String text;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fixed at 48 px on one line; the library's TextSticker wraps and shrinks its text to fit.
     */
    public TextSticker(String text) {
        this.text = text;
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawText(text, 0, -paint.ascent(), paint);
    }
}
