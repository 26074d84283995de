// Stand-in for BaiJiaYun's com.baijiayun.livebase.models.LPSignEnterRoomModel: what the app passes
// to enter a room with a server-made sign (room id, user, sign).
package com.baijiayun.livebase.models;

public class LPSignEnterRoomModel {
    final long roomId;
    final LPUserModel user;
    final String sign;

    public LPSignEnterRoomModel(long roomId, LPUserModel user, String sign) {
        this.roomId = roomId;
        this.user = user;
        this.sign = sign;
    }

    /** The user this model enters as. */
    public LPUserModel getUser() {
        return user;
    }
}
