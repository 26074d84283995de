// Stand-in for the player behind BaiJiaYun's IBJYVideoPlayer. There is no media and no video
// server: a video set up is prepared and starts at once (as the app expects), its position advances
// on the main looper once a second by the play rate, and every state and time change goes to the
// app's listeners. Nothing tells the stand-in how long a video is, so every video lasts
// STAND_IN_DURATION_MS.
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.listeners.OnBufferUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class BJYVideoPlayer implements IBJYVideoPlayer {
    static final int STAND_IN_DURATION_MS = 600_000;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean looping;
    private boolean backgroundAudio;
    private List<VideoDefinition> definitions = new ArrayList<>();
    private BJYPlayerView view;

    private final List<OnPlayerStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnPlayingTimeChangeListener> timeListeners = new CopyOnWriteArrayList<>();
    private final List<OnBufferUpdateListener> bufferUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<OnBufferingListener> bufferingListeners = new CopyOnWriteArrayList<>();
    private final List<OnPlayerErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private OnTokenInvalidListener tokenInvalidListener;

    /** Bumped by every setup, stop and release, so a step posted for an older video is dropped. */
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private int position;
    private int duration;
    private float rate = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            // At rate 1.5 each tick adds Math.round(1000 * 1.5) = 1500 ms, and the clamp to
            // duration makes the last tick land exactly on 600000.
            position = Math.min(duration, position + Math.round(TICK_MS * rate));
            reportTime();
            if (!playing) return;
            if (position < duration) {
                handler.postDelayed(this, TICK_MS);
            } else if (looping) {
                position = 0;
                handler.postDelayed(this, TICK_MS);
            } else {
                playing = false;
                reportStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
            }
        }
    };

    BJYVideoPlayer(Lifecycle lifecycle, boolean looping) {
        this.looping = looping;
        if (lifecycle != null) lifecycle.addObserver(new HostObserver(this));
    }

    /** Pauses with the host unless background audio is on, and releases when the host is destroyed. */
    public static class HostObserver implements LifecycleObserver {
        private final BJYVideoPlayer player;

        HostObserver(BJYVideoPlayer player) {
            this.player = player;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            if (!player.backgroundAudio) player.pause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            player.release();
        }
    }

    @Override
    public void bindPlayerView(BJYPlayerView view) {
        this.view = view;
    }

    /**
     * Here videoId and token are ignored: every setup loads the same fixed-length clip without any
     * request, so no error, buffering or token-invalid listener is ever called.
     */
    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        load();
    }

    @Override
    public void setupLocalVideoWithDownloadModel(DownloadModel model) {
        load();
    }

    private void load() {
        if (released) return;
        final int g = ++generation;
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        position = 0;
        duration = STAND_IN_DURATION_MS;
        // Reported after the caller has added its listeners.
        handler.post(() -> {
            if (g != generation) return;
            reportStatus(PlayerStatus.STATE_INITIALIZED);
            prepared = true;
            for (OnBufferUpdateListener l : bufferUpdateListeners) l.onBufferedPercentageChange(100);
            reportStatus(PlayerStatus.STATE_PREPARED);
            play();
        });
    }

    @Override
    public void play() {
        if (released || !prepared || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        reportStatus(PlayerStatus.STATE_STARTED);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void stop() {
        generation++;
        playing = false;
        prepared = false;
        position = 0;
        handler.removeCallbacks(tick);
    }

    @Override
    public void release() {
        stop();
        released = true;
    }

    @Override
    public void seek(int position) {
        if (!prepared) return;
        this.position = Math.max(0, Math.min(duration, position));
        reportTime();
    }

    @Override
    public void setPlayRate(float rate) {
        this.rate = rate;
    }

    @Override
    public void setPreferredDefinitions(List<VideoDefinition> definitions) {
        this.definitions = definitions;
    }

    @Override
    public void supportBackgroundAudio(boolean support) {
        this.backgroundAudio = support;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListeners.add(listener);
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        timeListeners.add(listener);
    }

    @Override
    public void addOnBufferUpdateListener(OnBufferUpdateListener listener) {
        bufferUpdateListeners.add(listener);
    }

    @Override
    public void addOnBufferingListener(OnBufferingListener listener) {
        bufferingListeners.add(listener);
    }

    @Override
    public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void setOnTokenInvalidListener(OnTokenInvalidListener listener) {
        tokenInvalidListener = listener;
    }

    private void reportStatus(PlayerStatus status) {
        for (OnPlayerStatusChangeListener l : statusListeners) l.onStatusChange(status);
    }

    private void reportTime() {
        for (OnPlayingTimeChangeListener l : timeListeners) l.onPlayingTimeChange(position, duration);
    }
}
