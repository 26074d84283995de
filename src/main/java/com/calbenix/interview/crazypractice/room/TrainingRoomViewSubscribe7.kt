/*
 * Callback for a LPResRoomBlockedUserModel event; it only writes a fixed debug log line and reads
 * nothing from the model.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log

import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel

import kotlin.Unit

internal object TrainingRoomViewSubscribe7:(LPResRoomBlockedUserModel)->Unit{
    override fun invoke(lpResRoomBlockedUserModel: LPResRoomBlockedUserModel) {
        Log.d("ttt","4444444拉黑回调")
    }
}
