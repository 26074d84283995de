/*
 * Handles the server's reply to each per-minute balance charge: on success it counts one more
 * consumed coin and reacts to the remaining minutes, warning at exactly five, showing a banner
 * from one to four, and ending the session at zero or less; a failed result shows a toast and a
 * network error shows an error tip.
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

/**
 * 计时器每分钟触发一次
 */
class DuiLianConsumeCallback(o: Any?, private val trainingRoomView: TrainingRoomView) : LoaderNetCallBacks<Model<DuiLianDiamondInfo>>(o, true){
    override fun onResult(result: Model<DuiLianDiamondInfo>) {
        if (result.success) {//每分钟扣除钻石成功
            trainingRoomView.consumedCoins = trainingRoomView.consumedCoins + 1//记录消耗钻石数
            // The remaining-minutes value is converted with toInt before each comparison; values
            // above five match no branch and change nothing but the coin count.
            if (result.entity!!.userAvailableTime.toInt() == 5) {//余额还有5分钟
                // Any earlier warning dialog is dismissed before being replaced, so only one stays
                // on screen and DiamondTipClickListener later dismisses the new one.
                if (trainingRoomView.dialogTipForDiamond == null) {
                    trainingRoomView.dialogTipForDiamond = BaseTipDialog(trainingRoomView.context, 2)
                } else {
                    trainingRoomView.dialogTipForDiamond?.dismiss()
                    trainingRoomView.dialogTipForDiamond = BaseTipDialog(trainingRoomView.context, 2)
                }
                trainingRoomView.dialogTipForDiamond!!.setCancelable(false)
                trainingRoomView.dialogTipForDiamond!!.show()
                trainingRoomView.dialogTipForDiamond!!.setTitle("提示")
                trainingRoomView.dialogTipForDiamond!!.setGoTxt("充值")
                trainingRoomView.dialogTipForDiamond!!.setCancelTxt("取消")
                trainingRoomView.dialogTipForDiamond!!.setCon(
                    "您的体验时间剩余"
                            + result.entity!!.userAvailableTime.toInt()
                            + "分钟，\n是否充值继续对练？"
                )
                trainingRoomView.dialogTipForDiamond!!.setOnBtnClickListener(
                    DiamondTipClickListener(trainingRoomView)
                )
            } else if (result.entity!!.userAvailableTime.toInt() <= 4 && result.entity!!.userAvailableTime.toInt() > 0) {//余额剩余1到4分钟
                // The banner appears only while isNolongerTip is true; otherwise nothing is shown
                // for one to four minutes.
                if (trainingRoomView.isNolongerTip) {//显示余额不足提示
                    trainingRoomView.binding.lackClassHourTip.visibility = View.VISIBLE
                }
            } else if (result.entity!!.userAvailableTime.toInt() <= 0) {//余额不足
                // This dialog is local and handed to DiamondEndedClickListener, unlike the
                // five-minute warning, which is kept on the view.
                val dialog = BaseTipDialog(trainingRoomView.context, 2)
                dialog.setCancelable(false)
                dialog.show()
                dialog.setTitle("提示")
                dialog.setGoTxt("充值")
                dialog.setCancelTxt("取消")
                dialog.setCon("余额不足，已结束对练")
                dialog.setOnBtnClickListener(
                    DiamondEndedClickListener(dialog, trainingRoomView)
                )
                // The session is stopped right after the dialog is shown, without waiting for a
                // button press.
                trainingRoomView.stopDuilian()//提前结束对练
            }
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<DuiLianDiamondInfo>>?) {
        CommonUtils.showErrorTip("网络错误")
    }

}
