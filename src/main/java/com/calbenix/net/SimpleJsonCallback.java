package com.calbenix.net;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calbenix.Tip;
import com.calbenix.TipType;
import com.calbenix.base.BaseActivity;
import com.calbenix.base.BaseSupportActivity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * JSON callback tied to a screen A (an Activity or a Fragment): while the request runs the
 * screen's loading tip shows (unless showLoading is false), a parsed body goes to onResult and then
 * the successTip (if any) shows, a failure or an empty body shows errorTip (or the network-error
 * tip when loading was shown) and calls afterError. Hooks, in order: afterBefore on start,
 * onResult / afterError / afterCacheError, afterAll at the end of every request.
 */
public abstract class SimpleJsonCallback<T, A> extends JsonCallback<T> {

    protected final A target;
    private final boolean showLoading;
    private final String loadingText;
    private final String successTip;
    private final String errorTip;

    public SimpleJsonCallback(A target) {
        this(target, true, null, null, null);
    }

    public SimpleJsonCallback(A target, boolean showLoading) {
        this(target, showLoading, null, null, null);
    }

    /** Shows the loading tip with loadingText. */
    public SimpleJsonCallback(A target, String loadingText, String successTip, String errorTip) {
        this(target, true, loadingText, successTip, errorTip);
    }

    public SimpleJsonCallback(A target, boolean showLoading, String loadingText, String successTip, String errorTip) {
        this.target = target;
        this.showLoading = showLoading;
        this.loadingText = loadingText;
        this.successTip = successTip;
        this.errorTip = errorTip;
    }

    /** The parsed, non-null body. */
    public abstract void onResult(T result);

    /** Runs when the request starts, after the loading tip. */
    public void afterBefore() {
    }

    /** Runs after a failed request or an empty body. */
    public void afterError() {
    }

    /** Runs after the network failed and the cached body was handed to onResult. */
    public void afterCacheError() {
    }

    /** Runs last, whatever the outcome. */
    public void afterAll() {
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (showLoading) showTip(target, TipType.LOADING, loadingText);
        afterBefore();
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (body == null) {
            failed();
            return;
        }
        onResult(body);
        if (successTip != null) showTip(target, TipType.SUCCESS, successTip);
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        T body = response.body();
        if (body != null) onResult(body);
        afterCacheError();
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        failed();
    }

    private void failed() {
        if (errorTip != null) showTip(target, TipType.ERROR, errorTip);
        else if (showLoading) showTip(target, TipType.ERROR, Tip.NET_ERROR);
        afterError();
    }

    @Override
    public void onFinish() {
        if (showLoading) endLoading(target);
        afterAll();
    }

    /** The Activity behind a screen object: itself, a Fragment's host, a View's context. */
    static Activity hostOf(Object target) {
        if (target instanceof Activity) return (Activity) target;
        if (target instanceof Fragment) return ((Fragment) target).getActivity();
        if (target instanceof View) {
            Context c = ((View) target).getContext();
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    /** Shows a tip on the screen's base activity; without one, SUCCESS and ERROR fall back to a toast. */
    static void showTip(Object target, TipType type, String text) {
        Activity host = hostOf(target);
        if (host instanceof BaseActivity) {
            ((BaseActivity) host).showTip(type, text);
        } else if (host instanceof BaseSupportActivity) {
            ((BaseSupportActivity) host).showTip(type, text);
        } else if (host != null && text != null && (type == TipType.SUCCESS || type == TipType.ERROR)) {
            Toast.makeText(host, text, Toast.LENGTH_SHORT).show();
        }
    }

    static void endLoading(Object target) {
        Activity host = hostOf(target);
        if (host instanceof BaseActivity) {
            ((BaseActivity) host).endLoading();
        } else if (host instanceof BaseSupportActivity) {
            ((BaseSupportActivity) host).endLoading();
        }
    }
}
