/*
 * SwipeRefreshLayout that tracks each gesture from ACTION_DOWN. Once a move goes past the touch
 * slop more sideways than vertically, it stops intercepting for the rest of the gesture. Children
 * such as pagers then keep horizontal drags. Other moves go to SwipeRefreshLayout as usual.
 */
package com.pulltorefreshview.MySwipeRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：横向滑动（如里面的轮播图、ViewPager）时不拦截，只有竖向下拉才触发刷新。
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * System touch slop in px; smaller movements are not classified as drags.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set once a gesture is judged horizontal, and cleared at each new down and at any other
     * action.
     */
    private boolean mIsHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal, later moves skip the superclass entirely, so no refresh can
                // start mid-gesture.
                if (mIsHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With slop 8, a move of dx 20, dy 5 is horizontal; dx 6, dy 0 is still under slop
                // and goes to the superclass.
                if (dx > mTouchSlop && dx > dy) {
                    mIsHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and other actions end the horizontal state; the event still reaches
                // the superclass.
                mIsHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
