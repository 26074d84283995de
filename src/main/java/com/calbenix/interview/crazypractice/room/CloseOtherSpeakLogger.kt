/*
 * Writes a fixed debug message under the tag ttt each time it is invoked. It ignores the
 * media-control argument, so null is accepted too.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.imodels.IMediaControlModel

/**
 * 收到媒体控制消息时仅打日志。
 */
internal object CloseOtherSpeakLogger : Function1<IMediaControlModel?, Unit> {
    override fun invoke(it: IMediaControlModel?) {
        Log.d(
            "ttt",
            "十_好像由于没有真正进入发言（音视频流）导致老师的closeotherspeak没有被真正触发"
        )
    }
}
