/*
 * Listener lambda that logs the leaving user's name and a left-room message under the debug tag
 * "Tag".
 */
package com.calbenix.interview

import android.util.Log

import com.baijiayun.livebase.models.imodels.IUserModel

val LivePlaySubscribeLeaveLogger: (IUserModel) -> Unit =
    { old: IUserModel ->
        Log.d(
            "Tag",
            old.name + "退出房间"
        )
    }
