/*
 * Function object for IMediaControlModel events; invoke takes no action beyond writing one debug
 * log line under the tag ttt.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.imodels.IMediaControlModel

internal object CloseOtherSpeakHandler : (IMediaControlModel) -> Unit {
    override fun invoke(it: IMediaControlModel) {
        //这边好像并没有进入发言状态，所以老师的closeotherspeak并没有被真正触发
        Log.d("ttt", "十_好像由于没有真正进入发言（音视频流）导致老师的closeotherspeak没有被真正触发")
    }
}
