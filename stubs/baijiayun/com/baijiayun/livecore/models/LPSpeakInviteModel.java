// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.LPSpeakInviteModel: an invitation to speak
// (invite 1) or its withdrawal (0), addressed to a user id.
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel {
    private final int invite;
    private final String to;

    public LPSpeakInviteModel(int invite, String to) {
        this.invite = invite;
        this.to = to;
    }

    public int getInvite() {
        return invite;
    }

    public String getTo() {
        return to;
    }
}
