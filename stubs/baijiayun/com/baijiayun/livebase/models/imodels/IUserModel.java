// Stand-in for BaiJiaYun's com.baijiayun.livebase.models.imodels.IUserModel: a user in a live room.
package com.baijiayun.livebase.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();
}
