/*
 * Frame layout whose interception is toggled from outside: while the public flag is true it takes
 * every touch event from its children.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FrameLayoutFocus extends FrameLayout {
    public boolean  lanjiele=false;
    public FrameLayoutFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FrameLayoutFocus(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Passing the stored flag back in rewrites it with its own value and returns it.
        if (shouldInterceptTouchEvent(lanjiele)) return true;
        return false;
    }

    /**
     * 保存一个标识，判断用户是否需要此FrameLayoutFocus来拦截事件
     */
    public boolean shouldInterceptTouchEvent(boolean needFocus) {

        if (needFocus) {
            lanjiele=true;
            return true;
        } else {
            lanjiele=false;
        }
        return false;
    }

}
