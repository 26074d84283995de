package com.calbenix.callback;

import android.app.Activity;
import android.content.Context;

import com.calbenix.net.JsonCallback;
import com.calbenix.view.loading.ZHLoadingDialog;
import com.lzy.okgo.request.base.Request;

/**
 * JSON callback that shows a loading dialog while the request runs when context is an Activity
 * (an application context such as LibApp cannot show dialogs, so then nothing shows). The
 * subclass handles the result in onSuccess.
 */
public abstract class DialogHttpCallback<T> extends JsonCallback<T> {

    private final Context context;
    private ZHLoadingDialog dialog;

    public DialogHttpCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (!(context instanceof Activity)) return;
        dialog = new ZHLoadingDialog(context);
        dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
