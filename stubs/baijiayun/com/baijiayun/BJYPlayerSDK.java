// Stand-in for BaiJiaYun's com.baijiayun.BJYPlayerSDK: the player SDK's set-up and the entry to
// playback rooms (recorded lessons, online or downloaded).
package com.baijiayun;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;

public final class BJYPlayerSDK {
    private BJYPlayerSDK() {}

    public static int STATIC_PPT_DEFAULT_SIZE;

    /** The SDK's settings; with no server or media engine there is nothing to apply them to. */
    public static class Builder {
        private final Context context;
        private boolean developMode;
        private String customDomain;
        private boolean encrypt;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public void build() {
        }
    }

    public static PBRoom newPlaybackRoom(Context context, long roomId, long sessionId, int version, String token) {
        return new PBRoom(context, roomId, sessionId, token);
    }

    public static PBRoom newPlaybackRoom(Context context, long roomId, long sessionId, String token) {
        return new PBRoom(context, roomId, sessionId, token);
    }

    public static PBRoom newPlaybackRoom(Context context, long roomId, String token) {
        return new PBRoom(context, roomId, 0, token);
    }

    public static PBRoom newPlaybackRoom(Context context, DownloadModel video, DownloadModel signal) {
        return new PBRoom(context, video, signal);
    }
}
