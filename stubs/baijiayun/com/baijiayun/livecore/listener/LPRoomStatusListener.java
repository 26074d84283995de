// Stand-in for BaiJiaYun's com.baijiayun.livecore.listener.LPRoomStatusListener: the callbacks of
// entering and staying in a live room.
package com.baijiayun.livecore.listener;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;

public interface LPRoomStatusListener {
    void onLaunchSteps(int step, int totalSteps);

    void onLaunchError(LPError error);

    void onLaunchSuccess(LiveRoom liveRoom);

    void onLivingError(LPError error);

    void onQuitRoom();
}
