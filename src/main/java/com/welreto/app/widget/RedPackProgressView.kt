/*
 * Draws a red circle outline centered in the view, using a stroke 3dp wide.
 */
package com.welreto.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 红包倒计时的圆环
 */
class RedPackProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.RED
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Subtracting the stroke keeps it inside the bounds; in a 100x80 view with a 9px stroke, r
        // = (80 - 9) / 2 = 35.5.
        val r = (minOf(width, height) - paint.strokeWidth) / 2
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}
