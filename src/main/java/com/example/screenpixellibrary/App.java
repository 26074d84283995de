/*
 * Keeps the Application in a public static field; it stays null until init is called, which
 * ScreenCore.init does.
 */
package com.example.screenpixellibrary;

import android.app.Application;

/**
 * 保存应用的 Application，供没有 Context 的地方取资源和目录。
 */
public class App {

    public static Application mApplication;

    private App() {
    }

    public static void init(Application application) {
        mApplication = application;
    }
}
