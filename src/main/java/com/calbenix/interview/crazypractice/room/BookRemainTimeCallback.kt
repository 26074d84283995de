/*
 * Network callback for the booking request, tied to the playback activity, receiving a result of
 * any type.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.net.SimpleJsonCallback

/**
 * 预约接口
 */
class BookRemainTimeCallback(activity: TrainingRoomPlaybackViewActivity): SimpleJsonCallback<Any, TrainingRoomPlaybackViewActivity>(activity) {
    override fun onResult(result: Any) {

    }
}
