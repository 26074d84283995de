/*
 * Lays out radio buttons in wrapping rows. onMeasure measures every child and packs them left to
 * right into Line objects until one does not fit or the per-row count is reached. It stops once
 * the row limit would be exceeded, and sums row heights and vertical gaps into the height.
 * onLayout walks the kept Lines, each stretching its views to fill the row and placing them. A
 * listener learns after each measure how many children were placed and rows shown.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.calbenix.interview.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutRadioGroup extends RadioGroup {
    /**
     * Rebuilt on every measure and read by onLayout, so placement uses the rows from the latest
     * measure.
     */
    private List<Line> mLines = new ArrayList<>();
    private int mMaxWidth;
    private Line mCurrentLine;
    /**
     * Integer.MAX_VALUE means no limit; setMaxLineCount maps zero or negative input back to it.
     */
    private int mMaxLineCount = Integer.MAX_VALUE;//最大的行数
    /**
     * 0 means no count limit; a positive value also gives each view an equal share of the row
     * width.
     */
    private int mMaxCountInLine = 0;  //一行的最大数量
    /**
     * 纵向间距
     */
    private float vertical_space;

    /**
     * 横向间距
     */
    private float horizontal_space;


    public FlowLayoutRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the styleable array, so these indexes must match its
        // declared order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontal_space = a.getDimension(5, 0);
        vertical_space = a.getDimension(0, 0);
        mMaxCountInLine = a.getInt(4, 0);
        a.recycle();
    }

    public FlowLayoutRadioGroup(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mLines.clear();
        mCurrentLine = null;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows fill the width inside the padding, while the measured width keeps the full spec
        // size.
        mMaxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        int addViewCount = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Line reads measured sizes, so each child is measured before it is placed in a row.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (mCurrentLine == null) {
                //第一次添加, 需要另起一行
                mCurrentLine = new Line(mMaxWidth, horizontal_space);
                mCurrentLine.addView(view);
                addViewCount++;
                mLines.add(mCurrentLine);
            } else {
                //如果该View能在这一行添加，则添加
                if (mCurrentLine.canAddView(view)) {
                    mCurrentLine.addView(view);
                    addViewCount++;
                } else {
                    //新建一行
                    mCurrentLine = new Line(mMaxWidth, horizontal_space);
                    mCurrentLine.addView(view);
                    addViewCount++;
                    mLines.add(mCurrentLine);
                    //现在的行数是否大于最大的行数
                    if (mLines.size() > mMaxLineCount) {
                        //移除这一行
                        mLines.remove(mCurrentLine);
                        break;
                    }
                }
            }
        }
        //宽度是确定的，高度需要测量下
        int heightSize = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mLines.size(); i++) {
            heightSize += mLines.get(i).height;
        }
        //还要添加行间距
        heightSize += Math.max(0, mLines.size() - 1) * vertical_space;
        setMeasuredDimension(widthSize, heightSize);
        if (null != mOnAddViewFinishListener) {
            // 测量完成后进行回调，可在此处处理多余的子view
            mOnAddViewFinishListener.onAddViewFinish(childCount, addViewCount, mMaxLineCount, mLines.size());
        }
    }

    /**
     * One row of children; it tracks the width used so far, gaps included, and the tallest child's
     * height.
     */
    public class Line {
        private int usedWidth;//这一行中已使用的宽度
        private int maxWidth;//这一行中的最大宽度
        private int height;//这一行的高度
        private List<View> views = new ArrayList<>();
        private float space;

        public Line(int maxWidth, float space) {
            this.maxWidth = maxWidth;
            this.space = space;
        }

        public void addView(View view) {
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            //限制了一行的数量时，按数量平分宽度
            if (mMaxCountInLine > 0) {
                // One gap is subtracted between each pair of views. For example,
                // (1000 - 3 * 10) / 4 = 242. The new layout width only takes effect on the
                // child's next measure.
                viewWidth = (int) ((maxWidth - (mMaxCountInLine - 1) * space) / mMaxCountInLine);
                view.getLayoutParams().width = viewWidth;
            }
            //如果是第一个，则高度即为该View的高度
            if (views.size() == 0) {
                // A first view wider than the row counts as exactly the row width.
                if (viewWidth > maxWidth) {
                    usedWidth = maxWidth;
                    height = viewHeight;
                } else {
                    usedWidth = viewWidth;
                    height = viewHeight;
                }
            } else {
                //高度取较大的
                usedWidth += viewWidth + space;
                height = viewHeight > height ? viewHeight : height;
            }
            views.add(view);
        }

        public boolean canAddView(View view) {
            int viewWidth = view.getMeasuredWidth();
            //如果视图数量达到最大数量
            if (mMaxCountInLine > 0 && views.size() >= mMaxCountInLine) {
                return false;
            }
            //第一个视图必须要添加
            if (views.size() == 0) {
                return true;
            }
            // The test reserves one gap before the new view: with maxWidth 1000, usedWidth 900 and
            // space 10, a view wider than 90 starts a new row.
            if (viewWidth > (maxWidth - usedWidth - space)) {
                return false;
            }
            return true;
        }

        public void layout(int top, int left) {
            //计算每一个View 平均被拉伸的宽度
            int averageWidth = mMaxCountInLine > 0 ? 0 : (maxWidth - usedWidth) / views.size();
            for (View view : views) {
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                //按拉伸后的宽度重新测量
                view.measure(MeasureSpec.makeMeasureSpec(w + averageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                w = view.getMeasuredWidth();
                //布局
                view.layout(left, top, left + w, top + h);
                left += view.getMeasuredWidth() + space;
            }
        }
    }

    public void setMaxLineCount(int maxLineCount) {
        if (maxLineCount > 0) {
            this.mMaxLineCount = maxLineCount;
        } else {
            this.mMaxLineCount = Integer.MAX_VALUE;
        }
    }

    public void refreshMaxLineCount(int maxLineCount) {
        setMaxLineCount(maxLineCount);
        // The row limit is applied only during measure, so a new layout pass is requested.
        requestLayout();
    }

    private OnAddViewFinishListener mOnAddViewFinishListener;

    public interface OnAddViewFinishListener {
        void onAddViewFinish(int totalViewCount, int addViewCount, int maxLineCount, int showLines);
    }

    public void setOnAddViewFinishListener(OnAddViewFinishListener onAddViewFinishListener) {
        this.mOnAddViewFinishListener = onAddViewFinishListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //指定好位置
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < mLines.size(); i++) {
            Line line = mLines.get(i);
            line.layout(top, left);
            //下一行的顶部
            top += line.height;
            // No gap after the last row, matching the height summed in onMeasure.
            if (i != (mLines.size() - 1)) {
                //行间距
                top += vertical_space;
            }
        }
    }
}
