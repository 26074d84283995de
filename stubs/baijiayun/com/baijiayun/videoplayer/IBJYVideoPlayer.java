// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.IBJYVideoPlayer: the video player the app
// builds with VideoPlayerFactory.
package com.baijiayun.videoplayer;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.listeners.OnBufferUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.List;

public interface IBJYVideoPlayer {
    void bindPlayerView(BJYPlayerView view);

    void setupOnlineVideoWithId(long videoId, String token);

    void setupLocalVideoWithDownloadModel(DownloadModel model);

    void play();

    void pause();

    void stop();

    void release();

    void seek(int position);

    void setPlayRate(float rate);

    void setPreferredDefinitions(List<VideoDefinition> definitions);

    void supportBackgroundAudio(boolean support);

    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnBufferUpdateListener(OnBufferUpdateListener listener);

    void addOnBufferingListener(OnBufferingListener listener);

    void addOnPlayerErrorListener(OnPlayerErrorListener listener);

    void setOnTokenInvalidListener(OnTokenInvalidListener listener);
}
