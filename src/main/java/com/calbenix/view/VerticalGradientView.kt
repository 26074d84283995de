/*
 * Fills the whole view with a vertical five-stop gradient that is rebuilt whenever the view's size
 * changes.
 */
package com.calbenix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class VerticalGradientView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private var linearGradient: LinearGradient? = null
    private val colors = intArrayOf(
        Color.parseColor("#303156"),
        Color.parseColor("#4F5073"),
        Color.parseColor("#767999"),
        Color.parseColor("#4F5073"),
        Color.parseColor("#303156")
    )
    /**
     * One stop per color, spaced evenly in quarters; the colors list mirrors around the middle, so
     * the top and bottom edges match.
     */
    private val positions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The gradient runs from y 0 to the new height at x 0, so it spans exactly the view's
        // height and is constant across its width.
        super.onSizeChanged(w, h, oldw, oldh)

        // 设置渐变色
        linearGradient = LinearGradient(
            0f, 0f,
            0f, h.toFloat(),
            colors, positions,
            Shader.TileMode.CLAMP
        )
        paint.shader = linearGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws a rectangle the size of the view with the gradient shader set in onSizeChanged.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
