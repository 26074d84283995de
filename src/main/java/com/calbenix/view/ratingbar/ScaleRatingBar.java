/*
 * Adds a pop animation to BaseRatingBar. setRating compares the rounded rating before and after
 * the base update and scales each newly lit star from 1.2 back to 1 over 150 ms.
 */
package com.calbenix.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分条：新点亮的星有一次放大回弹动画。
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setRating(float rating) {
        int before = Math.round(getRating());
        super.setRating(rating);
        int after = Math.round(getRating());
        // Going from 2 to 4 animates stars 2 and 3; a lower or unchanged rating animates none.
        for (int i = before; i < after && i < getChildCount(); i++) {
            View star = getChildAt(i);
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }
}
