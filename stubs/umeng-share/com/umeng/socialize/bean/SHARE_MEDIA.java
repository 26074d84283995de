// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing and sign-in are services
// that are not rebuilt (see UMShareAPI).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
