// Stand-in for SmartCropper (me.pqpo.smartcropperlib): an ImageView showing the image to crop with a
// four-corner frame over it; the corners can be dragged, and crop() cuts the framed area.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Shows the bitmap fit-centred and draws its four corner points as a closed outline with dots,
 * mapped through the image matrix plus padding; dragging a corner moves it in bitmap pixels,
 * clamped to the image, and crop() hands the points to SmartCropper.crop.
 */
public class CropImageView extends ImageView {

    private Point[] mCropPoints;
    private int mDragIndex = -1;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Matrix mViewMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final float mDensity;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs reach only ImageView, so SmartCropper's view attributes (guide lines, magnifier,
        // mask alpha, line and point colours) do nothing here; colours and widths are fixed, and
        // no mask or magnifier is drawn.
        mDensity = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f * mDensity);
        mLinePaint.setColor(0xFF00FFFF);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(0xFF00FFFF);
    }

    /** Shows bmp and frames the corners the scan finds (the whole image). */
    public void setImageToCrop(Bitmap bmp) {
        setImageBitmap(bmp);
        // The frame starts on the full image bounds, as this stub's scan gives them, unlike
        // SmartCropper, whose scan detects the document edges.
        setCropPoints(bmp == null ? null : SmartCropper.scan(bmp));
    }

    /** The frame corners in bitmap pixels: left-top, right-top, right-bottom, left-bottom. */
    public void setCropPoints(Point[] cropPoints) {
        if (cropPoints == null) {
            mCropPoints = null;
        } else {
            mCropPoints = new Point[cropPoints.length];
            for (int i = 0; i < cropPoints.length; i++) {
                mCropPoints[i] = cropPoints[i] == null ? null : new Point(cropPoints[i]);
            }
        }
        invalidate();
    }

    private Bitmap getBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** True when there is an image and the frame is a convex quadrilateral in corner order. */
    public boolean canRightCrop() {
        if (getBitmap() == null || mCropPoints == null || mCropPoints.length != 4) return false;
        for (Point p : mCropPoints) if (p == null) return false;
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = mCropPoints[i];
            Point b = mCropPoints[(i + 1) % 4];
            Point c = mCropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) return false;
            int s = cross > 0 ? 1 : -1;
            if (sign == 0) sign = s;
            else if (s != sign) return false;
        }
        return true;
    }

    /** Cuts the framed area out of the image; null when there is no image or frame. */
    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || mCropPoints == null) return null;
        return SmartCropper.crop(bitmap, mCropPoints);
    }

    private void updateViewMatrix() {
        mViewMatrix.set(getImageMatrix());
        mViewMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        mViewMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropPoints == null || mCropPoints.length != 4 || getDrawable() == null) return;
        updateViewMatrix();
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            if (mCropPoints[i] == null) return;
            pts[2 * i] = mCropPoints[i].x;
            pts[2 * i + 1] = mCropPoints[i].y;
        }
        mViewMatrix.mapPoints(pts);
        mPath.reset();
        mPath.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) mPath.lineTo(pts[2 * i], pts[2 * i + 1]);
        mPath.close();
        canvas.drawPath(mPath, mLinePaint);
        for (int i = 0; i < 4; i++) canvas.drawCircle(pts[2 * i], pts[2 * i + 1], 6 * mDensity, mPointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = getBitmap();
        if (mCropPoints == null || mCropPoints.length != 4 || bitmap == null) return super.onTouchEvent(event);
        updateViewMatrix();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragIndex = nearestPoint(event.getX(), event.getY());
                return mDragIndex >= 0 || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mDragIndex < 0) break;
                float[] p = {event.getX(), event.getY()};
                mInverse.mapPoints(p);
                int x = Math.round(Math.max(0, Math.min(bitmap.getWidth(), p[0])));
                int y = Math.round(Math.max(0, Math.min(bitmap.getHeight(), p[1])));
                mCropPoints[mDragIndex] = new Point(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragIndex >= 0) {
                    mDragIndex = -1;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /** The corner within touch reach of (x, y) in view coordinates, or -1. */
    private int nearestPoint(float x, float y) {
        float reach = 24 * mDensity;
        int best = -1;
        double bestDistance = reach;
        for (int i = 0; i < 4; i++) {
            if (mCropPoints[i] == null) continue;
            float[] p = {mCropPoints[i].x, mCropPoints[i].y};
            mViewMatrix.mapPoints(p);
            double d = Math.hypot(p[0] - x, p[1] - y);
            if (d <= bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }
}
