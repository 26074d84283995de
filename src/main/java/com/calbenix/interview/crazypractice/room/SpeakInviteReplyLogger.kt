/*
 * Function object for speak-invite confirm replies; it ignores the model and only writes a debug
 * log.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel

object SpeakInviteReplyLogger : (LPSpeakInviteConfirmModel) -> Unit {
    override fun invoke(model: LPSpeakInviteConfirmModel) {
        Log.d("ttt", "6666666学生是否接收邀请发言的响应")
    }
}
