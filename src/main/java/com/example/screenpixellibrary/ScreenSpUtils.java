/*
 * Reads and writes screen sizes in a private SharedPreferences file, fetched afresh from
 * App.mApplication on each call. The put methods save with apply, which writes to disk in the
 * background. The stored getters fall back to live display values or 0 when nothing was stored,
 * while the Auto methods ignore storage and read the current DisplayMetrics.
 */
package com.example.screenpixellibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸的存取：启动时存入的竖屏宽高、状态栏高度，以及按当前方向即时计算的宽高。
 * 存储在 App.mApplication 的 SharedPreferences（"screen_pixel"）里。
 */
public class ScreenSpUtils {

    private static final String SP_NAME = "screen_pixel";
    private static final String KEY_SCREEN_WIDTH = "screen_width";
    private static final String KEY_SCREEN_HEIGHT = "screen_height";
    private static final String KEY_STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String KEY_STATUS_BAR_2 = "status_bar_2";

    private ScreenSpUtils() {
    }

    /**
     * Requires App.init to have run; with App.mApplication still null this throws
     * NullPointerException.
     */
    private static SharedPreferences sp() {
        return App.mApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putScreenWidth(int width) {
        sp().edit().putInt(KEY_SCREEN_WIDTH, width).apply();
    }

    public static void putScreenHeight(int height) {
        sp().edit().putInt(KEY_SCREEN_HEIGHT, height).apply();
    }

    public static void putStatusBarHeight(int height) {
        sp().edit().putInt(KEY_STATUS_BAR_HEIGHT, height).apply();
    }

    public static void SetStatusBar2(int statusBar2) {
        sp().edit().putInt(KEY_STATUS_BAR_2, statusBar2).apply();
    }

    /**
     * Stored width; falls back to the current display width when nothing was stored.
     */
    public static int getScreenWidth() {
        return sp().getInt(KEY_SCREEN_WIDTH, App.mApplication.getResources().getDisplayMetrics().widthPixels);
    }

    public static int getScreenHeight() {
        // As with getScreenWidth, the fallback follows the current orientation: in landscape on a
        // 1080x2400 display it is 1080.
        return sp().getInt(KEY_SCREEN_HEIGHT, App.mApplication.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getStatusBarHeight() {
        // 0 when Configure found no status_bar_height resource or has not run.
        return sp().getInt(KEY_STATUS_BAR_HEIGHT, 0);
    }

    /**
     * Width in the context's current orientation.
     */
    public static int getScreenWidthAuto(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in the context's current orientation.
     */
    public static int getScreenHeightAuto(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Portrait width, i.e. the shorter display side, whatever the current orientation.
     */
    public static double getScreenPortraitWidthAuto() {
        DisplayMetrics dm = App.mApplication.getResources().getDisplayMetrics();
        // For a 1080x2400 display in either orientation this is 1080, widened to double.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }
}
