package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.pulltorefreshview.loadmore.DefaultLoadMoreView;

/**
 * 项目里常用配置的下拉刷新列表：竖向列表、可下拉、底部“正在加载”提示。
 */
public class PullToRefreshRv extends PullToRefreshRecyclerView {

    public PullToRefreshRv(Context context) {
        super(context);
    }

    public PullToRefreshRv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Vertical list with item dividers, pull to refresh and the default footer.
     */
    public void setCommonState() {
        setCommonStateWithNoDivider(0);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Vertical list without dividers; loadMorePadding is the footer height in px, 0 keeps the
     * footer's default.
     */
    public void setCommonStateWithNoDivider(int loadMorePadding) {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setSwipeEnable(true);
        DefaultLoadMoreView footer = new DefaultLoadMoreView(getContext(), getRecyclerView());
        footer.setLoadmoreString("正在加载");
        if (loadMorePadding > 0) {
            footer.setLoadMorePadding(loadMorePadding);
        }
        setLoadMoreFooter(footer);
    }
}
