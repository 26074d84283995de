/*
 * Handler for a list of user models that only writes a debug log line and never reads the list.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livebase.models.imodels.IUserModel

internal object TrainingRoomActivity_Copy_subscribe_6 : Function1<List<IUserModel>, Unit> {
    override fun invoke(iUserModels: List<IUserModel>) {
        Log.d("ttt", "3333333黑名单列表")
    }
}
