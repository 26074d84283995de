// Stand-in for OkGo's com.lzy.okgo.callback.Callback (library not served); written from the app's callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of Request.execute(Callback). convertResponse runs on a background thread; every other
 * method runs on the main thread, in the order onStart, then onSuccess / onCacheSuccess / onError, then onFinish.
 */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** The request failed and a stored response of an earlier success is delivered instead. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}
