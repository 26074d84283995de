package com.calbenix.utils

import com.calbenix.LibApp

/**
 * 状态栏高度与像素换算
 */
object DimenUtils {

    /** The system status bar height in pixels, 0 when the platform has none. */
    fun getStatusBarHeight(): Int = ScreenUtil.getInstance().statusBarHeight

    /** Pixels to whole dp, rounded to the nearest. */
    fun pxToDp(px: Float): Int = (px / LibApp.instance().resources.displayMetrics.density + 0.5f).toInt()
}
