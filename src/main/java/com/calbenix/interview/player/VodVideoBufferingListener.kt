/*
 * Buffering listener for the video player whose start and end callbacks do nothing.
 */
package com.calbenix.interview.player

import com.baijiayun.videoplayer.listeners.OnBufferingListener

class VodVideoBufferingListener : OnBufferingListener {
    override fun onBufferingStart() {}
    override fun onBufferingEnd() {}

}
