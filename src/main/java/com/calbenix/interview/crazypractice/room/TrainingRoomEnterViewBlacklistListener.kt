/*
 * Logs a debug line each time the room delivers its blacklist user list, without reading the list.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livebase.models.imodels.IUserModel

/**
 *  黑名单列表监听
 */
internal object TrainingRoomEnterViewBlacklistListener : (List<IUserModel>) -> Unit {
    override fun invoke(iUserModels: List<IUserModel>) {
        Log.d("ttt", "3333333黑名单列表")
    }
}
