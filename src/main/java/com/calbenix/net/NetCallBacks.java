package com.calbenix.net;

import com.lzy.okgo.model.Response;

/**
 * JSON callback without any loading view: a parsed body goes to onResult, an empty body or a
 * failure to onError.
 */
public abstract class NetCallBacks<T> extends JsonCallback<T> {

    public abstract void onResult(T result);

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (body == null) onError(emptyBodyError(response));
        else onResult(body);
    }
}
