// Stand-in for com.baijiayun.glide.request.target.SimpleTarget of the Glide copy inside the
// BaiJiaYun SDK: the callback that receives a loaded resource.
package com.baijiayun.glide.request.target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> {
    public SimpleTarget() {}

    public abstract void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition);
}
