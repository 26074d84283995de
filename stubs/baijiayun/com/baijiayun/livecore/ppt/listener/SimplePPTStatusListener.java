// Stand-in for BaiJiaYun's com.baijiayun.livecore.ppt.listener.SimplePPTStatusListener: callbacks
// of the live PPT view; the app overrides onPPTViewAttached.
package com.baijiayun.livecore.ppt.listener;

public class SimplePPTStatusListener {
    public SimplePPTStatusListener() {}

    /** Called once the PPT view is attached to a live room. */
    public void onPPTViewAttached() {
    }
}
