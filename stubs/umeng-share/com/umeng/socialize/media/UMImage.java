// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing and sign-in are services
// that are not rebuilt (see UMShareAPI).
// UMImage: a share thumbnail from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
