/*
 * Listener lambda that logs the entering user's name and an entered-room message under the debug
 * tag "Tag".
 */
package com.calbenix.interview

import android.util.Log

import com.baijiayun.livecore.models.imodels.IUserInModel

val LivePlaySubscribeEnterLogger: (IUserInModel) -> Unit =
    { new: IUserInModel ->
        Log.d(
            "Tag",
            new.user.name + "进入房间"
        )
    }
