// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the download manager. Downloads run with OkHttp on a fixed pool of background threads (the config's
// downloadThread), one connection each; a resumed download continues with an HTTP Range request.
// Listener callbacks are posted to the main thread. Records are kept in memory, keyed by file path,
// and in a small SQLite table so they survive a restart.
package cn.woblog.android.downloader.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cn.woblog.android.downloader.callback.DownloadListener;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.DownloaderConfig;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManagerImpl implements DownloadManager {

    private static final String TAG = "DownloadManager";

    // DownloadInfo.status values, as the app's screens read them.
    private static final int STATUS_NONE = 0;
    private static final int STATUS_PREPARE = 1;
    private static final int STATUS_DOWNLOADING = 2;
    private static final int STATUS_WAIT = 3;
    private static final int STATUS_PAUSED = 4;
    private static final int STATUS_COMPLETED = 5;
    private static final int STATUS_ERROR = 6;
    private static final int STATUS_REMOVED = 7;

    /** Least time between two onDownloading callbacks of one download. */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final int retryCount;
    private final DownloadStore store;

    /** Every known download by file path, oldest first. Guarded by this. */
    private final Map<String, DownloadInfo> records = new LinkedHashMap<>();
    /** Queued or running downloads by file path. Guarded by this. */
    private final Map<String, Task> tasks = new HashMap<>();

    public DownloadManagerImpl(Context context, DownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(DownloadManagerImpl::toStubServer)
                .build();
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(Math.max(1, config.getDownloadThread()), r -> {
            Thread t = new Thread(r, "downloader-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        retryCount = Math.max(0, config.getRetryDownloadCount());
        store = context != null ? new DownloadStore(context.getApplicationContext() != null
                ? context.getApplicationContext() : context) : null;
        if (store != null) {
            try {
                for (DownloadInfo info : store.loadAll()) {
                    // Nothing runs after a restart: unfinished downloads come back paused.
                    int s = info.getStatus();
                    if (s == STATUS_PREPARE || s == STATUS_DOWNLOADING || s == STATUS_WAIT) {
                        info.setStatus(STATUS_PAUSED);
                    }
                    records.put(info.getPath(), info);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot read the download records", e);
            }
        }
    }

    @Override
    public void download(DownloadInfo info) {
        if (info == null) return;
        if (info.getPath() == null || info.getUri() == null) {
            info.setStatus(STATUS_ERROR);
            post(info, l -> l.onDownloadFailed(new DownloadException(DownloadException.CODE_BAD_REQUEST,
                    "a download needs a url and a path", null)));
            return;
        }
        Task old;
        synchronized (this) {
            // A new download of the same file replaces whatever was there.
            old = tasks.remove(info.getPath());
            if (old != null) old.cancel();
            info.setProgress(0);
            info.setSize(0);
            records.remove(info.getPath());
            records.put(info.getPath(), info);
            enqueue(info);
        }
    }

    @Override
    public void pause(DownloadInfo info) {
        if (info == null || info.getPath() == null) return;
        DownloadInfo record;
        synchronized (this) {
            Task task = tasks.remove(info.getPath());
            if (task == null) return;
            task.cancel();
            record = task.info;
            record.setStatus(STATUS_PAUSED);
            if (record != info) {
                info.setStatus(STATUS_PAUSED);
                info.setProgress(record.getProgress());
                info.setSize(record.getSize());
            }
        }
        save(record);
        post(record, DownloadListener::onPaused);
        if (record != info) post(info, DownloadListener::onPaused);
    }

    @Override
    public void resume(DownloadInfo info) {
        if (info == null || info.getPath() == null || info.getUri() == null) return;
        synchronized (this) {
            if (tasks.containsKey(info.getPath())) return;
            DownloadInfo record = records.get(info.getPath());
            if (record != null && record != info) {
                // The caller's object takes over the record (it may be a copy, e.g. from a Serializable bean).
                info.setProgress(Math.max(info.getProgress(), record.getProgress()));
                info.setSize(Math.max(info.getSize(), record.getSize()));
            }
            records.put(info.getPath(), info);
            enqueue(info);
        }
    }

    @Override
    public void remove(DownloadInfo info) {
        if (info == null || info.getPath() == null) return;
        DownloadInfo record;
        synchronized (this) {
            Task task = tasks.remove(info.getPath());
            if (task != null) task.cancel();
            record = records.remove(info.getPath());
            info.setStatus(STATUS_REMOVED);
            if (record != null) record.setStatus(STATUS_REMOVED);
        }
        File file = new File(info.getPath());
        if (file.exists() && !file.delete()) Log.w(TAG, "cannot delete " + file);
        if (store != null) {
            try {
                store.delete(info.getPath());
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot delete the download record", e);
            }
        }
        post(info, DownloadListener::onRemoved);
        if (record != null && record != info) post(record, DownloadListener::onRemoved);
    }

    @Override
    public synchronized List<DownloadInfo> findAllDownloading() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : records.values()) {
            if (info.getStatus() != STATUS_COMPLETED && info.getStatus() != STATUS_REMOVED) list.add(info);
        }
        return list;
    }

    @Override
    public synchronized List<DownloadInfo> findAllDownloaded() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : records.values()) {
            if (info.getStatus() == STATUS_COMPLETED) list.add(info);
        }
        return list;
    }

    /** Called with the lock held. */
    private void enqueue(DownloadInfo info) {
        Task task = new Task(info);
        tasks.put(info.getPath(), task);
        info.setStatus(STATUS_WAIT);
        save(info);
        post(info, DownloadListener::onWaited);
        task.future = executor.submit(task);
    }

    private void save(DownloadInfo info) {
        if (store == null) return;
        try {
            store.save(info);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot save the download record", e);
        }
    }

    private interface Callback {
        void call(DownloadListener listener);
    }

    /** Runs the callback on the main thread with the listener the download has at that moment. */
    private void post(DownloadInfo info, Callback callback) {
        mainHandler.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) callback.call(listener);
        });
    }

    private class Task implements Runnable {
        final DownloadInfo info;
        volatile boolean cancelled;
        volatile Future<?> future;
        volatile Call call;

        Task(DownloadInfo info) {
            this.info = info;
        }

        void cancel() {
            cancelled = true;
            Future<?> f = future;
            if (f != null) f.cancel(false);
            Call c = call;
            if (c != null) c.cancel();
        }

        @Override
        public void run() {
            synchronized (DownloadManagerImpl.this) {
                if (cancelled) return;
                info.setStatus(STATUS_PREPARE);
            }
            save(info);
            post(info, DownloadListener::onStart);
            DownloadException failure = null;
            for (int attempt = 0; ; attempt++) {
                try {
                    transfer();
                    break;
                } catch (DownloadException e) {
                    failure = e;
                    break;
                } catch (IOException e) {
                    if (cancelled) return;
                    if (attempt < retryCount) {
                        Log.w(TAG, "download of " + info.getUri() + " broke off, trying again", e);
                        continue;
                    }
                    failure = new DownloadException(DownloadException.CODE_NETWORK, e.getMessage(), e);
                    break;
                }
            }
            synchronized (DownloadManagerImpl.this) {
                if (cancelled) return;
                tasks.remove(info.getPath());
                info.setStatus(failure == null ? STATUS_COMPLETED : STATUS_ERROR);
            }
            save(info);
            if (failure == null) {
                long progress = info.getProgress();
                long size = info.getSize();
                post(info, l -> l.onDownloading(progress, size));
                post(info, DownloadListener::onDownloadSuccess);
            } else {
                DownloadException e = failure;
                post(info, l -> l.onDownloadFailed(e));
            }
        }

        private void transfer() throws IOException, DownloadException {
            File file = new File(info.getPath());
            long offset = Math.min(info.getProgress(), file.exists() ? file.length() : 0);
            Request.Builder request = new Request.Builder().url(info.getUri());
            if (offset > 0) request.header("Range", "bytes=" + offset + "-");
            Call c;
            try {
                c = client.newCall(request.build());
            } catch (IllegalArgumentException e) {
                throw new DownloadException(DownloadException.CODE_BAD_REQUEST, e.getMessage(), e);
            }
            call = c;
            if (cancelled) return;
            try (Response response = c.execute()) {
                if (!response.isSuccessful()) {
                    throw new DownloadException(DownloadException.CODE_HTTP,
                            "HTTP " + response.code() + " for " + info.getUri(), null);
                }
                if (response.code() != 206) offset = 0;
                ResponseBody body = response.body();
                long length = body.contentLength();
                info.setSize(length >= 0 ? offset + length : 0);
                info.setProgress(offset);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                RandomAccessFile out;
                try {
                    out = new RandomAccessFile(file, "rw");
                } catch (FileNotFoundException e) {
                    throw new DownloadException(DownloadException.CODE_FILE, e.getMessage(), e);
                }
                synchronized (DownloadManagerImpl.this) {
                    if (cancelled) {
                        out.close();
                        return;
                    }
                    info.setStatus(STATUS_DOWNLOADING);
                }
                try (RandomAccessFile raf = out; InputStream in = body.byteStream()) {
                    raf.setLength(offset);
                    raf.seek(offset);
                    byte[] buffer = new byte[16 * 1024];
                    long done = offset;
                    long lastNotify = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) return;
                        raf.write(buffer, 0, n);
                        done += n;
                        info.setProgress(done);
                        long now = System.currentTimeMillis();
                        if (now - lastNotify >= PROGRESS_INTERVAL_MS) {
                            lastNotify = now;
                            long progress = done;
                            long size = info.getSize();
                            post(info, l -> l.onDownloading(progress, size));
                        }
                    }
                    if (info.getSize() <= 0) info.setSize(done);
                }
            }
        }
    }

    /** As the OkGo stand-in does: with -Dstub.server set, every download goes to that server (the app's host in
     *  X-Original-Host), so files the app fetches come from the stand-in server. */
    private static okhttp3.Response toStubServer(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String stub = System.getProperty("stub.server");
        // Unlike the real library, which always fetches the download's own url, this stub can
        // redirect downloads. If the stub.server property is unset or blank, the request goes out
        // unchanged. If it is set, only the scheme, host and port are replaced with the
        // property's, and the path and query are kept. The app's host travels in X-Original-Host,
        // with its port added when it is not the scheme's default (for example "host:8080").
        if (stub == null || stub.trim().isEmpty()) return chain.proceed(request);
        okhttp3.HttpUrl original = request.url();
        okhttp3.HttpUrl target = okhttp3.HttpUrl.get(stub.trim());
        String host = original.host();
        if (original.port() != okhttp3.HttpUrl.defaultPort(original.scheme())) host = host + ":" + original.port();
        return chain.proceed(request.newBuilder().header("X-Original-Host", host)
                .url(original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
    }
}
