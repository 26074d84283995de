/*
 * Receives the player's buffering start and end callbacks and ignores both.
 */
package com.calbenix.interview.course

import com.baijiayun.videoplayer.listeners.OnBufferingListener

class CourseDetailsTrySeeBufferingListener : OnBufferingListener{
    override fun onBufferingEnd() {

    }

    override fun onBufferingStart() {

    }
}
