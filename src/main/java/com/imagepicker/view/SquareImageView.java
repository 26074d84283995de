/*
 * ImageView whose height is measured under the same spec as its width.
 */
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 高等于宽的 ImageView（图片网格的格子）。
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so an exact 120 px width gives an exact
        // 120 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
