package com.imagepicker.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 权限检查。
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Whether the app may draw floating windows over other apps.
     */
    public static boolean checkFloatPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
