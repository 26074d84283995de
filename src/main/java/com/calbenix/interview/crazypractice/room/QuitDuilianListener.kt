/*
 * Handles the quit-confirmation dialog. Confirming dismisses it and, if a session is running,
 * clears the running flag and tells the server the user has quit the room. Cancel only dismisses
 * it.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

class QuitDuilianListener(private val dialogTipForQuit: BaseTipDialog, private val activity: TrainingRoomActivity) : BaseTipDialog.OnBtnClickListener {

    override fun go() {
        dialogTipForQuit.dismiss()
        // The flag is cleared before the request is sent, so a second confirm sends nothing. The
        // flag also stays cleared if the request fails.
        if (activity.isDuilianIng) {
            activity.isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                    .tag(this)
                    .params("roomId", activity.mRoomModel!!.roomId)
                    .params("type", activity.mySelf?.userId)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                        override fun onResult(result: Model<String>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            }
                        }

                        override fun onError(response: Response<Model<String>>?) {
                            CommonUtils.showErrorTip("网络错误")
                        }
                    })
        }
    }

    override fun cancel() {
        dialogTipForQuit.dismiss()
    }

}
