/*
 * Places visible children left to right and starts a new row when the next child would pass the
 * content width. onMeasure groups children into mLines and sums the heights of the rows that
 * mMaxLineCount allows. onLayout reads that same mLines, so it depends on the measure pass before
 * it. Rows past the limit get zero size, and the counts are posted to the listener after each
 * layout.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.calbenix.interview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子 View 从左到右排，一行放不下就换行。setMaxLineCount(n) 只显示前 n 行（0 = 不限），
 * 每次布局后把总数和显示数报给 OnAddViewFinishListener。
 */
public class FlowLayout extends ViewGroup {

    private float mHorizontalSpace;
    private float mVerticalSpace;
    private int mMaxLineCount = 0;
    private final List<List<View>> mLines = new ArrayList<>();
    private OnAddViewFinishListener mOnAddViewFinishListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mHorizontalSpace = a.getDimension(R.styleable.FlowLayout_flow_horizontalSpace, 0);
        // Rows are spaced like the items in a row.
        mVerticalSpace = mHorizontalSpace;
        a.recycle();
    }

    /**
     * Lines beyond count are not shown; 0 shows all.
     */
    public void setMaxLineCount(int count) {
        // The limit is only stored; it takes effect at the next measure and layout pass.
        mMaxLineCount = count;
    }

    /**
     * Same as setMaxLineCount, then measures and lays out again.
     */
    public void refreshMaxLineCount(int count) {
        mMaxLineCount = count;
        requestLayout();
    }

    public void setOnAddViewFinishListener(OnAddViewFinishListener listener) {
        mOnAddViewFinishListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        mLines.clear();
        List<View> line = null;
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are left out of the rows and out of the counts reported to the
            // listener.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A new row starts for the first child, or when the gap plus the child would overflow.
            // With maxWidth 300, gap 10 and widths 100, 100, 100, the row reaches 210 and the
            // third child would make it 320, so that child opens row two. A child wider than
            // maxWidth still gets a row of its own.
            if (line == null || lineWidth + mHorizontalSpace + w > maxWidth) {
                line = new ArrayList<>();
                mLines.add(line);
                lineWidth = w;
            } else {
                lineWidth += mHorizontalSpace + w;
            }
            line.add(child);
        }
        int height = 0;
        int shownLines = shownLineCount();
        // Height is the tallest child of each shown row plus one gap between rows, then padding;
        // resolveSize makes it respect the parent's spec.
        for (int i = 0; i < shownLines; i++) {
            height += lineHeight(mLines.get(i));
            if (i > 0) {
                height += mVerticalSpace;
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int shownLineCount() {
        // A limit of zero or below shows every row.
        return mMaxLineCount > 0 ? Math.min(mMaxLineCount, mLines.size()) : mLines.size();
    }

    private static int lineHeight(List<View> line) {
        int h = 0;
        for (View v : line) {
            h = Math.max(h, v.getMeasuredHeight());
        }
        return h;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int shownLines = shownLineCount();
        int totalViews = 0;
        int shownViews = 0;
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            totalViews += line.size();
            int left = getPaddingLeft();
            int lh = lineHeight(line);
            for (View child : line) {
                if (i < shownLines) {
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                    left += child.getMeasuredWidth() + mHorizontalSpace;
                    shownViews++;
                } else {
                    // Children of hidden rows get zero bounds at the origin, so they take no
                    // space.
                    child.layout(0, 0, 0, 0);
                }
            }
            if (i < shownLines) {
                top += lh + mVerticalSpace;
            }
        }
        if (mOnAddViewFinishListener != null) {
            final int total = totalViews, shown = shownViews, lines = mLines.size();
            // The callback is posted rather than called, so it runs after this layout pass ends.
            // Its arguments are total children, shown children, total rows and shown rows.
            post(() -> mOnAddViewFinishListener.onAddViewFinish(total, shown, lines, shownLines));
        }
    }

    /**
     * Called after each layout with: all child views, the child views shown, all lines, the lines
     * shown.
     */
    public interface OnAddViewFinishListener {
        void onAddViewFinish(int viewCountInOneLine, int childCount, int viewCount, int realLineCount);
    }
}
