// Stand-in for the error listener of BaiJiaYun's IBJYVideoPlayer.
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.network.HttpException;

public interface OnPlayerErrorListener {
    void onError(HttpException error);
}
