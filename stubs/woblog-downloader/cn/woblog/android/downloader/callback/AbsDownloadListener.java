// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the abstract listener the app subclasses anonymously (every callback is overridden there).
package cn.woblog.android.downloader.callback;

public abstract class AbsDownloadListener implements DownloadListener {
}
