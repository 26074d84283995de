// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.imodels.IUserInModel: a user entering the
// room.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

public interface IUserInModel {
    IUserModel getUser();
}
