// Stand-in for BaiJiaYun's com.baijiayun.playback.mocklive.LPLaunchListener: the callbacks of
// entering a playback room.
package com.baijiayun.playback.mocklive;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.playback.PBRoom;

public interface LPLaunchListener {
    void onLaunchSteps(int step, int totalSteps);

    void onLaunchError(LPError error);

    void onLaunchSuccess(PBRoom room);
}
