package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Download addresses of a chapter: the offline package of a live record, or the copies of a
 * video.
 */
public class CCDownloadBean implements Serializable {
    public RecordBean record;
    public VideoBean video;

    public static class RecordBean implements Serializable {
        public String offlinePackageUrl;
    }

    public static class VideoBean implements Serializable {
        public List<CopyBean> copy;
    }

    public static class CopyBean implements Serializable {
        public String playurl;
    }
}
