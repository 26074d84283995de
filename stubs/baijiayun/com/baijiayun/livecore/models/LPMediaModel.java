// Stand-in for the media records of BaiJiaYun's live room (IMediaModel): a user's stream id and
// whether its audio and video are on.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

public class LPMediaModel implements IMediaModel {
    private final String mediaId;
    private final IUserModel user;
    private final boolean audioOn;
    private final boolean videoOn;

    public LPMediaModel(String mediaId, IUserModel user, boolean audioOn, boolean videoOn) {
        this.mediaId = mediaId;
        this.user = user;
        this.audioOn = audioOn;
        this.videoOn = videoOn;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public IUserModel getUser() {
        return user;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }
}
