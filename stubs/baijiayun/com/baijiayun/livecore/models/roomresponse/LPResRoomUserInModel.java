// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel: a user
// going on or off stage.
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livebase.models.imodels.IUserModel;

public class LPResRoomUserInModel {
    private final IUserModel user;

    public LPResRoomUserInModel(IUserModel user) {
        this.user = user;
    }

    public IUserModel getUser() {
        return user;
    }

    public String getUserId() {
        return user == null ? null : user.getUserId();
    }
}
