/*
 * Draws a five-star rating as five equal-width ImageViews and handles touch itself. onTouchEvent
 * turns the touch x into a whole-star value and passes it to setRating. setRating clamps the
 * value, stores it, redraws through refreshStars and notifies the listener only when the value
 * changed. Because onTouchEvent calls setRating, a subclass override also runs for touch ratings.
 */
package com.calbenix.view.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbenix.interview.R;

/**
 * 星级评分条：一排 5 颗星，整颗点亮。默认可点击，点哪颗就评几星；setScrollable(true) 时还可以滑动调整；
 * setClickable(false) 时只作显示。
 * 评分变化（包括代码设置）时通知 OnRatingChangeListener。
 */
public class BaseRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;
    private float mRating = 0;
    /**
     * Starts true, so drags change the rating unless setScrollable(false) is called.
     */
    private boolean mScrollable = true;
    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Zero width with weight 1 splits the bar into five equal slots, which the touch math
            // relies on.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setClickable(true);
        refreshStars();
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Clamped to 0..5.
     */
    public void setRating(float rating) {
        float clamped = Math.max(0, Math.min(NUM_STARS, rating));
        // An unchanged value returns early, so repeated touches on the same star fire no listener.
        if (clamped == mRating) {
            return;
        }
        mRating = clamped;
        refreshStars();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating);
        }
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    private void refreshStars() {
        // Star i is lit when i is below the rounded rating; 2.5 rounds to 3 and lights three
        // stars.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(mRating) ? R.mipmap.star_fill : R.mipmap.no_star);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || (action == MotionEvent.ACTION_MOVE && mScrollable)) {
            float starWidth = getWidth() / (float) NUM_STARS;
            if (starWidth > 0) {
                // With a width of 500, each star is 100 px. x 250 gives ceil(2.5) = 3 stars, x 0
                // gives 0, and a drag past the end gives 6, which is clamped to 5.
                setRating((float) Math.ceil(event.getX() / starWidth));
            }
        }
        // While the bar is clickable, every event is consumed so that it keeps receiving the rest
        // of the gesture.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }
}
