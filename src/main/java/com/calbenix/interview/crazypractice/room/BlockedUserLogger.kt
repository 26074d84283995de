/*
 * Callable object that ignores the blocked-user model passed to it and only writes one fixed debug
 * log line.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel

object BlockedUserLogger : (LPResRoomBlockedUserModel) -> Unit {
    override fun invoke(lpResRoomBlockedUserModel: LPResRoomBlockedUserModel) {
        Log.d("ttt", "4444444拉黑回调")
    }
}
