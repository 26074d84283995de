// Stand-in for the Glide copy packaged inside the BaiJiaYun SDK (com.baijiayun.glide.Glide).
// It hands each request on to the served Glide (com.bumptech.glide).
package com.baijiayun.glide;

import android.content.Context;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
