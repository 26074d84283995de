/*
 * Handles the buttons of the kick-out dialog: confirming asks the live room to remove the first
 * user in upPeopleList, which must be non-empty and hold an IUserModel, then closes the dialog,
 * and cancelling only closes it.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livebase.models.imodels.IUserModel
import com.calbenix.view.dialog.BaseTipDialog

internal class KickOutListenerForEnterView(private val enterView: TrainingRoomEnterView, private val dialog: BaseTipDialog) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        enterView.mLiveRoom!!.onlineUserVM.requestKickOutUser((enterView.upPeopleList[0] as IUserModel).userId, false)
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
