/*
 * Each getView call builds a new RoundAngleImageView with 8dp rounded corners, passes it to the
 * base class's bindEventAndShow, and returns it as the page.
 */
package com.calbenix.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sliderview.SliderTypes.BaseSliderView;

/**
 * 推荐轮播图的一页：只有一张圆角图片。
 */
public class RecommendBannerView extends BaseSliderView {

    public RecommendBannerView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new RoundAngleImageView(getContext());
        bindEventAndShow(imageView);
        return imageView;
    }
}
