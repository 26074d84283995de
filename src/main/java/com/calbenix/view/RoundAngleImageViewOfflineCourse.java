/*
 * Replaces the corner radius left by the RoundAngleImageView constructor with 4dp in pixels. The
 * one- and two-argument constructors chain to the three-argument one, so every construction path
 * sets it.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 面授课程封面：较小的圆角（4dp）。
 */
public class RoundAngleImageViewOfflineCourse extends RoundAngleImageView {

    public RoundAngleImageViewOfflineCourse(Context context) {
        this(context, null);
    }

    public RoundAngleImageViewOfflineCourse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageViewOfflineCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts dp to pixels, e.g. 4 × 2.75 = 11px on a 2.75-density screen; being
        // assigned after super, it overrides whatever the superclass set.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }
}
