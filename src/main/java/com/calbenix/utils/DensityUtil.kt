package com.calbenix.utils

import android.content.Context

/**
 * dp 与像素换算、屏幕高度
 */
object DensityUtil {

    /** dp to pixels, rounded to the nearest pixel. */
    fun dip2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Screen height in pixels. */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
