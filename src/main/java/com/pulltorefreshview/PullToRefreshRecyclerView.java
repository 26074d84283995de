/*
 * Wraps a RecyclerView, placed in a FrameLayout with the optional empty view, in a
 * SwipeRefreshLayout and adds paging. Scrolling down calls checkLoadMore. When the last item is
 * visible and no refresh or load is running, it marks loading, shows the footer decoration and
 * calls the PagingableListener. The caller ends that load with onFinishLoading or
 * setOnLoadMoreComplete. mIsLoadMoreEnabled gates paging: onFinishLoading sets it and
 * setCurrentLoadDataCount can clear it. An adapter observer keeps the empty view's visibility in
 * step with the item count.
 */
package com.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pulltorefreshview.loadmore.BaseLoadMoreView;

/**
 * 下拉刷新 + 上拉加载更多的列表。
 * <ul>
 * <li>下拉：SwipeRefreshLayout 的 OnRefreshListener，setOnRefreshComplete() 收起。</li>
 * <li>滑到最后一项：若允许加载更多且不在刷新/加载中，显示底部提示并回调 PagingableListener；
 * onFinishLoading(hasMore, ...) 结束这一页，hasMore 为 false 后不再触发。</li>
 * <li>适配器没有数据时显示 emptyView。</li>
 * </ul>
 */
public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView mRecyclerView;
    /**
     * The only direct child of the refresh layout; the list and, if set, the empty view sit
     * stacked inside it.
     */
    private final FrameLayout mContainer;
    private View mEmptyView;
    private BaseLoadMoreView mLoadMoreFooter;
    private PagingableListener mPagingableListener;
    /**
     * Paging switch; checkLoadMore does nothing while false.
     */
    private boolean mIsLoadMoreEnabled = true;
    /**
     * True from a load-more trigger until the caller ends it; blocks repeat triggers meanwhile.
     */
    private boolean mIsLoadingMore = false;
    private boolean mSwipeEnable = true;
    /**
     * Running total of loaded items, maintained by setCurrentLoadDataCount.
     */
    private int mCurrentLoadDataCount = 0;

    /**
     * Registered on the current adapter; inserts, removes and full changes can change the count,
     * so each rechecks the empty view.
     */
    private final RecyclerView.AdapterDataObserver mEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mRecyclerView = new RecyclerView(context);
        // No overscroll glow at the list ends.
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mContainer.addView(mRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) checkLoadMore(); // a scroll by the user, not the dy=0 call after a layout
            }
        });
    }

    /**
     * The list sits inside a container, so the pull check asks the list itself.
     */
    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer moves from the old adapter to the new one, so changes in a replaced adapter
        // no longer toggle the empty view.
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        // Reflects the new adapter's count at once, including a null adapter.
        updateEmptyView();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void addOnScrollListener(final OnScrollListener listener) {
        // Each call adds another RecyclerView listener; none is removed here.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                listener.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) lm;
                    int first = llm.findFirstVisibleItemPosition();
                    // For example, first 3 and last 7 give 5 visible items.
                    int visible = llm.findLastVisibleItemPosition() - first + 1;
                    listener.onScroll(recyclerView, first, visible, llm.getItemCount());
                }
            }
        });
    }

    /**
     * Shown in place of the list while the adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            mContainer.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView != null) {
            // A view can have only one parent, so it is detached first or addView would throw.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // Added after the list, so it draws on top of it.
            mContainer.addView(emptyView);
        }
        updateEmptyView();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A missing adapter counts as empty.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    public void setLoadMoreFooter(BaseLoadMoreView footer) {
        if (mLoadMoreFooter != null) {
            // The old footer decoration is removed so two footers never draw at once.
            mRecyclerView.removeItemDecoration(mLoadMoreFooter);
        }
        mLoadMoreFooter = footer;
        if (footer != null) {
            mRecyclerView.addItemDecoration(footer);
        }
    }

    public BaseLoadMoreView getLoadMoreFooter() {
        return mLoadMoreFooter;
    }

    public void setPagingableListener(PagingableListener listener) {
        mPagingableListener = listener;
    }

    /**
     * Enables or disables pull to refresh.
     */
    public void setSwipeEnable(boolean enable) {
        mSwipeEnable = enable;
        // Disabling the refresh layout turns off the pull gesture; the flag keeps the value for
        // isSwipeEnable.
        setEnabled(enable);
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public void setOnRefreshComplete() {
        setRefreshing(false);
    }

    public void setOnLoadMoreComplete() {
        setLoadingMore(false);
    }

    /**
     * Ends the current page load. hasMoreItems false stops further load-more callbacks until a
     * later call passes true. needSetSelection is not used by this list.
     */
    public void onFinishLoading(boolean hasMoreItems, boolean needSetSelection) {
        mIsLoadMoreEnabled = hasMoreItems;
        setLoadingMore(false);
        // Rechecks the empty view in case the load left the adapter empty.
        updateEmptyView();
    }

    /**
     * Records the size of the page just loaded (isReset true for the first page); an empty page
     * stops further load-more callbacks.
     */
    public void setCurrentLoadDataCount(boolean isReset, int count) {
        // For example, a first page of 20 with isReset gives 20, then 15 more gives 35, then 0
        // keeps 35 and turns paging off.
        mCurrentLoadDataCount = isReset ? count : mCurrentLoadDataCount + count;
        if (count == 0) {
            // Only a later onFinishLoading(true, ...) turns paging back on.
            mIsLoadMoreEnabled = false;
        }
    }

    /**
     * Scrolls up by one item, so the bottom of the list no longer asks for another page at once.
     */
    public void scrollBackOnePosition() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int last = llm.findLastVisibleItemPosition();
            // Nothing happens when no item or only item 0 is visible; a 200 px tall last item
            // scrolls the list back 200 px.
            View lastView = last > 0 ? llm.findViewByPosition(last) : null;
            if (lastView != null) {
                if (llm.getOrientation() == RecyclerView.VERTICAL) {
                    mRecyclerView.scrollBy(0, -lastView.getHeight());
                } else {
                    mRecyclerView.scrollBy(-lastView.getWidth(), 0);
                }
            }
        }
    }

    private void setLoadingMore(boolean loading) {
        // The flag and the footer are updated together; the footer redraws only when the value
        // changes.
        mIsLoadingMore = loading;
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setLoading(loading);
        }
    }

    private void checkLoadMore() {
        // Skips when paging is off, a load is running, a pull refresh is running or no listener is
        // set.
        if (!mIsLoadMoreEnabled || mIsLoadingMore || isRefreshing() || mPagingableListener == null) {
            return;
        }
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Needs a LinearLayoutManager, or a subclass such as GridLayoutManager, to find the last
        // visible item; an empty list never triggers.
        if (!(lm instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // With 30 items, last visible position 29 triggers and 28 does not.
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            setLoadingMore(true);
            // The flag is set before the callback, so a scroll during the callback cannot trigger
            // a second load.
            mPagingableListener.onLoadMoreItems();
        }
    }

    /**
     * Called once per trigger; until the caller ends the load, no further trigger fires.
     */
    public interface PagingableListener {
        void onLoadMoreItems();
    }

    /**
     * Scroll callbacks of the inner list; onScroll also gives the visible range when the layout
     * manager is a LinearLayoutManager.
     */
    public abstract static class OnScrollListener {
        /**
         * Default no-ops, so a subclass overrides only the callbacks it needs.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScroll(RecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }
}
