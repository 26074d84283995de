package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel

/**
 * 学生是否接收邀请发言的响应，仅打日志。
 */
internal object InviteConfirmLogger : Function1<LPSpeakInviteConfirmModel?, Unit> {
    /**
     * The confirm model is not read, and null is accepted. Only a debug line is written.
     */
    override fun invoke(it: LPSpeakInviteConfirmModel?) {
        Log.d("ttt", "6666666学生是否接收邀请发言的响应")
    }
}
