// Stand-in for SuperTextView (com.coorchice.library): a TextView that fills its bounds with a solid colour
// behind the text, with a corner radius that each of the four corners can switch on or off.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Fills the view with mSolid behind the text, rounding each enabled corner by mCorner, capped at
 * half the shorter side.
 */
public class SuperTextView extends TextView {

    private float mCorner;
    private int mSolid;
    private boolean mLeftTopCornerEnable = true;
    private boolean mRightTopCornerEnable = true;
    private boolean mLeftBottomCornerEnable = true;
    private boolean mRightBottomCornerEnable = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * stv_ XML attributes such as stv_corner and stv_solid, which SuperTextView reads, are ignored
     * here.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSolid != 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            float r = Math.min(mCorner, Math.min(getWidth(), getHeight()) / 2f);
            float lt = mLeftTopCornerEnable ? r : 0;
            float rt = mRightTopCornerEnable ? r : 0;
            float rb = mRightBottomCornerEnable ? r : 0;
            float lb = mLeftBottomCornerEnable ? r : 0;
            mPath.reset();
            mPath.addRoundRect(mRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mSolid);
            canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    public float getCorner() {
        return mCorner;
    }

    /** The corner radius in pixels. */
    public void setCorner(float corner) {
        mCorner = corner;
        invalidate();
    }

    /** The fill colour drawn behind the text (0 draws nothing). */
    public void setSolid(int color) {
        mSolid = color;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        mLeftBottomCornerEnable = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        mRightBottomCornerEnable = enable;
        invalidate();
    }
}
