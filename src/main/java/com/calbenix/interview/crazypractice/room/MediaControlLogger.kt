/*
 * Function1 over IMediaControlModel events whose only effect is a fixed debug log line under tag
 * ttt; the event object is never read.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log

import com.baijiayun.livecore.models.imodels.IMediaControlModel

internal object MediaControlLogger : Function1<IMediaControlModel, Unit> {
    override fun invoke(event: IMediaControlModel) {
        Log.d("ttt", "十_好像由于没有真正进入发言（音视频流）导致老师的closeotherspeak没有被真正触发")
    }

}
