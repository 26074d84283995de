/*
 * Confirm dismisses the dialog and then asks the room view to set the question; cancel just
 * dismisses.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

/**
 * 确定后设置题目
 */
class SetQuestionClickListenerForRoomView(private val dialog: BaseTipDialog, private val trainingRoomView: TrainingRoomView) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        trainingRoomView.setQuestion()
    }

    override fun cancel() {
        dialog.dismiss()
    }

}
