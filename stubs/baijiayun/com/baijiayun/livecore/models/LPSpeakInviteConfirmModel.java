// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.LPSpeakInviteConfirmModel: an invited
// user's answer. The app reads none of its members.
package com.baijiayun.livecore.models;

public class LPSpeakInviteConfirmModel {
}
