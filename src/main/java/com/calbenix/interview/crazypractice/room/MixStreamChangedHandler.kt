/*
 * Function object for mixed-stream change events on an IMediaModel; invoke only writes a debug log
 * line.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.imodels.IMediaModel

//监听混合流是否发生变化
internal object MixStreamChangedHandler : (IMediaModel) -> Unit {
    override fun invoke(model: IMediaModel) {
        Log.d("ttt", "十二_混合流发生了变化 监听")
    }
}
