/*
 * Adds nothing to CircleImageView: its constructors forward there, and since those chain to the
 * three-argument one, each instance gets CENTER_CROP and the circular clip.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论/消息列表里的圆形头像，与 CircleImageView 画法相同。
 */
public class CustomCircleImageView extends CircleImageView {

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
