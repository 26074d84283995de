// Stand-in for BaiJiaYun's com.baijiayun.download.DownloadModel: one downloaded file (a video, or a
// playback's signal file) with its path, size, ids and state. The app passes it in Intent extras,
// so it is Serializable.
package com.baijiayun.download;

import com.baijiayun.download.constant.TaskStatus;

import java.io.Serializable;

public class DownloadModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Full path of the file. */
    public String targetName;
    public long totalLength;
    public long videoId;
    public long roomId;
    /** The file name the download was asked for, without path separators. */
    public String videoName;
    public TaskStatus status = TaskStatus.New;
}
