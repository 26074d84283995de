/*
 * JSON callback tied to the live play activity; its result handler does nothing with the parsed
 * reply.
 */
package com.calbenix.interview

import com.calbenix.net.SimpleJsonCallback

class LivePlaySetBookRemainTimeCallback(activity: LivePlayActivity) :
    SimpleJsonCallback<Any?, LivePlayActivity>(activity) {
    override fun onResult(result: Any?) {
    }
}
