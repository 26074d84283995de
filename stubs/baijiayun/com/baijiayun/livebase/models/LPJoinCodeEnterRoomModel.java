// Stand-in for BaiJiaYun's com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel: what the app
// passes to enter a room with a join code (code, nick name, avatar, role).
package com.baijiayun.livebase.models;

import com.baijiayun.livebase.context.LPConstants;

public class LPJoinCodeEnterRoomModel {
    final String code;
    final String name;
    final String avatar;
    final LPConstants.LPUserType type;

    public LPJoinCodeEnterRoomModel(String code, String name, String avatar, LPConstants.LPUserType type) {
        this.code = code;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    /** The user this model enters as. With no server to look the code up, the code is its user id. */
    public LPUserModel toUser() {
        LPUserModel user = new LPUserModel();
        user.setUserId(code);
        user.setNumber(code);
        user.setName(name);
        user.setAvatar(avatar);
        user.setType(type);
        return user;
    }
}
