/*
 * One page of a slider. Chained setters store an image address and a scale type, and subclasses
 * build the page's view in getView. bindEventAndShow applies the scale type and starts a Glide
 * load into the ImageView it is given.
 */
package com.sliderview.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 轮播图的一页：图片地址与缩放方式，getView 生成这一页的视图。
 */
public abstract class BaseSliderView {

    public enum ScaleType {
        Fit
    }

    protected final Context mContext;
    private String mUrl;
    private ScaleType mScaleType = ScaleType.Fit;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View getView();

    /**
     * Loads the image into target with the scale type set.
     */
    protected void bindEventAndShow(ImageView target) {
        // Fit maps to FIT_XY, which stretches the image to fill the view without keeping its
        // aspect ratio.
        if (mScaleType == ScaleType.Fit) {
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // With no url set, no load is started and the view keeps whatever it already shows.
        if (mUrl != null) {
            Glide.with(mContext).load(mUrl).into(target);
        }
    }
}
