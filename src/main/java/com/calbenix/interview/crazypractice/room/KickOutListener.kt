/*
 * Confirm kicks the first user in the activity's upPeopleList out of the live room and closes the
 * dialog, while cancel only closes it.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.view.dialog.BaseTipDialog

class KickOutListener(private val activity: TrainingRoomActivity, private val dialog: BaseTipDialog) : BaseTipDialog.OnBtnClickListener{
    override fun go() {
        val liveRoom = activity.mLiveRoom!!
        liveRoom.onlineUserVM.requestKickOutUser((activity.upPeopleList[0]).userId, false)
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
