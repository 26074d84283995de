package com.calbenix.net;

import android.content.Context;

import com.calbenix.view.loading.ZHLoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * JSON callback that shows a ZHLoadingDialog on context while the request runs (when
 * showLoading); a parsed body goes to onResult, an empty body or a failure to onError.
 */
public abstract class ZhLoadingCallBack<T> extends JsonCallback<T> {

    private final Context context;
    private final boolean showLoading;
    private ZHLoadingDialog dialog;

    public ZhLoadingCallBack(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onResult(T result);

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (!showLoading || context == null) return;
        try {
            dialog = new ZHLoadingDialog(context);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (body == null) onError(emptyBodyError(response));
        else onResult(body);
    }

    @Override
    public void onFinish() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }
}
