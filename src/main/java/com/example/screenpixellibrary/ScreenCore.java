/*
 * Startup hook: init stores the Application in App and returns a ScreenCore, and Configure then
 * records screen sizes through ScreenSpUtils, which needs App set first.
 */
package com.example.screenpixellibrary;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 启动时的屏幕配置：init 记下 Application，Configure 把竖屏宽高和状态栏高度存入 ScreenSpUtils。
 */
public class ScreenCore {

    private final Application mApplication;

    private ScreenCore(Application application) {
        mApplication = application;
    }

    public static ScreenCore init(Application application) {
        App.init(application);
        return new ScreenCore(application);
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public void Configure() {
        DisplayMetrics dm = mApplication.getResources().getDisplayMetrics();
        // min and max make the stored pair portrait whatever the launch orientation: a 2400x1080
        // landscape display stores width 1080 and height 2400.
        ScreenSpUtils.putScreenWidth(Math.min(dm.widthPixels, dm.heightPixels));
        ScreenSpUtils.putScreenHeight(Math.max(dm.widthPixels, dm.heightPixels));
        int id = mApplication.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing; then nothing is stored and
        // getStatusBarHeight yields its default 0.
        if (id > 0) {
            ScreenSpUtils.putStatusBarHeight(mApplication.getResources().getDimensionPixelSize(id));
        }
    }
}
