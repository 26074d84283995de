// Stand-in for BaiJiaYun's com.baijiayun.livecore.models.imodels.IMediaModel: one user's media
// stream in a live room (its id, its user, whether audio and video are on).
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livebase.models.imodels.IUserModel;

public interface IMediaModel {
    String getMediaId();

    IUserModel getUser();

    boolean isVideoOn();

    boolean isAudioOn();
}
