/*
 * Callback for a list of IUserModel entries; it only writes a fixed debug log line and ignores the
 * list.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log

import com.baijiayun.livebase.models.imodels.IUserModel

import kotlin.Unit

internal object TrainingRoomViewSubscribe6:(List<IUserModel>)->Unit{
    override fun invoke(iUserModels: List<IUserModel>) {
        Log.d("ttt","3333333黑名单列表")
    }
}
