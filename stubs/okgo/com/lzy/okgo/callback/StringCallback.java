// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback (library not served); written from the app's callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

/** Delivers the response body as a string. */
public abstract class StringCallback extends AbsCallback<String> {
    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return convert.convertResponse(response);
    }
}
