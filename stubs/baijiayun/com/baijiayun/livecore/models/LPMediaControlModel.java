// Stand-in for the speak-response records of BaiJiaYun's live room (IMediaControlModel): whether a
// user's request to speak was agreed.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;

public class LPMediaControlModel implements IMediaControlModel {
    private final IUserModel user;
    private final boolean applyAgreed;

    public LPMediaControlModel(IUserModel user, boolean applyAgreed) {
        this.user = user;
        this.applyAgreed = applyAgreed;
    }

    @Override
    public IUserModel getUser() {
        return user;
    }

    @Override
    public boolean isApplyAgreed() {
        return applyAgreed;
    }
}
