/*
 * Gives screen width, height and status bar height in pixels through one shared instance; nothing
 * is cached, so each call reads the resources again.
 */
package com.calbenix.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.calbenix.LibApp;

/**
 * 屏幕尺寸与状态栏高度（像素）
 */
public class ScreenUtil {

    private static ScreenUtil sInstance;

    private ScreenUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ScreenUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenUtil();
        }
        return sInstance;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The system status_bar_height dimension, or 0 when the platform has none.
     */
    public int getStatusBarHeight() {
        Resources resources = LibApp.instance().getResources();
        // Looks the dimension up by name in the android package; an id of 0 means it was not
        // found.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private DisplayMetrics metrics() {
        return LibApp.instance().getResources().getDisplayMetrics();
    }
}
