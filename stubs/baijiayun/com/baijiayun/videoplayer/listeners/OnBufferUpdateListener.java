// Stand-in for the buffer progress listener of BaiJiaYun's IBJYVideoPlayer (percent).
package com.baijiayun.videoplayer.listeners;

public interface OnBufferUpdateListener {
    void onBufferedPercentageChange(int percent);
}
