/*
 * ItemDecoration that, while loading, adds mLoadMorePadding px below the adapter's last item and
 * hands that strip to the subclass to draw. PullToRefreshRecyclerView switches it with setLoading.
 * setLoading invalidates decorations, so offsets are recomputed and the strip appears or
 * disappears. Subclasses supply only onDrawLoadMore.
 */
package com.pulltorefreshview.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表底部“加载更多”区域：作为 ItemDecoration 在最后一项下面留出 loadMorePadding 高度，
 * 正在加载时在那里画出提示。
 */
public abstract class BaseLoadMoreView extends RecyclerView.ItemDecoration {

    protected final Context mContext;
    /**
     * The list whose decorations are invalidated on changes; it should be the list this decoration
     * is added to.
     */
    protected final RecyclerView mRecyclerView;
    private int mLoadMorePadding;
    private boolean mIsLoading;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Defaults to 48 dp; at density 2.0 that is 96 px, with fractions truncated.
        mLoadMorePadding = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Height in px of the area below the last item.
     */
    public void setLoadMorePadding(int padding) {
        mLoadMorePadding = padding;
        mRecyclerView.invalidateItemDecorations();
    }

    public int getLoadMorePadding() {
        return mLoadMorePadding;
    }

    /**
     * Set by PullToRefreshRecyclerView while a page is being loaded.
     */
    public void setLoading(boolean loading) {
        // Only a real change relayouts the list; repeated calls with the same value do nothing.
        if (mIsLoading != loading) {
            mIsLoading = loading;
            mRecyclerView.invalidateItemDecorations();
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the last adapter item gets the extra bottom space, counted from the item count of
        // the current layout pass.
        if (mIsLoading && position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = mLoadMorePadding;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!mIsLoading || parent.getChildCount() == 0) {
            return;
        }
        // The last child on screen; if it is not the last adapter item, the list is not at its end
        // and nothing is drawn.
        View last = parent.getChildAt(parent.getChildCount() - 1);
        if (parent.getChildAdapterPosition(last) != state.getItemCount() - 1) {
            return;
        }
        // The strip runs from the item's bottom down mLoadMorePadding px, between the list's
        // horizontal paddings.
        int top = last.getBottom();
        onDrawLoadMore(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mLoadMorePadding);
    }

    /**
     * Draws the loading hint into the given area.
     */
    protected abstract void onDrawLoadMore(Canvas c, int left, int top, int right, int bottom);
}
