// Stand-in for BaiJiaYun's com.baijiayun.playback.PBRoom: a recorded lesson (online by room id and
// token, or from downloaded files). Entering reports success on the main thread and then sets up the
// bound player with the lesson's video.
package com.baijiayun.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.viewmodels.ChatVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;

public class PBRoom {
    private final long roomId;
    private final long sessionId;
    private final String token;
    private final DownloadModel video;
    private final DownloadModel signal;
    private final ChatVM chatVM = new ChatVM();
    private IBJYVideoPlayer player;
    private boolean messageModeTAOnly;

    public PBRoom(Context context, long roomId, long sessionId, String token) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.token = token;
        this.video = null;
        this.signal = null;
    }

    public PBRoom(Context context, DownloadModel video, DownloadModel signal) {
        this.roomId = video.roomId;
        this.sessionId = 0;
        this.token = null;
        this.video = video;
        this.signal = signal;
    }

    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
    }

    public void enterRoom(final LPLaunchListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLaunchSteps(1, 2);
                listener.onLaunchSteps(2, 2);
                listener.onLaunchSuccess(this);
            }
            if (player != null) {
                if (video != null) player.setupLocalVideoWithDownloadModel(video);
                else player.setupOnlineVideoWithId(roomId, token);
            }
        });
    }

    /** Whether the chat shows only teacher and assistant messages. */
    public void setMessageModeTAOnly(boolean taOnly) {
        messageModeTAOnly = taOnly;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }
}
