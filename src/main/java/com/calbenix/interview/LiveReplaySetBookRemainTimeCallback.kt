/*
 * JSON callback tied to the replay activity; its result handler does nothing with the parsed
 * reply.
 */
package com.calbenix.interview

import com.calbenix.net.SimpleJsonCallback

class LiveReplaySetBookRemainTimeCallback(activity: LiveReplayActivity) :
    SimpleJsonCallback<Any?, LiveReplayActivity>(activity) {
    override fun onResult(result: Any?) {
    }
}
