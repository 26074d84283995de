/*
 * Collects finger movement into one Path and repaints after every touch event: a press starts a
 * new sub-path at the touch point, each move extends it with a straight segment, and onDraw
 * strokes the whole accumulated path with the paint prepared in the constructor. Nothing in the
 * class clears the path, so strokes from separate gestures accumulate.
 */
package com.calbenix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名画板：手指轨迹画成黑色线条。
 */
public class SignPaletteView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SignPaletteView(Context context) {
        this(context, null);
    }

    public SignPaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignPaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins hide the corners between the many short straight segments a drag
        // produces.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 4dp stroke in pixels, e.g. 8px at density 2.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a separate sub-path, so a new stroke is not joined to the end of
                // the previous one by a line.
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Redraws on every action, including lifting, which adds nothing to the path.
        invalidate();
        // Claiming every event keeps ACTION_MOVE arriving; returning false on ACTION_DOWN would
        // stop the rest of the gesture from being delivered here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}
