// Stand-in for OkServer's com.lzy.okserver.OkUpload (library not served); written from the app's callers.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.upload.UploadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Holds upload tasks by tag and runs them on a thread pool (core size = uploads at a time). */
@SuppressWarnings("rawtypes")
public class OkUpload {
    private static final OkUpload INSTANCE = new OkUpload();

    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "OkUpload");
                t.setDaemon(true);
                return t;
            });
    private final LinkedHashMap<String, UploadTask<?>> tasks = new LinkedHashMap<>();

    private OkUpload() {
    }

    public static OkUpload getInstance() {
        return INSTANCE;
    }

    public static <T> UploadTask<T> request(String tag, Request<T, ? extends Request> request) {
        return new UploadTask<>(tag, request);
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    /** Called by UploadTask.save(). */
    public void addTask(UploadTask<?> task) {
        UploadTask<?> old;
        synchronized (tasks) {
            old = tasks.put(task.tag, task);
        }
        if (old != null && old != task) old.remove();
    }

    /** Starts every saved task that is not already queued, running or finished. */
    public void startAll() {
        for (UploadTask<?> t : snapshot()) t.start();
    }

    /** Cancels and forgets every task (listeners get onRemove). */
    public void removeAll() {
        List<UploadTask<?>> all;
        synchronized (tasks) {
            all = new ArrayList<>(tasks.values());
            tasks.clear();
        }
        for (UploadTask<?> t : all) t.remove();
    }

    private List<UploadTask<?>> snapshot() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.values());
        }
    }
}
