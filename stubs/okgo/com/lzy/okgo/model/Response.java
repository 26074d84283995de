// Stand-in for OkGo's com.lzy.okgo.model.Response (library not served); written from the app's callers.
package com.lzy.okgo.model;

import okhttp3.Call;

/** The result handed to callbacks: a converted body, or the exception that stopped the request. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final boolean fromCache;
    private final okhttp3.Response rawResponse;
    private final Call rawCall;

    private Response(T body, Throwable exception, boolean fromCache, Call rawCall, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.fromCache = fromCache;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(boolean fromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(body, null, fromCache, rawCall, rawResponse);
    }

    public static <T> Response<T> error(boolean fromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(null, exception, fromCache, rawCall, rawResponse);
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    /** True when the body was converted without an exception. */
    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Call getRawCall() {
        return rawCall;
    }
}
