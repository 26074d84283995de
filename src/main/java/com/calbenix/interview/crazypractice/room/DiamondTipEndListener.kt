/*
 * Handles the buttons of the balance-exhausted dialog: both buttons close the dialog passed in,
 * and confirming also opens recharge when the room view's interface is set.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

internal class DiamondTipEndListener(private val dialog: BaseTipDialog, private val enterView: TrainingRoomEnterView) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        enterView.trainingRoomViewInterface?.goToTrainingRoomRecharge()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
