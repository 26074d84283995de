package com.calbenix.view;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calbenix.utils.ToastUtils;

/**
 * Base layout that calls initViews() from every constructor. Subclass field initializers run only
 * after this constructor returns, so initViews() must not rely on fields they assign.
 */
public abstract class BaseRelativeLayout  extends RelativeLayout {

    protected Context mContext;

    public BaseRelativeLayout(Context context) {
        super(context, null);
        // Set before initViews() so subclasses can use mContext there.
        this.mContext = context;
        initViews();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mContext = context;
        initViews();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    public abstract void initViews();

    /**
     *
     * toastOnUiThread
     * @param msg the message need to show
     * 注释：在UI线程的安全绑定信息
     */
    public void toastOnUiThread(final String msg) {
        // Off the main thread, the toast is posted to this view's queue and shown later on the UI
        // thread; the call returns at once.
        if (!checkOnMainThread()) {
            this.post(new Runnable() {
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        showToast(msg);
    }

    /**
     *
     * toastOnUiThread
     * @param msg the message need to show
     * @param time the toast show time
     */
    public void toastOnUiThread(final String msg, final int time) {
        if (!checkOnMainThread()) {
            this.post(new Runnable() {
                public void run() {
                    showToast(msg, time);
                }
            });
            return;
        }
        showToast(msg,time);
    }

    /**
     *
     * runOnUiThread
     * @param runnable Runnable
     * 注释：在UI线程的安全绑定信息
     */
    public void runOnUiThread(Runnable runnable) {
        if (!checkOnMainThread()) {
            this.post(runnable);
        } else {
            // On the main thread the runnable runs synchronously, before this method returns.
            runnable.run();
        }
    }

    /**
     * showToast
     * @param msg the message need to show
     */
    private void showToast(String msg) {
        // Null or empty messages are dropped with no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showToast(msg);
    }

    /**
     * showToast
     * @param msg the message need to show
     * @param time the toast show time
     */
    private void showToast(String msg, int time) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showToast(msg);
    }

    /**
     * checkOnMainThread
     * @return true when called on the main thread
     * 注释：检查UI线程
     */
    protected boolean checkOnMainThread() {
        // A thread without a Looper gets null here, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
