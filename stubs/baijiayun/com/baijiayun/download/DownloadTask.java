// Stand-in for BaiJiaYun's com.baijiayun.download.DownloadTask: one download (a video, or a
// playback's video and signal file) with its state. There is no video server: a started task
// writes its files STEP_BYTES at a time, one step a second on the main looper, until they reach
// their size (DownloadManager gives each file its size), reporting started, progress, paused and
// finish on the main thread. What is written stays on disk, so a paused task resumes where it stopped.
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadTask {
    private static final int STEP_BYTES = 256 * 1024;
    private static final int STEP_MS = 1000;

    /** The target folder's key in DownloadManager. */
    private final String folder;
    private final DownloadModel video;
    private final DownloadModel signal;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private DownloadListener listener;

    DownloadTask(String folder, DownloadModel video, DownloadModel signal) {
        this.folder = folder;
        this.video = video;
        this.signal = signal;
    }

    public DownloadModel getVideoDownloadInfo() {
        return video;
    }

    public DownloadModel getSignalDownloadInfo() {
        return signal;
    }

    public TaskStatus getTaskStatus() {
        return video.status;
    }

    public long getTotalLength() {
        return video.totalLength + (signal == null ? 0 : signal.totalLength);
    }

    public long getDownloadedLength() {
        return new File(video.targetName).length() + (signal == null ? 0 : new File(signal.targetName).length());
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (video.status == TaskStatus.Downloading || video.status == TaskStatus.Finish) return;
        setStatus(TaskStatus.Downloading);
        // Reported after the caller has set its listener.
        handler.post(() -> {
            if (video.status == TaskStatus.Downloading && listener != null) listener.onStarted(this);
        });
        handler.postDelayed(step, STEP_MS);
    }

    public void pause() {
        if (video.status != TaskStatus.Downloading) return;
        handler.removeCallbacks(step);
        setStatus(TaskStatus.Pause);
        if (listener != null) listener.onPaused(this);
    }

    public void deleteFiles() {
        handler.removeCallbacks(step);
        new File(video.targetName).delete();
        if (signal != null) new File(signal.targetName).delete();
        DownloadManager.remove(folder, this);
        if (listener != null) listener.onDeleted(this);
    }

    private void step() {
        if (video.status != TaskStatus.Downloading) return;
        try {
            int written = write(video, STEP_BYTES);
            if (signal != null) write(signal, STEP_BYTES - written);
        } catch (IOException e) {
            setStatus(TaskStatus.Error);
            if (listener != null) listener.onError(this, new HttpException(-1, e.getMessage()));
            return;
        }
        boolean done = getDownloadedLength() >= getTotalLength();
        if (done) setStatus(TaskStatus.Finish);
        else handler.postDelayed(step, STEP_MS);
        if (listener != null) listener.onProgress(this);
        if (done && listener != null) listener.onFinish(this);
    }

    /** Appends up to max bytes to the model's file, no further than its size; returns how many. */
    private static int write(DownloadModel model, int max) throws IOException {
        File file = new File(model.targetName);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        int n = (int) Math.max(0, Math.min(max, model.totalLength - file.length()));
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[n]);
        }
        return n;
    }

    private void setStatus(TaskStatus status) {
        video.status = status;
        if (signal != null) signal.status = status;
        DownloadManager.save(folder);
    }
}
