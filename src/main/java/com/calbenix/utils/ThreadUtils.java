package com.calbenix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程切换：主线程执行与后台线程执行
 */
public class ThreadUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService sScheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Runs at once when already on the main thread; otherwise it is posted to the main looper.
     */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runOnUIThreadDelay(Runnable runnable, long delayMillis) {
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Always runs on a pool thread, even when called from a background thread.
     */
    public static void runOnSubThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void runOnSubThreadDelay(Runnable runnable, long delayMillis) {
        sScheduler.schedule(() -> sExecutor.execute(runnable), delayMillis, TimeUnit.MILLISECONDS);
    }
}
