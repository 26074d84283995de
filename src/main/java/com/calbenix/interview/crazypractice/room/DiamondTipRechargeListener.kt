/*
 * Handles the five-minutes-left recharge prompt by closing whatever dialog
 * enterView.dialogTipForDiamond holds, so that field must be non-null and still hold the shown
 * prompt when a button is clicked.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

internal class DiamondTipRechargeListener(private val enterView: TrainingRoomEnterView) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        enterView.dialogTipForDiamond!!.dismiss()
        enterView.trainingRoomViewInterface?.goToTrainingRoomRecharge()
    }

    override fun cancel() {
        enterView.dialogTipForDiamond!!.dismiss()
    }
}
