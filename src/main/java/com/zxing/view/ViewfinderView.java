/*
 * Draws a scan overlay: a centred square whose side is 60% of the shorter view side, four
 * translucent mask bands around it, L-shaped marks at its corners, and a line that steps down
 * inside it. Each onDraw moves the line and schedules a redraw of the square about 16 ms later, so
 * the animation keeps running while the view is drawn.
 */
package com.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：四周半透明遮罩，中间方框带四角和上下移动的扫描线。
 */
public class ViewfinderView extends View {

    /**
     * About 60 frames per second.
     */
    private static final long ANIMATION_DELAY = 16L;
    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    /**
     * The line's distance from the square's top, kept below the square's height by a modulo.
     */
    private int mLineOffset = 0;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#60000000"));
        mCornerPaint.setColor(Color.parseColor("#FF8B2F"));
        mLinePaint.setColor(Color.parseColor("#FF8B2F"));
    }

    /**
     * The square scan frame, centred, 60% of the shorter side.
     */
    private Rect getFramingRect() {
        // For example, a 1080x1920 view gives a 648 px square at left 216 and top 636.
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.6f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        // The same Rect is reused on every call, so onDraw allocates no new Rect.
        return mFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFramingRect();
        int w = getWidth();
        int h = getHeight();
        // The top and bottom bands span the full width and the side bands only the square's
        // height, so the four bands cover everything outside the square without overlapping.
        canvas.drawRect(0, 0, w, frame.top, mMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, mMaskPaint);
        canvas.drawRect(0, frame.bottom, w, h, mMaskPaint);

        float density = getResources().getDisplayMetrics().density;
        // Corner arms are 16 dp long and 3 dp thick; at density 3 that is 48 px and 9 px.
        int len = (int) (16 * density);
        int thick = (int) (3 * density);
        // Each corner is drawn as two rects, one horizontal and one vertical, that meet at the
        // square's corner.
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, mCornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, mCornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, mCornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, mCornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, mCornerPaint);

        // Skips the animation while the view has no size, which also avoids a modulo by zero.
        if (frame.height() > 0) {
            // Steps 2 dp per frame: at density 3 and a 648 px square the offset goes 6, 12, … and
            // wraps after 108 frames, about 1.7 s at 16 ms per frame.
            mLineOffset = (mLineOffset + (int) (2 * density)) % frame.height();
            int y = frame.top + mLineOffset;
            // Inset by the corner thickness so the line fits between the corner marks; it is 2 dp
            // tall.
            canvas.drawRect(frame.left + thick, y, frame.right - thick, y + density * 2, mLinePaint);
            // Requests the next frame for the square's rectangle only.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
