/*
 * Confirming closes the dialog and then calls enterView.setQuestion(), and cancelling only closes
 * it.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

internal class QuestionTipListener(private val dialog: BaseTipDialog, private val enterView: TrainingRoomEnterView) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        enterView.setQuestion()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
