/*
 * Clips the image to a rounded rectangle. The size is cached after each layout, and every draw
 * rebuilds a path and clips the canvas to it before the normal image drawing. Center crop scaling
 * lets the image fill the clipped area.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calbenix.interview.R;

public class CustomRoundCornerImageView extends AppCompatImageView {

    private int mBorderRadius;//圆角弧度

    /**
     * Set in onLayout and 0 until the first layout, so a draw before then fails the size check and
     * skips clipping.
     */
    private float mWidth;
    private float mHeight;
    private Path mPath;//绘制的圆角矩形路径


    public CustomRoundCornerImageView(Context context) {
        this(context, null);
    }

    public CustomRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomRoundCornerImageView);

        //获取自定义属性值，默认值为10px
        mBorderRadius = typedArray.getDimensionPixelSize(0, 10);
        typedArray.recycle();

        //预先设定图片缩放类型
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        //初始化路径
        mPath = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //若圆角弧度比宽高还要大，就不进行处理
        if (mWidth > mBorderRadius && mHeight > mBorderRadius) {
            //清除上一次绘制的路径
            mPath.reset();
            // Each side stops one radius short of its corner, and quadTo uses the true corner as
            // control point to bend round it. For 200x100 with radius 20, the top runs from (20,0)
            // to (180,0) and curves via (200,0) to (200,20).
            mPath.moveTo(mBorderRadius, 0);
            mPath.lineTo(mWidth - mBorderRadius, 0);
            //绘制右上角圆角
            mPath.quadTo(mWidth, 0, mWidth, mBorderRadius);
            mPath.lineTo(mWidth, mHeight - mBorderRadius);

            //绘制右下角圆角
            mPath.quadTo(mWidth, mHeight, mWidth - mBorderRadius, mHeight);

            mPath.lineTo(mBorderRadius, mHeight);
            mPath.quadTo(0, mHeight, 0, mHeight - mBorderRadius);
            mPath.lineTo(0, mBorderRadius);
            mPath.quadTo(0, 0, mBorderRadius, 0);
            // Clipping before super.onDraw keeps the image inside the path.
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
