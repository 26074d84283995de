// Stand-in for BaiJiaYun's com.baijiayun.download.constant.DownloadType: what a download holds.
package com.baijiayun.download.constant;

public enum DownloadType {
    VIDEO
}
