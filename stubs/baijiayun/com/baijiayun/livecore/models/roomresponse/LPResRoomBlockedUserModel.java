// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel: a
// user muted in chat. The app reads none of its members.
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomBlockedUserModel {
}
