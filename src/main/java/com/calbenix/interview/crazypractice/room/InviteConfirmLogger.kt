/*
 * Handler for LPSpeakInviteConfirmModel events that only writes one fixed debug line under tag ttt
 * and never reads the model.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log

import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel

internal object InviteConfirmLogger : Function1<LPSpeakInviteConfirmModel, Unit> {
    override fun invoke(model: LPSpeakInviteConfirmModel) {
        Log.d("ttt", "6666666学生是否接收邀请发言的响应")
    }
}
