/*
 * Runs a once-per-second session clock for the training room and charges the user once per elapsed
 * minute. Each tick turns the remaining countdown into elapsed time. It writes that time to
 * tvExamTime and mUsedTime on TrainingRoomActivity, and on each whole minute it sends a consume
 * request for the room. The remaining minutes in the reply decide what happens next: at exactly 5
 * a recharge prompt replaces any earlier one, at 1 to 4 a banner may appear, and at 0 or below the
 * session is stopped.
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

/**
 * Ticks come every 1000 ms. onTick subtracts the remaining time from Long.MAX_VALUE, so elapsed
 * time is only right when the caller passes Long.MAX_VALUE as millisInFuture.
 */
class AddCountDownTimer(private val activity: TrainingRoomActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Counts up from a Long.MAX_VALUE countdown
        val usedTime = java.lang.Long.MAX_VALUE - millisUntilFinished
        activity.binding.tvExamTime.setText(NumberUtils.formatLongToTimeMinuteStr(usedTime))
        // Integer division truncates to whole seconds, so 61,999 ms gives 61.
        activity.mUsedTime = usedTime / 1000
        Log.e("PPPPPPPPPPP", "_________" + activity.mUsedTime)
        // The first tick reports 0 s and is skipped. After that, a request is sent only when the
        // seconds are an exact multiple of 60, such as 60, 120 or 180.
        if (activity.mUsedTime > 0 && activity.mUsedTime % 60 == 0.toLong()) {

            OkGo.get<Model<DuiLianDiamondInfo>>(Address.DUILIAN_CONSUME_BALANCE)
                    .tag(this)
                    .params("fkIntelligentUser", SpUtils.getCxUserId())
                    .params("roomId", activity.mRoomModel!!.roomId)
                    .execute(object : LoaderNetCallBacks<Model<DuiLianDiamondInfo>>(this, true) {

                        override fun onResult(result: Model<DuiLianDiamondInfo>) {
                            if (result.success) {
                                // Adds one unit per successful charge. Failed or errored requests
                                // leave it unchanged.
                                activity.consumedCoins += 1
                                // The entity is required on success, and a null entity throws
                                // here.
                                val userAvailableTime = result.entity!!.userAvailableTime

                                //充值提示
                                if (userAvailableTime.toInt() == 5) {

                                    //充值提示
                                    if (activity.dialogTipForDiamond == null) {
                                        // The prompt appears only when exactly 5 minutes remain.
                                        // Any existing dialog is dismissed and replaced, so two
                                        // prompts never stack.
                                        activity.dialogTipForDiamond = BaseTipDialog(activity, 2)
                                    } else {
                                        activity.dialogTipForDiamond?.dismiss()
                                        activity.dialogTipForDiamond = BaseTipDialog(activity, 2)
                                    }
                                    // The dialog is not cancelable, so the user must pick one of
                                    // its two buttons.
                                    activity.dialogTipForDiamond!!.setCancelable(false)
                                    activity.dialogTipForDiamond!!.show()
                                    activity.dialogTipForDiamond!!.setTitle("提示")
                                    activity.dialogTipForDiamond!!.setGoTxt("充值")
                                    activity.dialogTipForDiamond!!.setCancelTxt("取消")
                                    activity.dialogTipForDiamond!!.setCon("您的体验时间剩余" + userAvailableTime.toInt() + "分钟，" + "\n是否充值继续对练？")
                                    activity.dialogTipForDiamond!!.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                                        override fun go() {
                                            activity.dialogTipForDiamond!!.dismiss()
                                            val intent = Intent(activity,
                                                    TrainingRoomRechargeActivity::class.java)
                                            // The recharge result returns to the activity's
                                            // onActivityResult under the activity's REQUEST_CODE.
                                            activity.startActivityForResult(intent, activity.REQUEST_CODE)
                                        }

                                        override fun cancel() {
                                            activity.dialogTipForDiamond!!.dismiss()
                                        }

                                    })
                                    // Ends handling of this reply, so the low-balance checks below
                                    // do not run on the 5-minute reply.
                                    return
                                }
                                // With 1 to 4 minutes left, the lackClassHourTip banner is shown,
                                // but only while isNolongerTip is true. Nothing here hides it
                                // again.
                                if ((userAvailableTime.toInt() <= 4) && (userAvailableTime.toInt() > 0)) {
                                    if (activity.isNolongerTip) {
                                        activity.binding.lackClassHourTip.visibility = View.VISIBLE
                                    }
                                }

                                if (userAvailableTime.toInt() <= 0) {
                                    // A new dialog is built here and not stored, unlike the
                                    // 5-minute prompt, which is kept in dialogTipForDiamond.
                                    val dialog = BaseTipDialog(activity, 2)
                                    dialog.setCancelable(false)
                                    dialog.show()
                                    dialog.setTitle("提示")
                                    dialog.setGoTxt("充值")
                                    dialog.setCancelTxt("取消")
                                    dialog.setCon("余额不足，已结束对练")
                                    dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                                        override fun go() {
                                            dialog.dismiss()
                                            val intent = Intent(activity,
                                                    TrainingRoomRechargeActivity::class.java)
                                            activity.startActivityForResult(intent, activity.REQUEST_CODE)
                                        }

                                        override fun cancel() {
                                            dialog.dismiss()
                                        }

                                    })
                                    // The session is stopped right after the dialog is shown, so
                                    // the prompt stays up over the stopped session.
                                    activity.stopDuilian()
                                    return
                                }
                            } else {
                                // A server-side failure only shows its message. The minute is not
                                // counted, and the next request goes out at the next whole minute.
                                ToastUtils.showToast(result.message)
                            }
                        }

                        override fun onError(response: Response<Model<DuiLianDiamondInfo>>?) {
                            CommonUtils.showErrorTip("网络错误")
                        }


                    })
        }
    }

    override fun onFinish() {

    }
}
