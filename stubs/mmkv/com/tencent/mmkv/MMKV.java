// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV). The served AAR loads libmmkv.so, an Android build
// that a desktop JVM cannot load (UnsatisfiedLinkError). The app only calls initialize(Context), for the
// BaiJiaYun SDK's sake, and getRootDir(); this one prepares MMKV's root folder in the app's files dir and
// returns it, and getRootDir() answers it, null until initialize has run in this process.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir;

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.exists()) root.mkdirs();
        rootDir = root.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
