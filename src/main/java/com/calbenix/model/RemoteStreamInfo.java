package com.calbenix.model;

/**
 * One media stream shown in the live or practice room: whose it is and whether its audio and
 * video are on. self marks the local user's own stream.
 */
public class RemoteStreamInfo {
    public String userId;
    public String userName;
    public boolean allowAudio;
    public boolean allowVideo;
    public boolean self;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isAllowAudio() {
        return allowAudio;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public boolean isAllowVideo() {
        return allowVideo;
    }

    public void setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
