/*
 * Forces an exact size whose height is the given width times 9/16, so the image area keeps a 16:9
 * ratio.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 截图/标记画面：宽度由布局决定，高度按 16:9 计算。
 */
public class LiveViewP169 extends AppCompatImageView {

    public LiveViewP169(Context context) {
        super(context);
    }

    public LiveViewP169(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveViewP169(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates: a width of 1080 gives 9720 / 16 = 607.
        int height = width * 9 / 16;
        // The height spec from the parent is discarded in favour of this computed one.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
