// Stand-in for the request manager of the Glide copy inside the BaiJiaYun SDK
// (com.baijiayun.glide): what Glide.with(context) returns.
package com.baijiayun.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(com.bumptech.glide.Glide.with(context).asBitmap());
    }
}
