// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV). The served AAR loads libmmkv.so, an Android build
// that a desktop JVM cannot load (UnsatisfiedLinkError). The app only calls initialize(Context), for the
// BaiJiaYun SDK's sake; this one prepares MMKV's root folder in the app's files dir and returns it.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.exists()) root.mkdirs();
        return root.getAbsolutePath();
    }
}
