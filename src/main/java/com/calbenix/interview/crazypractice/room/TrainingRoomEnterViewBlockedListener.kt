/*
 * Callback for a room blocked-user response; it only writes a debug log entry and leaves the
 * response model unused.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel

/**
 * 拉黑回调
 */
internal object TrainingRoomEnterViewBlockedListener : (LPResRoomBlockedUserModel) -> Unit {
    override fun invoke(lpResRoomBlockedUserModel: LPResRoomBlockedUserModel) {
        Log.d("ttt", "4444444拉黑回调")
    }
}
