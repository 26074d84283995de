// Stand-in for BaiJiaYun's com.baijiayun.livecore.LiveSDK: entering a live room. There is no live
// server: the room is built here, and entering reports its steps and success on the main thread.
package com.baijiayun.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livebase.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPRoomStatusListener;

public final class LiveSDK {
    private LiveSDK() {}

    public static String customEnvironmentPrefix;
    public static int STATIC_PPT_SIZE;

    /** Nothing to set up: there is no live server or media engine. */
    public static void init(Context context) {
    }

    /** A join-code room (a practice room): its class starts when requestClassStart is called. */
    public static LiveRoom enterRoom(Context context, LPJoinCodeEnterRoomModel model, LPRoomStatusListener listener) {
        return launch(new LiveRoom(model.toUser(), listener, false), listener);
    }

    /** A room entered with a sign is a scheduled lesson; it is taken to be in class already. */
    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel model, LPRoomStatusListener listener) {
        return launch(new LiveRoom(model.getUser(), listener, true), listener);
    }

    private static LiveRoom launch(final LiveRoom room, final LPRoomStatusListener listener) {
        // Reported after the caller has kept the returned room.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (room.isQuit() || listener == null) return;
            listener.onLaunchSteps(1, 2);
            listener.onLaunchSteps(2, 2);
            listener.onLaunchSuccess(room);
        });
        return room;
    }
}
