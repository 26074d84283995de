// Stand-in for OkGo's com.lzy.okgo.request.base.Request (library not served); written from the app's callers.
// Builds an okhttp3.Request and runs it on the OkGo client, synchronously or with a Callback.
package com.lzy.okgo.request.base;


import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Collects params, file parts, JSON and headers, and buildOkRequest turns them into an
 * okhttp3.Request. execute() runs that request on the calling thread, while execute(Callback) runs
 * it through AsyncRun, which retries, converts 2xx bodies and posts events to the main thread.
 * Only GET and POST exist, and only POST carries a body. OkGo lets each request set its own cache
 * mode and keeps its cache in a database. Here only the global REQUEST_FAILED_READ_CACHE mode is
 * honoured, and each response is stored as a file in the cache directory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    /** System property: when set (e.g. http://127.0.0.1:8080) every request goes to that scheme, host and port. */
    public static final String STUB_SERVER_PROPERTY = "stub.server";
    /** Header carrying the host[:port] the app named when stub.server redirects the request. */
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final long PROGRESS_INTERVAL_MS = 100;

    /** Reports bytes of the request body written so far. Called on the thread that sends the body. */
    public interface UploadProgressListener {
        void onProgress(long currentSize, long totalSize);
    }

    protected final String url;
    protected final String method;
    protected Object tag;
    protected String json;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, FileParam> fileParams = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Converter<T> converter;

    protected static final class FileParam {
        final File file;
        final String fileName;

        FileParam(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** Tag for OkGo.cancelTag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value leaves the param out; the same key again replaces the value. */
    public R params(String key, String value) {
        if (key != null) {
            if (value == null) params.remove(key);
            else params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, char value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    /** A file part of a multipart body (the request becomes multipart/form-data). */
    public R params(String key, File file, String fileName) {
        if (key != null && file != null) fileParams.put(key, new FileParam(file, fileName != null ? fileName : file.getName()));
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** A null value leaves the header out. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Converter used by execute(Callback) (instead of the callback's own) and by OkUpload. */
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    // ------------------------------------------------------------------ building

    private boolean hasBody() {
        return "POST".equals(method);
    }

    /** The okhttp3.Request for this request; throws IllegalArgumentException for a malformed URL. */
    public okhttp3.Request buildOkRequest(UploadProgressListener listener) {
        HttpUrl original = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = original.newBuilder();
        RequestBody body = null;
        if (hasBody()) {
            if (!fileParams.isEmpty()) {
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
                for (Map.Entry<String, FileParam> e : fileParams.entrySet()) {
                    FileParam fp = e.getValue();
                    mb.addFormDataPart(e.getKey(), fp.fileName, RequestBody.create(fp.file, guessMediaType(fp.fileName)));
                }
                body = mb.build();
            } else if (json != null) {
                // With a JSON body the params always go into the query string here. OkGo appends
                // them to the URL only when isSpliceUrl(true) is set, and otherwise leaves them
                // out.
                for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                body = RequestBody.create(json, JSON);
            } else {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
                body = fb.build();
            }
            if (listener != null) body = new ProgressRequestBody(body, listener);
        } else {
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }

        okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
        String stubServer = System.getProperty(STUB_SERVER_PROPERTY);
        // Not part of OkGo: when the stub.server property is set, the scheme, host and port are
        // replaced by that server's. The host the app named is sent in X-Original-Host, so one
        // local server can answer for any host.
        if (stubServer != null && !stubServer.trim().isEmpty()) {
            HttpUrl target = HttpUrl.get(stubServer.trim());
            urlBuilder.scheme(target.scheme()).host(target.host()).port(target.port());
            // the stand-in's JDK server refuses a path that starts with "//" (a host + "/path" in Address)
            urlBuilder.encodedPath(original.encodedPath().replaceAll("/{2,}", "/"));
            String host = original.host();
            if (original.port() != HttpUrl.defaultPort(original.scheme())) host = host + ":" + original.port();
            rb.header(ORIGINAL_HOST_HEADER, host);
        }
        rb.url(urlBuilder.build());
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().getHeaders().entrySet())
            rb.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : headers.getHeaders().entrySet()) rb.header(e.getKey(), e.getValue());
        rb.method(method, body);
        if (tag != null) rb.tag(Object.class, tag);
        return rb.build();
    }

    private static MediaType guessMediaType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        MediaType mt = type == null ? null : MediaType.parse(type);
        return mt != null ? mt : MediaType.parse("application/octet-stream");
    }

    /** A new call on the OkGo client; listener (may be null) gets upload progress of a POST body. */
    public Call newCall(UploadProgressListener listener) {
        return OkGo.getInstance().getOkHttpClient().newCall(buildOkRequest(listener));
    }

    // ------------------------------------------------------------------ running

    /** Runs the request on the calling thread (retrying failed connections) and returns the raw response. */
    public okhttp3.Response execute() throws IOException {
        Call call = newCall(null);
        int retries = OkGo.getInstance().getRetryCount();
        while (true) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (call.isCanceled() || retries-- <= 0) throw e;
                call = call.clone();
            }
        }
    }

    /**
     * Runs the request on a background thread. onStart, then onSuccess / onCacheSuccess / onError, then onFinish
     * are called on the main thread. A non-2xx status is an error; the body is converted only for 2xx.
     * The app hands some requests a callback of another type than the request's (OkGo.get<String> with a
     * callback that parses a model): the callback converts the body, so its type is the one delivered.
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback<?> callback) {
        new AsyncRun((Callback<T>) callback).start();
    }

    private final class AsyncRun implements okhttp3.Callback {
        final Callback<T> callback;
        final Converter<T> convert;
        final boolean useCache;
        String cacheKey;
        int retriesLeft;

        AsyncRun(Callback<T> callback) {
            this.callback = callback;
            this.convert = converter != null ? converter : callback;
            this.useCache = OkGo.getInstance().getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE
                    && fileParams.isEmpty() && !(callback instanceof FileCallback)
                    && OkGo.getInstance().getCacheDir() != null;
            this.retriesLeft = OkGo.getInstance().getRetryCount();
        }

        void start() {
            OkGo.getInstance().runOnMain(() -> callback.onStart(Request.this));
            Call call;
            try {
                final long[] last = {Long.MIN_VALUE / 2};
                call = newCall((current, total) -> {
                    long now = System.nanoTime() / 1_000_000;
                    if (current < total && now - last[0] < PROGRESS_INTERVAL_MS) return;
                    last[0] = now;
                    Progress p = new Progress(null, current, total);
                    OkGo.getInstance().runOnMain(() -> callback.uploadProgress(p));
                });
                if (useCache) cacheKey = cacheKey(call.request());
            } catch (RuntimeException e) {
                failed(null, null, e);
                return;
            }
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (!call.isCanceled() && retriesLeft-- > 0) {
                call.clone().enqueue(this);
                return;
            }
            failed(call, null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            // Any status outside 200–299 fails here and reaches the cache fallback or onError.
            // OkGo's cache policies treat only 404 and codes of 500 and above as network errors,
            // and convert the body for the other codes.
            if (!response.isSuccessful()) {
                response.close();
                failed(call, response, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                return;
            }
            okhttp3.Response forConvert = response;
            try {
                if (useCache && cacheKey != null && response.body() != null) {
                    ResponseBody rb = response.body();
                    byte[] bytes = rb.bytes();
                    MediaType type = rb.contentType();
                    writeCache(cacheKey, response.code(), response.message(), type, bytes);
                    forConvert = response.newBuilder().body(ResponseBody.create(bytes, type)).build();
                }
                T body = convert.convertResponse(forConvert);
                Response<T> result = Response.success(false, body, call, forConvert);
                deliver(() -> callback.onSuccess(result));
            } catch (Throwable t) {
                Response<T> result = Response.error(false, call, forConvert, t);
                deliver(() -> callback.onError(result));
            }
        }

        void failed(Call call, okhttp3.Response rawResponse, Throwable error) {
            if (useCache && cacheKey != null && call != null) {
                okhttp3.Response cached = readCache(cacheKey, call.request());
                if (cached != null) {
                    try {
                        T body = convert.convertResponse(cached);
                        Response<T> result = Response.success(true, body, call, cached);
                        deliver(() -> callback.onCacheSuccess(result));
                        return;
                    } catch (Throwable ignored) {
                        // the stored body no longer converts: report the network error
                    }
                }
            }
            Response<T> result = Response.error(false, call, rawResponse, error);
            deliver(() -> callback.onError(result));
        }

        void deliver(Runnable r) {
            OkGo.getInstance().runOnMain(() -> {
                try {
                    r.run();
                } finally {
                    callback.onFinish();
                }
            });
        }
    }

    // ------------------------------------------------------------------ cache (REQUEST_FAILED_READ_CACHE)

    private String cacheKey(okhttp3.Request request) {
        StringBuilder sb = new StringBuilder(method).append(' ').append(url).append('\n');
        for (Map.Entry<String, String> e : params.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        if (json != null) sb.append(json);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return null;
        }
    }

    private static void writeCache(String key, int code, String message, MediaType type, byte[] bytes) {
        File dir = OkGo.getInstance().getCacheDir();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) return;
        File tmp = new File(dir, key + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(code);
            out.writeUTF(message == null ? "" : message);
            out.writeUTF(type == null ? "" : type.toString());
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        File file = new File(dir, key);
        file.delete();
        tmp.renameTo(file);
    }

    private static okhttp3.Response readCache(String key, okhttp3.Request request) {
        File dir = OkGo.getInstance().getCacheDir();
        if (dir == null) return null;
        File file = new File(dir, key);
        if (!file.isFile()) return null;
        long cacheTime = OkGo.getInstance().getCacheTime();
        if (cacheTime >= 0 && System.currentTimeMillis() - file.lastModified() > cacheTime) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int code = in.readInt();
            String message = in.readUTF();
            String type = in.readUTF();
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return new okhttp3.Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message(message)
                    .body(ResponseBody.create(bytes, type.isEmpty() ? null : MediaType.parse(type)))
                    .build();
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ upload progress

    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;

        ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
