/*
 * Draws mLoadmoreString in gray 14 sp text. The text is centred both ways in the strip that
 * BaseLoadMoreView reserves below the last item.
 */
package com.pulltorefreshview.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认的加载更多提示：居中的一行灰色文字（loadmoreString）。
 */
public class DefaultLoadMoreView extends BaseLoadMoreView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLoadmoreString = "正在加载";

    public DefaultLoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 14 sp size follow the user's font scale.
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getLoadmoreString() {
        return mLoadmoreString;
    }

    public void setLoadmoreString(String loadmoreString) {
        // No redraw is requested here; the new text appears on the next draw.
        mLoadmoreString = loadmoreString;
    }

    @Override
    protected void onDrawLoadMore(Canvas c, int left, int top, int right, int bottom) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text box vertically: with top 100, bottom 196, ascent -30 and descent 8, the
        // centre is 148 and the baseline is 148+11=159.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(mLoadmoreString, (left + right) / 2f, baseline, mPaint);
    }
}
