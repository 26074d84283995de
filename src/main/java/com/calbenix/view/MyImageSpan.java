/*
 * Draws the span's drawable so that its middle lines up with the middle of the text.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 聊天昵称前的身份图标：图标在文字行内垂直居中。
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline. With ascent -30, descent 8 and a 20 px drawable, transY = y - 11 -
        // 10, which puts the drawable's centre at y - 11, midway between ascent and descent.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
