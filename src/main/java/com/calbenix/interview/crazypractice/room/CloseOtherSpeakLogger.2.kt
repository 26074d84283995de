package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.imodels.IMediaControlModel

/**
 * Logs the control event and ignores the model's contents.
 */
object CloseOtherSpeakLogger : (IMediaControlModel) -> Unit {
    override fun invoke(model: IMediaControlModel) {
        Log.d("ttt","十_好像由于没有真正进入发言（音视频流）导致老师的closeotherspeak没有被真正触发")
    }
}
