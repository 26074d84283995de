/*
 * Function object that receives LPSpeakInviteConfirmModel responses; invoke ignores the model and
 * only writes one debug log line under the tag ttt.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel

// 学生是否接受老师发出的邀请上麦的响应
internal object SpeakInviteResponseHandler : (LPSpeakInviteConfirmModel) -> Unit {
    override fun invoke(it: LPSpeakInviteConfirmModel) {
        Log.d("ttt", "6666666学生是否接收邀请发言的响应")
    }
}
