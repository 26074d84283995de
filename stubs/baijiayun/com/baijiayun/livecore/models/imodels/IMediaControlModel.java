// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.imodels.IMediaControlModel: an answer to a
// speak request or a media control event about a user.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

public interface IMediaControlModel {
    IUserModel getUser();

    boolean isApplyAgreed();
}
