// Stand-in for OkGo's com.lzy.okgo.convert.Converter (library not served); written from the app's callers.
package com.lzy.okgo.convert;

/** Turns a raw OkHttp response into the body type of a request. Runs on a background thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
