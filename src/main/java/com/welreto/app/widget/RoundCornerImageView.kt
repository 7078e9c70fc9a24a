/*
 * Clips the image to a rounded rectangle that covers the whole view, then lets the image draw
 * inside that clip.
 */
package com.welreto.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：按 8dp 圆角裁剪
 */
open class RoundCornerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()
    /**
     * This is 8dp in pixels, so with a density of 3 the corner radius is 24 pixels.
     */
    private val radius = 8 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so that the clip follows the view's current size.
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
