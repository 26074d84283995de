// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.VideoPlayerFactory: builds the video player
// with the app's settings.
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a BJYVideoPlayer from lifecycle, looping, background-audio and definition settings;
 * context and break-point-play settings are kept but not passed on, so no resume point is
 * requested, unlike the SDK.
 */
public final class VideoPlayerFactory {
    private VideoPlayerFactory() {}

    public static class Builder {
        private Context context;
        private Lifecycle lifecycle;
        private boolean backgroundAudio;
        private boolean looping;
        private boolean breakPointPlay;
        private List<VideoDefinition> definitions = new ArrayList<>();

        public Builder() {}

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean support) {
            this.backgroundAudio = support;
            return this;
        }

        public Builder setSupportLooping(boolean support) {
            this.looping = support;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean support) {
            this.breakPointPlay = support;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> definitions) {
            this.definitions = definitions;
            return this;
        }

        public IBJYVideoPlayer build() {
            BJYVideoPlayer player = new BJYVideoPlayer(lifecycle, looping);
            player.supportBackgroundAudio(backgroundAudio);
            player.setPreferredDefinitions(definitions);
            return player;
        }
    }
}
