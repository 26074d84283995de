// Stand-in for the playing time listener of BaiJiaYun's IBJYVideoPlayer (position and duration in
// milliseconds).
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
