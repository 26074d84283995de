/*
 * Handles the two buttons of a tip dialog: confirm asks the live room's online-user view model to
 * kick the first user in upPeopleList, then closes the dialog, and cancel only closes it.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livebase.models.imodels.IUserModel
import com.calbenix.view.dialog.BaseTipDialog

//踢出上台列表中的第一位用户 点击 确定
class KickOutClickListener(
    private val activity: TrainingRoomActivity,
    private val dialog: BaseTipDialog
) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        // Throws if mLiveRoom is null or upPeopleList is empty, and the first entry must be an
        // IUserModel.
        activity.mLiveRoom!!.onlineUserVM.requestKickOutUser(
            (activity.upPeopleList[0] as IUserModel).userId,
            false
        )
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
