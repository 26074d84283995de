/*
 * Handler for IMediaModel change events that ignores the model and writes one fixed debug line
 * under tag ttt.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log

import com.baijiayun.livecore.models.imodels.IMediaModel

internal object MixStreamChangeLogger : Function1<IMediaModel, Unit> {
    override fun invoke(model: IMediaModel) {
        Log.d("ttt", "十二_混合流发生了变化 监听")
    }

}
