// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the entry point that hands out the one download manager of the process.
package cn.woblog.android.downloader;

import android.content.Context;

import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.DownloaderConfig;
import cn.woblog.android.downloader.core.DownloadManagerImpl;

public class DownloadService {

    private static DownloadManagerImpl sManager;

    /** The first call creates the manager with its config; later calls return the same manager. */
    public static synchronized DownloadManager getDownloadManager(Context context, DownloaderConfig config) {
        if (sManager == null) {
            sManager = new DownloadManagerImpl(context, config != null ? config : new DownloaderConfig());
        }
        return sManager;
    }
}
