/*
 * ImageView that adds only a Style enum, with one value, RECTANGLE, to AppCompatImageView, plus
 * the three standard view constructors. Drawing and measuring are unchanged.
 */
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪页显示原图的 ImageView；Style 是裁剪框的形状。
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
