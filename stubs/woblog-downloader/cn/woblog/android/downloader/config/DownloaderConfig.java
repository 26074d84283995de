// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the downloader settings the app sets in InterviewApplication.initDownloader().
package cn.woblog.android.downloader.config;

public class DownloaderConfig {

    /** How many downloads run at the same time; the rest wait in the queue. */
    private int downloadThread = 1;
    /** Connections per download. Each download here uses one connection (the app sets 1). */
    private int eachDownloadThread = 1;
    /** Milliseconds. */
    private int connectTimeout = 10_000;
    /** Milliseconds. */
    private int readTimeout = 10_000;
    /** How many times a failed transfer is tried again before the download reports an error. */
    private int retryDownloadCount = 0;

    public int getDownloadThread() { return downloadThread; }

    public void setDownloadThread(int downloadThread) { this.downloadThread = downloadThread; }

    public int getEachDownloadThread() { return eachDownloadThread; }

    public void setEachDownloadThread(int eachDownloadThread) { this.eachDownloadThread = eachDownloadThread; }

    public int getConnectTimeout() { return connectTimeout; }

    public void setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; }

    public int getReadTimeout() { return readTimeout; }

    public void setReadTimeout(int readTimeout) { this.readTimeout = readTimeout; }

    public int getRetryDownloadCount() { return retryDownloadCount; }

    public void setRetryDownloadCount(int retryDownloadCount) { this.retryDownloadCount = retryDownloadCount; }
}
