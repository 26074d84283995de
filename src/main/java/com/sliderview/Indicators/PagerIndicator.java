/*
 * A horizontal, centred row of small round dots that marks the current page. showDots builds the
 * dot views only when the dot count changes, then repaints each dot: the current one opaque white,
 * the rest half-transparent white.
 */
package com.sliderview.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 轮播图页码圆点：当前页实心白点，其余半透明。
 */
public class PagerIndicator extends LinearLayout {

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots with the one at current selected.
     */
    public void showDots(int count, int current) {
        // Views are rebuilt only when the count differs, so a call that only changes the position
        // just recolours the dots; a count of 0 empties the row.
        if (getChildCount() != count) {
            removeAllViews();
            // The value is 6 dp: at density 2.0 each dot is 12 px wide, with 6 px margins on each
            // side.
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, lp);
            }
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // A current outside 0..count-1 leaves every dot translucent.
            d.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            getChildAt(i).setBackground(d);
        }
    }
}
