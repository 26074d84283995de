package com.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 图片选择器用到的小工具。
 */
public class Utils {

    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Whether a download task's target name belongs to the chapter whose download path (with "/"
     * removed) is name: the target name, with "/" removed too, contains it.
     */
    public static boolean judgeCourseName(String targetName, String name) {
        if (targetName == null || name == null || name.isEmpty()) {
            return false;
        }
        return targetName.replace("/", "").contains(name);
    }
}
