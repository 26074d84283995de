// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing and sign-in are services that
// are not rebuilt: WeChat counts as installed with one account signed in on this device, whose sign-in answers
// that account (an id kept for this app install, a name, no picture); other platforms are not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /** WeChat is installed (and signed in); no other platform app is. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN;
    }

    /** Signs in to the platform: for WeChat, onStart and then onComplete with the device's account (uid, name,
     *  iconurl) on the main thread; a platform that is not installed reports onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        Map<String, String> data = new HashMap<>();
        if (isInstall(activity, platform)) {
            SharedPreferences prefs = activity.getApplicationContext()
                    .getSharedPreferences("umeng_signed_in_account", Context.MODE_PRIVATE);
            String uid = prefs.getString(platform.name(), null);
            if (uid == null) {
                uid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(platform.name(), uid).apply();
            }
            data.put("uid", uid);
            data.put("openid", uid);
            data.put("name", "微信用户" + uid.substring(0, 4));
            data.put("iconurl", "");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (data.isEmpty()) {
                listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
            } else {
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** No platform activity was started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
