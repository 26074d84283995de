/*
 * Confirm closes the dialog and then calls the activity's setQuestion; cancel only closes the
 * dialog.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

class SetQuestionClickListener(
    private val dialog: BaseTipDialog, private val activity: TrainingRoomActivity
) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        activity.setQuestion()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
