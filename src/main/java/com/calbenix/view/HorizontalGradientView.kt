/*
 * Fills its whole area with a left-to-right gradient whose five color stops mirror around the
 * centre. The gradient is rebuilt to the view's width whenever its size changes.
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

/**
 * Description: 水平渐变背景
 *
 */
class HorizontalGradientView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint = Paint()
    private var linearGradient: LinearGradient? = null
    private val colors = intArrayOf(
        Color.parseColor("#303156"),
        Color.parseColor("#4F5073"),
        Color.parseColor("#767999"),
        Color.parseColor("#4F5073"),
        Color.parseColor("#303156")  // 结束颜色
    )
    private val positions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)  // 每个颜色的位置


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs along x only, so for a width of 400 the stops land at 0, 100, 200, 300
        // and 400 px, and each column has a single color.
        linearGradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            colors, positions,
            Shader.TileMode.CLAMP
        )
        paint.shader = linearGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

}
