// Stand-in for BaiJiaYun's com.baijiayun.livecore.wrapper.LPPlayer: plays other users' media in a
// live room. There is no media: it only remembers which streams are open and in which view.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.HashMap;
import java.util.Map;

public class LPPlayer {
    /** Open streams: media id to the view showing its video, or null for audio only. */
    private final Map<String, LPVideoView> playing = new HashMap<>();

    public void playAudio(String mediaId) {
        playing.put(mediaId, null);
    }

    public void playVideo(String mediaId, LPVideoView view) {
        playing.put(mediaId, view);
    }

    public void playAVClose(String mediaId) {
        playing.remove(mediaId);
    }
}
