package com.calbenix.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbenix.NetPageState;
import com.calbenix.Tip;

/**
 * A screen whose content depends on a request: the content view (onCreateSuccessView) shows
 * unless setNetError put the error page over it; tapping the error page calls onReload. After
 * the content is built, initView then initData run (initData usually sends the request).
 */
public abstract class BaseNetActivity extends BaseActivity {

    private View mSuccessView;
    private TextView mErrorView;

    /** The screen's content. */
    public abstract View onCreateSuccessView();

    public abstract void initView();

    public abstract void initData();

    /** The error page was tapped: request again. */
    public abstract void onReload(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mSuccessView = onCreateSuccessView();
        root.addView(mSuccessView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mErrorView = new TextView(this);
        mErrorView.setText(Tip.NET_ERROR + "，点击重试");
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setOnClickListener(this::onReload);
        root.addView(mErrorView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        showState(NetPageState.SUCCESS);
        initView();
        initData();
    }

    /** Data arrived; returns this so the caller can go on with setNetComplete(). */
    public BaseNetActivity onNetNext(Object data) {
        showState(NetPageState.SUCCESS);
        return this;
    }

    /** Shows the content (hides the error page). */
    public void setNetComplete() {
        showState(NetPageState.SUCCESS);
    }

    /** Shows the error page over the content. */
    public void setNetError() {
        showState(NetPageState.ERROR);
    }

    private void showState(NetPageState state) {
        mErrorView.setVisibility(state == NetPageState.ERROR ? View.VISIBLE : View.GONE);
        mSuccessView.setVisibility(state == NetPageState.ERROR ? View.INVISIBLE : View.VISIBLE);
    }
}
