package com.example.screenpixellibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 屏幕判断工具：横竖屏、平板、屏幕像素。
 */
public class ScreenPixelTool {

    /**
     * Second status bar height the start screen measured.
     */
    public static int statusBar2;

    private ScreenPixelTool() {
    }

    /**
     * {width, height} in px for the context's current orientation.
     */
    public static int[] getScreenWidthHeightPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Tablets: smallest width of at least 600dp.
     */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True on devices made by Pinxingshijie (brand or manufacturer name).
     */
    public static boolean isPinxingshijie(Context context) {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase();
        return brand.contains("pinxingshijie");
    }
}
