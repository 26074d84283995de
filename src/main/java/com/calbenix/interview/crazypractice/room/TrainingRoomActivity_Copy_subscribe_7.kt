/*
 * Handler for a blocked-user room response that only writes a debug log line and ignores the
 * response's contents.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel

internal object TrainingRoomActivity_Copy_subscribe_7 : Function1<LPResRoomBlockedUserModel, Unit> {
    override fun invoke(lpResRoomBlockedUserModel: LPResRoomBlockedUserModel) {
        Log.d("ttt", "4444444拉黑回调")
    }
}
