// Stand-in for BaiJiaYun's com.baijiayun.download.DownloadTask: one download (a video, or a
// playback's video and signal file) with its state. There is no video server: a started task
// creates its files empty and finishes, reporting started, progress and finish on the main thread.
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import java.io.File;
import java.io.IOException;

public class DownloadTask {
    /** The target folder's key in DownloadManager. */
    private final String folder;
    private final DownloadModel video;
    private final DownloadModel signal;
    private final Handler handler = new Handler(Looper.getMainLooper());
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
        return video.status == TaskStatus.Finish ? getTotalLength() : 0;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (video.status == TaskStatus.Downloading || video.status == TaskStatus.Finish) return;
        setStatus(TaskStatus.Downloading);
        // Reported after the caller has set its listener.
        handler.post(this::download);
    }

    public void pause() {
        if (video.status != TaskStatus.Downloading) return;
        setStatus(TaskStatus.Pause);
        if (listener != null) listener.onPaused(this);
    }

    public void deleteFiles() {
        new File(video.targetName).delete();
        if (signal != null) new File(signal.targetName).delete();
        DownloadManager.remove(folder, this);
        if (listener != null) listener.onDeleted(this);
    }

    private void download() {
        if (video.status != TaskStatus.Downloading) return;
        if (listener != null) listener.onStarted(this);
        try {
            create(video);
            if (signal != null) create(signal);
        } catch (IOException e) {
            setStatus(TaskStatus.Error);
            if (listener != null) listener.onError(this, new HttpException(-1, e.getMessage()));
            return;
        }
        setStatus(TaskStatus.Finish);
        if (listener != null) {
            listener.onProgress(this);
            listener.onFinish(this);
        }
    }

    private static void create(DownloadModel model) throws IOException {
        File file = new File(model.targetName);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        if (!file.exists() && !file.createNewFile()) throw new IOException("cannot create " + file);
        model.totalLength = file.length();
    }

    private void setStatus(TaskStatus status) {
        video.status = status;
        if (signal != null) signal.status = status;
        DownloadManager.save(folder);
    }
}
