/*
 * Handles the reply to each per-minute charge request. On success it counts one consumed charge
 * and reacts to the whole minutes left in userAvailableTime. On failure it only shows the server
 * message or an error tip. The recharge prompt is kept in enterView.dialogTipForDiamond, and
 * DiamondTipRechargeListener later dismisses it through that same field. The final dialog is local
 * and is closed by DiamondTipEndListener.
 */
package com.calbenix.interview.crazypractice.room

import android.view.View
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianDiamondInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

internal class DuiLianBalanceCallback(timer: DuiLianCountDownTimer, private val enterView: TrainingRoomEnterView) : LoaderNetCallBacks<Model<DuiLianDiamondInfo>>(timer, true) {
    override fun onResult(result: Model<DuiLianDiamondInfo>) {
        if (result.success) {
            enterView.consumedCoins++
            //剩余5分钟，弹出充值提示框
            if (result.entity!!.userAvailableTime.toInt() == 5) {
                if (enterView.dialogTipForDiamond == null) {
                    enterView.dialogTipForDiamond = BaseTipDialog(enterView.context, 2)
                } else {
                    // The older prompt is dismissed before the field is overwritten, so it does
                    // not stay on screen with no reference left to close it.
                    enterView.dialogTipForDiamond?.dismiss()
                    enterView.dialogTipForDiamond = BaseTipDialog(enterView.context, 2)
                }
                enterView.dialogTipForDiamond!!.setCancelable(false)
                enterView.dialogTipForDiamond!!.show()
                enterView.dialogTipForDiamond!!.setTitle("提示")
                enterView.dialogTipForDiamond!!.setGoTxt("充值")
                enterView.dialogTipForDiamond!!.setCancelTxt("取消")
                enterView.dialogTipForDiamond!!.setCon("您的体验时间剩余" + result.entity!!.userAvailableTime.toInt() + "分钟，\n是否充值继续对练？")
                enterView.dialogTipForDiamond!!.setOnBtnClickListener(DiamondTipRechargeListener(enterView))
            } else if (result.entity!!.userAvailableTime.toInt() <= 4 && result.entity!!.userAvailableTime.toInt() > 0) {
                // For 1 to 4 minutes, for example 3, only the lackClassHourTip banner is shown,
                // and only while isNolongerTip is true.
                if (enterView.isNolongerTip) {
                    enterView.binding.lackClassHourTip.visibility = View.VISIBLE
                }
            } else if (result.entity!!.userAvailableTime.toInt() <= 0) {
                val dialog = BaseTipDialog(enterView.context, 2)
                dialog.setCancelable(false)
                dialog.show()
                dialog.setTitle("提示")
                dialog.setGoTxt("充值")
                dialog.setCancelTxt("取消")
                dialog.setCon("余额不足，已结束对练")
                dialog.setOnBtnClickListener(DiamondTipEndListener(dialog, enterView))

                // At zero or below, for example 0 or -1, the session is stopped right after the
                // non-cancelable end dialog is shown.
                enterView.stopDuilian()
            }
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<DuiLianDiamondInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
