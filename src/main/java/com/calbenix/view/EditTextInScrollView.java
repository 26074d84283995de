/*
 * Keeps enclosing views from taking over this edit text's touch gestures, so its content can be
 * dragged or scrolled inside a scrolling parent.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextInScrollView extends AppCompatEditText {

    public EditTextInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextInScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both ask the parent chain not to intercept. Every event still reaches
        // super.onTouchEvent, so cursor and text scrolling work as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //通知父控件不要消费触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 处理子元素拖动事件，不让事件被父控件拦截
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        return super.onTouchEvent(event);
    }
}
