/*
 * Confirm kicks out the first user in upPeopleList, cast to IUserModel, through the live room's
 * online-user view model; both buttons dismiss the dialog.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livebase.models.imodels.IUserModel
import com.calbenix.view.dialog.BaseTipDialog

/**
 * 是否点击踢出去
 */
class KickOutClickListenerForRoomView(private val trainingRoomView: TrainingRoomView, private val dialog: BaseTipDialog) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        trainingRoomView.mLiveRoom!!.getOnlineUserVM().requestKickOutUser(
            (trainingRoomView.upPeopleList!![0] as IUserModel).userId, false)
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }

}
