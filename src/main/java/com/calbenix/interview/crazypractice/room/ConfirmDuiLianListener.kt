/*
 * Button listener for the confirm dialog built in DuilianUserInfoCallback. Both buttons dismiss
 * the dialog, and only go then calls activity.setQuestion.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

internal class ConfirmDuiLianListener(private val dialog: BaseTipDialog, private val activity: TrainingRoomActivity) : BaseTipDialog.OnBtnClickListener{
    override fun go() {
        dialog.dismiss()
        activity.setQuestion()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
