package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.imodels.IMediaModel

/**
 * 十二_混合流发生了变化 监听
 */
internal object MixStreamChangeLogger : Function1<IMediaModel?, Unit> {
    /**
     * The changed media model is not read, and null is accepted. Only a debug line is written.
     */
    override fun invoke(it: IMediaModel?) {
        Log.d("ttt", "十二_混合流发生了变化 监听")
    }
}
