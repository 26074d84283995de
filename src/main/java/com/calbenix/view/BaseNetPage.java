/*
 * An abstract FrameLayout that stacks a subclass-supplied content view, a loading view with a
 * progress bar and an error view, and switches between them as the subclass's data stream reports
 * results. Construction builds the three views, then showPage subscribes to getEmitter on an io
 * thread and handles items on the main thread. Each data item is recorded in mStates, and a
 * NetCompleteBean item settles the page, with ERROR winning if any recorded item failed. Settling
 * runs a 200 ms finishing animation on the progress bar, then shows the matching view, notifies
 * the listener and resets state. Tapping retry resets, restarts the loading animation and calls
 * onReloadClick.
 */
package com.calbenix.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbenix.NetErrorBean;
import com.calbenix.NetPageState;
import com.calbenix.interview.R;
import com.calbenix.model.NetCompleteBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 规范网络状态页面
 */
public abstract class BaseNetPage extends FrameLayout {
    /**
     * 成功布局
     */
    private View mSuccessView;
    /**
     * 加载布局
     */
    private View mLoadingView;
    /**
     * 错误布局
     */
    private View mErrorView;
    /**
     * 集合的大小为0，表示没有请求数据，所以是啥也不显示
     * 集合的大小为1，代表执行过一次请求，可能是成功，也可能是失败
     * 集合的大小为2，代表执行过两次请求
     */
    private List<NetPageState> mStates = new ArrayList<>();
    /**
     * 当前状态
     */
    private NetPageState mCurrentState = NetPageState.LOADING;
    /**
     * 开始的动画
     */
    private ValueAnimator mStartValueAnimator;
    /**
     * 结束的动画
     */
    private ValueAnimator mEndValueAnimator;
    /**
     * 结束的透明度动画
     */
    private ObjectAnimator mEndAlphaAnimator;
    /**
     * 结束的动画集合
     */
    private AnimatorSet mEndAnimatorSet;
    /**
     * 进度
     */
    private ProgressBar mPbLoading;
    /**
     * 标题内容
     */
    private String mTitleText;
    /**
     * 标题返回键
     */
    private boolean mHasBack;
    /**
     * 返回按钮点击事件回调
     */
    private OnTitleBackClickListener mOnTitleBackClickListener;
    /**
     * 网络状态变化回调
     */
    private OnNetStateChangeListener mListener;

    /**
     * The subscription made in showPage, kept so DestroyData can dispose it.
     */
    private Disposable mDisposable;


    public BaseNetPage(Context context) {
        this(context, null);
    }

    public BaseNetPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * initView runs inside this constructor, so createSuccessView and the other overridable
     * factories execute before the subclass's field initializers and constructor body and must not
     * depend on them.
     */
    public BaseNetPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The success view is built first so mHasBack and mTitleText are read from it before the
     * loading and error views copy its title bar.
     */
    private void initView() {
        //把成功的布局加进来，需要把这个成功的布局暴露给我们的子类
        if (mSuccessView == null) {
            mSuccessView = createSuccessView();
            View viewById = mSuccessView.findViewById(R.id.iv_back);
            // The other pages show a back arrow only when the success view has a visible iv_back.
            mHasBack = viewById != null && viewById.getVisibility() == View.VISIBLE;
            TextView tvTitle = mSuccessView.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                mTitleText = tvTitle.getText().toString();
            }
        }
        if (mLoadingView == null) {
            mLoadingView = createLoadingView();
        }
        if (mErrorView == null) {
            mErrorView = createErrorView();
        }

        // In a FrameLayout later children draw on top, so the error view lies above loading, which
        // lies above success; all three stay visible until changePageState runs in onSubscribe.
        addView(mSuccessView);
        addView(mLoadingView);
        addView(mErrorView);
        //设置错误页面点击重试
        mErrorView.findViewById(R.id.tv_base_net_page_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                resetState();
                // Cancelling the end animator stops it from reaching 1000 and switching pages
                // after this reset.
                if (mEndValueAnimator != null) {
                    mEndValueAnimator.cancel();
                }
                // mCurrentState is LOADING after the reset, so this brings the loading view back.
                changePageState();
                //开启动画
                mStartValueAnimator.start();
                onReloadClick(v);

            }
        });
        //显示页面
        showPage();
    }

    private void showPage() {
        //数据请求成功之后，改变页面UI
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // The subclass emits data items and then a NetCompleteBean to settle the
                        // page; items alone never change what is shown.
                        getEmitter(emitter);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the constructing thread during the subscribe call,
                        // before any item arrives.
                        mDisposable = d;
                        //开启动画
                        mStartValueAnimator.start();
                        changePageState();
                    }

                    @Override
                    public void onNext(Object o) {

                        //判断返回的数据类型，成功还是失败
                        checkNetData(o);
                        if (o instanceof NetCompleteBean) {
                            // A completion with no recorded items leaves the loading page up.
                            if (mStates.size() == 0) {
                                return;
                            }
                            // A single ERROR anywhere decides the result: [SUCCESS, ERROR] shows
                            // the error page.
                            for (NetPageState state : mStates) {
                                if (state == NetPageState.ERROR) {
                                    mCurrentState = NetPageState.ERROR;
                                    mStartValueAnimator.cancel();
                                    break;
                                }
                            }
                            // Only a still-LOADING state becomes SUCCESS, so an ERROR found above
                            // is kept.
                            if (mCurrentState == NetPageState.LOADING) {
                                mCurrentState = NetPageState.SUCCESS;
                                mStartValueAnimator.cancel();
                            }
                            changePageState();
                        }
                    }

                    // An error from getEmitter ends the stream and shows the error page.
                    @Override
                    public void onError(Throwable e) {
                        mCurrentState = NetPageState.ERROR;
                        mStartValueAnimator.cancel();
                        changePageState();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 重置
     */
    private void resetState() {
        // Also called after each page switch, so recorded states and progress never carry over to
        // the next load.
        mStates.clear();
        mCurrentState = NetPageState.LOADING;
        mPbLoading.setProgress(0);
        mStartValueAnimator.cancel();
    }

    /**
     * 销毁动画
     */
    public void DestroyData() {
        // Meant for the owner to call when the page goes away; the end animators stay null until a
        // first result has settled the page.
        if (mEndAnimatorSet != null) {
            mEndAnimatorSet.cancel();
        }
        if (mStartValueAnimator != null) {
            mStartValueAnimator.cancel();
        }
        if (mEndValueAnimator != null) {
            mEndValueAnimator.cancel();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 检查网络数据请求是否成功
     *
     * @param o 成功就成功，失败就走失败
     */
    private void checkNetData(Object o) {
        // The completion marker records nothing; it only triggers the decision in onNext.
        if (o instanceof NetCompleteBean) {
            return;
        }
        if (o instanceof NetErrorBean) {
            mStates.add(NetPageState.ERROR);
        } else if (o instanceof List) {//判断是不是一个集合，这个可以根据项目需要来，或者单独抽取出来
            mStates.add(NetPageState.SUCCESS);
        } else {
            mStates.add(NetPageState.SUCCESS);
        }
    }


    /**
     * 刷新UI页面，加载页面，正常页面和重试页面
     */
    private void changePageState() {
        // ERROR and SUCCESS both go through hideLoadingView, and the visible page changes only
        // when its animation ends.
        switch (mCurrentState) {
            case ERROR://加载错误页面
            case SUCCESS://加载成功页面
                hideLoadingView();
                break;
            case LOADING://当前是加载页面

                // The listener hears LOADING at once, while ERROR and SUCCESS are reported only
                // after the finishing animation.
                mLoadingView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.INVISIBLE);
                mSuccessView.setVisibility(View.INVISIBLE);
                //通知网络状态变化
                if (mListener != null) {
                    mListener.onNetStateChange(NetPageState.LOADING);
                }
                break;
        }
    }

    /**
     * 隐藏加载页面
     */
    private void hideLoadingView() {
        //加载完毕后，那进度条瞬间就走完了
        mEndValueAnimator = ValueAnimator.ofInt(mPbLoading.getProgress(), 1000);
        // Runs from the current progress, for example 450, up to 1000, past the loading animator's
        // ceiling of 900, so the bar visibly completes.
        mEndValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取动画的值之后，设置到进度条里面
                mPbLoading.setProgress((Integer) animation.getAnimatedValue());
                //当动画执行完毕，让其他两个页面显示
                if ((Integer) animation.getAnimatedValue() == 1000) {
                    // The switch happens only on the exact final value 1000, which a cancelled
                    // animator does not deliver, so cancelling first prevents it.
                    switch (mCurrentState) {
                        case ERROR:
                            mErrorView.setVisibility(VISIBLE);
                            mSuccessView.setVisibility(INVISIBLE);
                            mLoadingView.setVisibility(INVISIBLE);
                            if (mListener != null) {
                                mListener.onNetStateChange(NetPageState.ERROR);
                            }
                            break;
                        case SUCCESS:
                            mErrorView.setVisibility(INVISIBLE);
                            mLoadingView.setVisibility(INVISIBLE);
                            mSuccessView.setVisibility(VISIBLE);
                            if (mListener != null) {
                                mListener.onNetStateChange(NetPageState.SUCCESS);
                            }
                            break;
                    }
                    // Resets mCurrentState to LOADING, but the page just shown stays visible until
                    // changePageState runs again.
                    resetState();
                }
            }
        });
        //透明度动画
        mEndAlphaAnimator = ObjectAnimator.ofFloat(mPbLoading, "Alpha", 1f, 0.8f);
        //一起播放
        mEndAnimatorSet = new AnimatorSet();
        // Both animators share the 200 ms duration set on the set.
        mEndAnimatorSet.playTogether(mEndValueAnimator, mEndAlphaAnimator);
        mEndAnimatorSet.setDuration(200);
        mEndAnimatorSet.start();

    }

    /**
     * 对外提供网络状态变化监听事件
     *
     * @param listener 网络状态变化回调
     */
    public void setOnNetStateChangeListener(OnNetStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * 网络状态变化接口
     */
    public interface OnNetStateChangeListener {
        /**
         * 网络状态变化回调
         *
         * @param state 网络状态
         */
        void onNetStateChange(NetPageState state);
    }

    /**
     * 子类实现的创建successView这个页面的代码
     *
     * @return 成功页面
     */
    public abstract View createSuccessView();

    /**
     * 获取当前页面状态,成功还是错误
     *
     * @param emitter 用于发送网络数据的发射器
     */
    public abstract void getEmitter(ObservableEmitter<Object> emitter);

    /**
     * 错误点击回调
     *
     * @param v 被点击的控件
     */
    public abstract void onReloadClick(View v);

    /**
     * 创建错误页面
     *
     * @return 页面
     */

    public View createErrorView() {
        // Inflated against this layout for its layout params but not attached; initView adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.page_net_error, this, false);
        // The title bar is set up only when the success view had title text or a visible back
        // arrow; both are known by now because the success view is built first.
        if (!TextUtils.isEmpty(mTitleText) || mHasBack) {
            initTitleView(view);
        }
        // Re-hides the back arrow when the success page has none, undoing the VISIBLE set in
        // initTitleView.
        if (mHasBack) {
            view.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        }
        return view;
    }

    public View createLoadingView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.page_net_loading, this, false);
        mPbLoading = view.findViewById(R.id.pb_page_net_loading);
        //进度条变化动画
        mStartValueAnimator = ValueAnimator.ofInt(0, 900);
        mStartValueAnimator.setDuration(10 * 1000);
        mStartValueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        mStartValueAnimator.start();
        mStartValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //给进度条设置进度
                mPbLoading.setProgress((Integer) animation.getAnimatedValue());
            }
        });

        if (!TextUtils.isEmpty(mTitleText) || mHasBack) {
            initTitleView(view);
        }
        if (mHasBack) {
            view.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Expects the layout to contain rl_title_layout, iv_back and tv_title_text.
     */
    private void initTitleView(View view) {
        if (view instanceof ViewGroup) {
            view.findViewById(R.id.rl_title_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTitleBackClickListener != null) {
                        mOnTitleBackClickListener.onBackClick(v);
                    }
                }
            });
            TextView title = view.findViewById(R.id.tv_title_text);
            title.setText(mTitleText);
        }
    }

    /**
     * The listener is read at click time, so it may be set after construction and serves both the
     * loading and error title bars.
     */
    public void setOnTitleBackClickListener(OnTitleBackClickListener listener) {
        mOnTitleBackClickListener = listener;
    }

    public interface OnTitleBackClickListener {
        void onBackClick(View v);
    }


}
