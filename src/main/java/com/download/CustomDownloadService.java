/*
 * Lazily builds one DownloadManager from the application context on the first call and returns
 * that same instance afterwards; synchronized stops two concurrent first calls from each creating
 * one.
 */
package com.download;

import android.content.Context;

import com.baijiayun.download.DownloadManager;

/**
 * 全应用共用一个课程视频下载管理器（百家云），第一次取用时创建。
 */
public class CustomDownloadService {

    private static DownloadManager sDownloadManager;

    private CustomDownloadService() {
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (sDownloadManager == null) {
            sDownloadManager = new DownloadManager(context.getApplicationContext());
        }
        return sDownloadManager;
    }
}
