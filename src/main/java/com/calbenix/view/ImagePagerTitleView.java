/*
 * Image-only pager tab that grows when selected. Selection and deselection animate the scale over
 * 300 ms. onEnter and onLeave set the scale directly from swipe progress, so the size follows the
 * drag.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ImagePagerTitleView extends AppCompatImageView implements IPagerTitleView {
    /**
     * Changing either scale after construction leaves the current size alone; it applies from the
     * next callback or animation.
     */
    private float mSelectedScale = 1.2f;
    private float mNormalScale = 1.0f;

    public ImagePagerTitleView(Context context) {
        super(context);
        init();
    }

    public ImagePagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setScaleX(mNormalScale);
        setScaleY(mNormalScale);
    }

    public void setSelectedScale(float selectedScale) {
        mSelectedScale = selectedScale;
    }

    public void setNormalScale(float normalScale) {
        mNormalScale = normalScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        animate().scaleX(mSelectedScale).scaleY(mSelectedScale).setDuration(300).start();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        animate().scaleX(mNormalScale).scaleY(mNormalScale).setDuration(300).start();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 实现从大到小
        float scale = mNormalScale + (mSelectedScale - mNormalScale) * (1 - leavePercent);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 实现从小到大
        float scale = mNormalScale + (mSelectedScale - mNormalScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
