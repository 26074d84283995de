// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing is a service that
// is not rebuilt: no platform app counts as installed and a share reports an error, without network.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
