/*
 * A text view that sizes itself to the tight pixel bounds of its text rather than font line
 * metrics, so the top of the glyphs meets the view's top edge. init copies the view's paint, size
 * and colour into mPaint; onMeasure measures the text with that paint and stores the baseline
 * offset; onDraw draws at that offset without calling the superclass, so only this drawing
 * appears. The setTextSize and setTextColor overrides keep mPaint in step with the base view.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AbsoluteNoPaddingTextView extends AppCompatTextView {

    /**
     * A separate copy of the text paint; later changes to the view's own paint reach it only
     * through the setter overrides below.
     */
    private final Paint mPaint = new Paint();
    private final Rect mTextBounds = new Rect();
    // 文字的基线Y坐标
    private float mBaselineY;

    public AbsoluteNoPaddingTextView(Context context) {
        super(context);
        init();
    }

    public AbsoluteNoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsoluteNoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setIncludeFontPadding(false);//去掉字体的上下留白
        // 5 px on each side; onMeasure adds these 10 px by hand rather than reading the padding.
        setPadding(5, 0, 5, 0);//设置他的padding
        mPaint.set(getPaint());//把textview的画笔资源设置
        mPaint.setTextSize(getTextSize());//根据textview的textSize来设置我们画笔的textSize
        mPaint.setColor(getCurrentTextColor());//根据textview的当前textview的颜色来设置我们画笔的颜色
        mPaint.setAntiAlias(true);//抗锯齿处理
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量文本的宽高
        String text = getText().toString();
        if (text.isEmpty()) {
            text = " ";// 处理空字符串，避免绘制异常
        }
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);//返回文本所占画布的位置 left top right bottom

        // 计算实际内容的宽高（文本实际宽高+padding+限制大小较小的那个）
        int contentWidth;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // 如果宽度是精确值(match_parent)，直接使用指定的大小
            contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // 如果宽度是包裹内容或未指定，计算实际需要的宽度，就是显示文字的宽度
            contentWidth = mTextBounds.width() + 10;//设置了padding是10个
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                // 如果宽度是包裹内容，取计算的宽度和可用大小的较小值
                contentWidth = Math.min(contentWidth, MeasureSpec.getSize(widthMeasureSpec));
            }
        }

        int contentHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // 如果高度是精确值，直接使用指定的大小
            contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // 如果高度是包裹内容或未指定，计算实际需要的高度
            contentHeight = mTextBounds.height();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // 如果高度是包裹内容，取计算的高度和可用大小的较小值
                contentHeight = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
            }
        }

        // Bounds are relative to the baseline, so a top of -30 puts the baseline 30 px down and
        // the highest ink at y = 0.
        setMeasuredDimension(contentWidth, contentHeight);

        // 计算基线位置Y=0 - top
        mBaselineY = -mTextBounds.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        String text = getText().toString();
        if (!text.isEmpty()) {
            // 在(0, baselineY)位置绘制文本，确保不受padding影响
            canvas.drawText(text, 0, mBaselineY, mPaint);
        }
    }

    /**
     * A new size changes the measured bounds, hence a full relayout rather than just a redraw.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        mPaint.setTextSize(getTextSize());
        requestLayout();
    }

    /**
     * Colour does not affect size, so a redraw is enough.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        mPaint.setColor(getCurrentTextColor());
        invalidate();
    }


}
