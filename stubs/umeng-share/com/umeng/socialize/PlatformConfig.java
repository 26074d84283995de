// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing and sign-in are services
// that are not rebuilt (see UMShareAPI).
// PlatformConfig: the app keys set in InterviewApplication; nothing reads them here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
