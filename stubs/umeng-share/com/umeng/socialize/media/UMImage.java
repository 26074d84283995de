// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. Sharing is a service that
// is not rebuilt: no platform app counts as installed and a share reports an error, without network.
// UMImage: a share thumbnail from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
