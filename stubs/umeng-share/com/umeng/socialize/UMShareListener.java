// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing is a service that
// is not rebuilt: no platform app counts as installed and a share reports an error, without network.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
