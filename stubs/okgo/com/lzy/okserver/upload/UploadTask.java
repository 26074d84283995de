// Stand-in for OkServer's com.lzy.okserver.upload.UploadTask (library not served); written from the app's callers.
package com.lzy.okserver.upload;


import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkUpload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

/** One queued upload: save() puts it in OkUpload, startAll()/start() runs it on OkUpload's thread pool. */
@SuppressWarnings("rawtypes")
public class UploadTask<T> implements Runnable {
    /**
     * Runs the request once on an OkUpload pool thread, moving the state from WAITING to RUNNING
     * and then to FINISHED or ERROR. Each listener event is posted to the main thread, and the
     * REMOVED state stops any later event. The task and its progress live only in memory here,
     * whereas OkServer also stores them in its upload database when save() is called.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    enum State { NONE, WAITING, RUNNING, FINISHED, ERROR, REMOVED }

    public final String tag;
    private final Request<T, ? extends Request> request;
    private final List<UploadListener<T>> listeners = new CopyOnWriteArrayList<>();
    private volatile State state = State.NONE;
    private volatile Call call;
    private final Progress progress;

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
        this.progress = new Progress(tag, 0, -1);
    }

    public UploadTask<T> register(UploadListener<T> listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    /** Puts the task in OkUpload's list (replacing a task of the same tag), ready for startAll(). */
    public UploadTask<T> save() {
        OkUpload.getInstance().addTask(this);
        return this;
    }

    /** Queues the task on the pool unless it is waiting, running or finished. */
    public synchronized UploadTask<T> start() {
        if (state == State.WAITING || state == State.RUNNING || state == State.FINISHED || state == State.REMOVED) return this;
        state = State.WAITING;
        OkUpload.getInstance().getThreadPool().execute(this);
        return this;
    }

    /** Cancels the upload and tells the listeners (onRemove). */
    public void remove() {
        synchronized (this) {
            state = State.REMOVED;
        }
        Call c = call;
        if (c != null) c.cancel();
        Progress p = snapshot();
        post(() -> {
            for (UploadListener<T> l : listeners) l.onRemove(p);
        });
    }

    @Override
    public void run() {
        synchronized (this) {
            if (state != State.WAITING) return;
            state = State.RUNNING;
        }
        Progress startP = snapshot();
        post(() -> {
            for (UploadListener<T> l : listeners) l.onStart(startP);
        });
        try {
            final long[] last = {Long.MIN_VALUE / 2};
            call = request.newCall((current, total) -> {
                progress.currentSize = current;
                progress.totalSize = total;
                long now = System.nanoTime() / 1_000_000;
                if (current < total && now - last[0] < PROGRESS_INTERVAL_MS) return;
                last[0] = now;
                Progress p = snapshot();
                post(() -> {
                    for (UploadListener<T> l : listeners) l.onProgress(p);
                });
            });
            if (state == State.REMOVED) return;
            okhttp3.Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
            }
            Converter<T> converter = request.getConverter();
            T result = converter == null ? null : converter.convertResponse(response);
            if (converter == null) response.close();
            synchronized (this) {
                if (state == State.REMOVED) return;
                state = State.FINISHED;
            }
            Progress p = snapshot();
            post(() -> {
                for (UploadListener<T> l : listeners) l.onFinish(result, p);
            });
        } catch (Throwable t) {
            android.util.Log.w("OkUpload", "upload " + tag + " failed", t);
            synchronized (this) {
                if (state == State.REMOVED) return;
                state = State.ERROR;
            }
            Progress p = snapshot();
            post(() -> {
                for (UploadListener<T> l : listeners) l.onError(p);
            });
        }
    }

    private Progress snapshot() {
        return new Progress(tag, progress.currentSize, progress.totalSize);
    }

    private static void post(Runnable r) {
        OkGo.getInstance().runOnMain(r);
    }
}
