/*
 * Button handler for the low-balance warning; it dismisses whatever dialog is stored in
 * dialogTipForDiamond at click time, which must then be non-null, and confirm also opens recharge.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

/**
 * 钻石、提示、确定事件
 */
class DiamondTipClickListener(private val trainingRoomView: TrainingRoomView): BaseTipDialog.OnBtnClickListener{
    override fun go() {
        trainingRoomView.dialogTipForDiamond!!.dismiss()
        trainingRoomView.trainingRoomViewInterface?.goToTrainingRoomRecharge()
    }

    override fun cancel() {
        trainingRoomView.dialogTipForDiamond!!.dismiss()
    }

}
