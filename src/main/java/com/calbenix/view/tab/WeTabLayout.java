/*
 * Builds a horizontally scrolling row of text tabs, one per title, and keeps it in step with a
 * ViewPager in both directions. A tab click sets the pager's current item, and the pager's
 * page-selected callback calls select. select records the index in mSelected, restyles every tab
 * and invalidates, and onDraw then paints the indicator drawable under the tab at that index. Tabs
 * exist only after attachToViewPager, and no indicator is drawn until setIndicatorResId supplies a
 * drawable.
 */
package com.calbenix.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * 文字标签栏：与 ViewPager 联动，点标签切页；选中标签加粗，下方居中画指示图。
 */
public class WeTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabContainer;
    private Drawable mIndicator;
    private int mSelected = 0;

    public WeTabLayout(Context context) {
        this(context, null);
    }

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the bar's width when the tabs are narrower, so the gravity set
        // by setTabContainerGravity has room to act.
        setFillViewport(true);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets this view's own onDraw run so the indicator gets painted.
        setWillNotDraw(false);
    }

    /**
     * Gravity of the tabs inside the bar, e.g. Gravity.CENTER_HORIZONTAL (1).
     */
    public void setTabContainerGravity(int gravity) {
        // CENTER_VERTICAL is always added, so passing CENTER_HORIZONTAL (1) gives 1 | 16 = 17,
        // which is Gravity.CENTER.
        mTabContainer.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * Drawable drawn centred under the selected tab.
     */
    public void setIndicatorResId(int resId) {
        mIndicator = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * One tab per title; tapping a tab shows that page, and paging selects the tab.
     */
    public void attachToViewPager(ViewPager viewPager, String[] titles) {
        // Clears earlier tabs so a repeated call rebuilds the row from the new titles instead of
        // appending to it.
        mTabContainer.removeAllViews();
        // 16dp of side padding converted to pixels; at density 3.0 this is 48px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the page that is already current, since adding the listener does not report it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Fake bold only changes the paint, so the tab is invalidated to redraw with it.
            tab.getPaint().setFakeBoldText(i == position);
            tab.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers a pager with more pages than titles: an index past the last tab draws no
        // indicator.
        if (mIndicator == null || mSelected >= mTabContainer.getChildCount()) {
            return;
        }
        View tab = mTabContainer.getChildAt(mSelected);
        int w = mIndicator.getIntrinsicWidth();
        int h = mIndicator.getIntrinsicHeight();
        // Centres the drawable under the tab: a tab at left 100 with width 80 and a 20px-wide
        // drawable gives 100 + 30 = 130, plus the row's own left offset.
        int left = mTabContainer.getLeft() + tab.getLeft() + (tab.getWidth() - w) / 2;
        // The indicator sits on the bar's bottom edge at its intrinsic size.
        int bottom = getHeight();
        mIndicator.setBounds(left, bottom - h, left + w, bottom);
        mIndicator.draw(canvas);
    }
}
