// Stand-in for OkGo's com.lzy.okgo.OkGo (library not served); written from the app's callers.
// Requests run through the served OkHttp 4 client; callbacks are delivered on the Android main thread.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private volatile Context context;
    private volatile OkHttpClient okHttpClient;
    private volatile CacheMode cacheMode = CacheMode.NO_CACHE;
    private volatile long cacheTime = -1;
    private volatile int retryCount = 0;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private volatile Handler mainHandler;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Keeps the application context (used for the response cache). Calling it again changes nothing else. */
    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                if (okHttpClient == null) okHttpClient = new OkHttpClient();
                client = okHttpClient;
            }
        }
        return client;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode == null ? CacheMode.NO_CACHE : mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** How long a stored response stays usable, in ms; CacheEntity.CACHE_NEVER_EXPIRE (-1) for ever. */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** Extra attempts after a failed connection (not after an HTTP error status or a cancel). */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Headers sent with every request; a request's own header of the same name wins. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.put(commonHeaders);
        }
        return copy;
    }

    /** Cancels every queued or running call whose request was given this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Folder of the response cache, or null before init. */
    public File getCacheDir() {
        Context c = context;
        return c == null ? null : new File(c.getCacheDir(), "okgo-cache");
    }

    /** Runs r on the main thread: at once when already there, else posted. */
    public void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
            return;
        }
        Handler h = mainHandler;
        if (h == null) {
            synchronized (this) {
                if (mainHandler == null) mainHandler = new Handler(main);
                h = mainHandler;
            }
        }
        h.post(r);
    }
}
