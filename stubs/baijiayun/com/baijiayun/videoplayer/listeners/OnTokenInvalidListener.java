// Stand-in for the invalid-token listener of BaiJiaYun's IBJYVideoPlayer. Tokens are not checked
// here, so it is never called.
package com.baijiayun.videoplayer.listeners;

public interface OnTokenInvalidListener {
    void onTokenInvalid(int code, String message);
}
