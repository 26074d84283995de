/*
 * Runs the room clock and per-minute billing. A CountDownTimer ticking every second turns its
 * remaining time into used time, which is shown in tvExamTime and stored in mUsedTime. On each
 * whole minute of used time it asks the server to consume balance for the room. It then acts on
 * the minutes left that the server reports: a recharge prompt at exactly 5, a banner at 1 to 4,
 * and at 0 or below a closing dialog and stopDuilian. All shared state lives on the activity:
 * consumedCoins, dialogTipForDiamond and the lackClassHourTip banner.
 */
package com.calbenix.interview.crazypractice.room

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianDiamondInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

class TrainingRoomCountDownTimer(
    private val activity: TrainingRoomActivity,
    countDownMax: Long
) :
    CountDownTimer(countDownMax, 1000) {


    //精度为1秒
    override fun onTick(l: Long) {
        // Used time is Long.MAX_VALUE minus the remaining time, so it equals elapsed time when
        // countDownMax is Long.MAX_VALUE; for example, 61500 ms elapsed shows as one minute and
        // one second.
        activity.binding.tvExamTime.text =
            NumberUtils.formatLongToTimeMinuteStr(Long.MAX_VALUE - l)//计算已用时间
        // Integer division drops the part under one second, so 61500 ms becomes 61 and 59999 ms
        // becomes 59.
        activity.mUsedTime = (Long.MAX_VALUE - l) / 1000//计算已用时间

        Log.e("PPPPPPPPPPP", "_________" + activity.mUsedTime)

        // Billing fires at 60, 120, 180 and so on; 0 is excluded so no charge is made at the
        // start.
        if (activity.mUsedTime > 0 && (activity.mUsedTime) % 60 == 0L) {

            // Each call consumes balance for this user and room; the reply carries the minutes
            // still available.
            OkGo.get<Model<DuiLianDiamondInfo>>(Address.DUILIAN_CONSUME_BALANCE)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .params("roomId", activity.mRoomModel!!.roomId)
                .execute(object : LoaderNetCallBacks<Model<DuiLianDiamondInfo>>(this, true) {
                    override fun onResult(result: Model<DuiLianDiamondInfo>) {
                        if (result.success) {
                            // Counted only when the server reports success, once per billed
                            // minute.
                            activity.consumedCoins = activity.consumedCoins + 1
                            // The minutes are cut to Int before comparing; values above 5 take no
                            // branch and change nothing on screen.
                            if (result.entity!!.userAvailableTime.toInt() == 5) {
                                // Any earlier prompt is dismissed before it is replaced, so at
                                // most one of these prompts is showing.
                                if (activity.dialogTipForDiamond == null) {
                                    activity.dialogTipForDiamond = BaseTipDialog(
                                        activity,
                                        2
                                    )
                                } else {
                                    activity.dialogTipForDiamond?.dismiss()
                                    activity.dialogTipForDiamond =
                                        BaseTipDialog(
                                            activity,
                                            2
                                        )
                                }
                                // The prompt cannot be closed by back or outside taps; only its
                                // two buttons close it.
                                activity.dialogTipForDiamond!!.setCancelable(false)
                                activity.dialogTipForDiamond!!.show()
                                activity.dialogTipForDiamond!!.setTitle("提示")
                                activity.dialogTipForDiamond!!.setGoTxt("充值")
                                activity.dialogTipForDiamond!!.setCancelTxt("取消")
                                activity.dialogTipForDiamond!!.setCon(
                                    "您的体验时间剩余${result.entity!!.userAvailableTime.toInt()}分钟，\n是否充值继续对练？"
                                )
                                activity.dialogTipForDiamond!!.setOnBtnClickListener(object :
                                    BaseTipDialog.OnBtnClickListener {
                                    override fun go() {
                                        activity.dialogTipForDiamond!!.dismiss()
                                        val intent = Intent(
                                            activity,
                                            TrainingRoomRechargeActivity::class.java
                                        )
                                        // Opens the recharge screen, which reports back through
                                        // REQUEST_CODE.
                                        activity.startActivityForResult(
                                            intent,
                                            activity.REQUEST_CODE
                                        )
                                    }

                                    override fun cancel() {
                                        activity.dialogTipForDiamond!!.dismiss()
                                    }
                                })
                            } else if (result.entity!!.userAvailableTime.toInt() <= 4 && result.entity!!.userAvailableTime.toInt() > 0) {//剩余1~4分钟，显示课时不足提示
                                // The banner is shown only while isNolongerTip is true; otherwise
                                // this range does nothing.
                                if (activity.isNolongerTip) {//可以提示
                                    activity.binding.lackClassHourTip.visibility = View.VISIBLE
                                }
                            } else if (result.entity!!.userAvailableTime.toInt() <= 0) {//余额不足，提示并结束对练
                                // The dialog is local and not kept on the activity, so later ticks
                                // cannot dismiss it.
                                val dialog = BaseTipDialog(
                                    activity,
                                    2
                                )
                                dialog.setCancelable(false)
                                dialog.show()
                                dialog.setTitle("提示")
                                dialog.setGoTxt("充值")
                                dialog.setCancelTxt("取消")
                                dialog.setCon(
                                    "余额不足，已结束对练"
                                )
                                dialog.setOnBtnClickListener(object :
                                    BaseTipDialog.OnBtnClickListener {
                                    override fun go() {
                                        dialog.dismiss()
                                        val intent = Intent(
                                            activity,
                                            TrainingRoomRechargeActivity::class.java
                                        )
                                        activity.startActivityForResult(
                                            intent,
                                            activity.REQUEST_CODE
                                        )
                                    }

                                    override fun cancel() {
                                        dialog.dismiss()
                                    }
                                })
                                // The session stops as soon as the dialog appears, whichever
                                // button is later pressed.
                                activity.stopDuilian()
                            }
                        } else {
                            // On a server-reported failure the coin count is left unchanged and
                            // only the message is shown.
                            ToastUtils.showToast(result.message)
                        }
                    }

                    override fun onError(response: Response<Model<DuiLianDiamondInfo>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }
    }

    /**
     * Nothing happens when the countdown runs out.
     */
    override fun onFinish() {//到时后执行这个方法

    }
}
