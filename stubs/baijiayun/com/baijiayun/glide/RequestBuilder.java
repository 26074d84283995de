// Stand-in for the request builder of the Glide copy inside the BaiJiaYun SDK
// (com.baijiayun.glide): load a model and deliver the result to a SimpleTarget, through the served
// Glide.
package com.baijiayun.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder<T> {
    private final com.bumptech.glide.RequestBuilder<T> delegate;

    RequestBuilder(com.bumptech.glide.RequestBuilder<T> delegate) {
        this.delegate = delegate;
    }

    public RequestBuilder<T> load(String url) {
        return new RequestBuilder<>(delegate.load(url));
    }

    public void into(final SimpleTarget<T> target) {
        delegate.into(new CustomTarget<T>() {
            @Override
            public void onResourceReady(@NonNull T resource,
                    @Nullable com.bumptech.glide.request.transition.Transition<? super T> transition) {
                target.onResourceReady(resource, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
