// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.listeners.OnBufferingListener.
package com.baijiayun.videoplayer.listeners;

public interface OnBufferingListener {
    void onBufferingStart();

    void onBufferingEnd();
}
