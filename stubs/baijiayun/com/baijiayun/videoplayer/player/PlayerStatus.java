// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.player.PlayerStatus: the player states the app
// reacts to.
package com.baijiayun.videoplayer.player;

public enum PlayerStatus {
    STATE_ERROR, STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_PLAYBACK_COMPLETED
}
