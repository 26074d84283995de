// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// one download (its url, file path, size, progress and status) as the app reads and builds it.
// Besides the library's own members it carries what the app's code expects of it: a public no-arg
// constructor, a status setter, and the int constants and TaskStatus type that LiveReplayActivity
// compares a BaiJiaYun task state with.
package cn.woblog.android.downloader.domain;

import java.io.Serializable;

import cn.woblog.android.downloader.callback.DownloadListener;

public class DownloadInfo implements Serializable {

    // Task state types as LiveReplayActivity compares them with TaskStatus.getType(). They follow the
    // BaiJiaYun task types the app maps elsewhere (CourseDownloadActivity: 0 new, 1 downloading,
    // 2 paused, 3 error, 4 finished, 5 deleted); START and WAITING have no BaiJiaYun type of their own.
    public static final int PREPARE = 0;
    public static final int DOWNLOADING = 1;
    public static final int PAUSE = 2;
    public static final int ERROR = 3;
    public static final int DOWNLOADED = 4;
    public static final int DELETE = 5;
    public static final int START = 6;
    public static final int WAITING = 7;

    /** A task state as a type number (see the constants above). */
    public static class TaskStatus implements Serializable {
        private final int type;

        public TaskStatus(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private String uri;
    private String path;
    private volatile long size;
    private volatile long progress;
    /**
     * 0 not started, 1 preparing, 2 downloading, 3 waiting in the queue, 4 paused, 5 completed,
     * 6 failed, 7 removed (the numbers the app's screens switch on).
     */
    private volatile int status;
    private long createAt;
    private transient volatile DownloadListener downloadListener;

    public DownloadInfo() {
    }

    public String getUri() { return uri; }

    public String getPath() { return path; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public long getProgress() { return progress; }

    public void setProgress(long progress) { this.progress = progress; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public long getCreateAt() { return createAt; }

    public DownloadListener getDownloadListener() { return downloadListener; }

    public void setDownloadListener(DownloadListener downloadListener) { this.downloadListener = downloadListener; }

    public static class Builder {
        private String url;
        private String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.uri = url;
            info.path = path;
            info.createAt = System.currentTimeMillis();
            return info;
        }
    }

    /** Used by the manager to rebuild a stored record. */
    public static DownloadInfo restore(String uri, String path, long size, long progress, int status, long createAt) {
        DownloadInfo info = new DownloadInfo();
        info.uri = uri;
        info.path = path;
        info.size = size;
        info.progress = progress;
        info.status = status;
        info.createAt = createAt;
        return info;
    }
}
