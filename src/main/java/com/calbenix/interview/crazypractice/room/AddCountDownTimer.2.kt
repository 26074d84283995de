/*
 * Counts up room time on one-second ticks, showing it and storing whole seconds in mUsedTime, and
 * at each whole minute asks the server to consume balance, with DuiLianConsumeCallback handling
 * the reply.
 */
package com.calbenix.interview.crazypractice.room

import android.os.CountDownTimer
import android.util.Log
import com.lzy.okgo.OkGo
import com.calbenix.model.DuiLianDiamondInfo
import com.calbenix.model.Model
import com.calbenix.uri.Address
import com.calbenix.store.SpUtils
import com.calbenix.utils.NumberUtils

class AddCountDownTimerForRoomView(private val trainingRoomView: TrainingRoomView,
                                   millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is Long.MAX_VALUE minus the remaining millis, which matches real elapsed
        // time only if the timer starts at Long.MAX_VALUE.
        trainingRoomView.binding.tvExamTime.text =
            NumberUtils.formatLongToTimeMinuteStr(Long.MAX_VALUE - millisUntilFinished)
        //每一分钟判断一次是否到5分钟
        trainingRoomView.mUsedTime = (Long.MAX_VALUE - millisUntilFinished) / 1000
        Log.e("PPPPPPPPPPP", "_________" + trainingRoomView.mUsedTime)
        // Example: 120500 ms elapsed gives 120 seconds, and 120 % 60 is 0, so a request goes out;
        // zero seconds is excluded.
        if (trainingRoomView.mUsedTime > 0 && trainingRoomView.mUsedTime % 60 == 0L) {
            //每1分钟扣一次你余额
            OkGo.get<Model<DuiLianDiamondInfo>>(Address.DUILIAN_CONSUME_BALANCE)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.cxUserId)
                .params("roomId", trainingRoomView.mRoomModel!!.roomId)
                .execute(DuiLianConsumeCallback(this, trainingRoomView))
        }
    }

    override fun onFinish() {

    }
}
