/*
 * Button handler for the dialog shown when the balance has run out: both buttons close it, and
 * confirm also opens recharge through the room's interface, if one is set.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

/**
 * 钻石余额不足
 */
class DiamondEndedClickListener(private val dialog: BaseTipDialog, private val trainingRoomView: TrainingRoomView) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        trainingRoomView.trainingRoomViewInterface?.goToTrainingRoomRecharge()
    }

    override fun cancel() {
        dialog.dismiss()
    }

}
