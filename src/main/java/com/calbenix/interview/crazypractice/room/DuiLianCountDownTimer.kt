/*
 * Drives the session clock: each tick shows and stores the elapsed time, and each whole minute
 * fires a charge request whose reply DuiLianBalanceCallback handles.
 */
package com.calbenix.interview.crazypractice.room

import android.os.CountDownTimer
import android.util.Log
import com.lzy.okgo.OkGo
import com.calbenix.model.DuiLianDiamondInfo
import com.calbenix.model.Model
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.NumberUtils

internal class DuiLianCountDownTimer(private val enterView: TrainingRoomEnterView, millis: Long) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is Long.MAX_VALUE minus the remaining millis, which matches real elapsed
        // time only when the timer was started with Long.MAX_VALUE. For example, a remaining value
        // of MAX_VALUE − 60000 shows 60000 ms and sets mUsedTime to 60, which triggers a charge.
        enterView.binding.tvExamTime.text = NumberUtils.formatLongToTimeMinuteStr(Long.MAX_VALUE - millisUntilFinished)
        enterView.mUsedTime = (Long.MAX_VALUE - millisUntilFinished) / 1000
        Log.e("PPPPPPPPPPP", "_________" + enterView.mUsedTime)
        // 每满一分钟扣一次费
        if ((enterView.mUsedTime > 0) && (enterView.mUsedTime % 60).toInt() == 0) {
            OkGo.get<Model<DuiLianDiamondInfo>>(Address.DUILIAN_CONSUME_BALANCE).tag(this)
                    .params("fkIntelligentUser", SpUtils.getCxUserId())
                    .params("roomId", enterView.mRoomModel!!.roomId)
                    .execute(DuiLianBalanceCallback(this, enterView))
        }
    }

    override fun onFinish() {

    }
}
