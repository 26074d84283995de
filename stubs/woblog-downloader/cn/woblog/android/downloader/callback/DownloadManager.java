// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the download manager the app gets from DownloadService.getDownloadManager(context, config).
package cn.woblog.android.downloader.callback;

import java.util.List;

import cn.woblog.android.downloader.domain.DownloadInfo;

public interface DownloadManager {

    /** Queues a new download of info's uri into info's path. */
    void download(DownloadInfo downloadInfo);

    /** Stops a running or waiting download; the bytes written so far are kept. */
    void pause(DownloadInfo downloadInfo);

    /** Queues a paused or failed download again; it continues from the bytes already written. */
    void resume(DownloadInfo downloadInfo);

    /** Stops the download, deletes its file and forgets its record. */
    void remove(DownloadInfo downloadInfo);

    /** Every known download that has not completed. */
    List<DownloadInfo> findAllDownloading();

    /** Every completed download. */
    List<DownloadInfo> findAllDownloaded();
}
