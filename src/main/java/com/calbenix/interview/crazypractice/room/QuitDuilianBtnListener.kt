/*
 * Handles the buttons of the quit dialog: confirming closes the dialog and, only while a session
 * is marked running, sends one quit request. A failed reply is reported by a toast or an error
 * tip, and success is silent.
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

internal class QuitDuilianBtnListener(private val dialogTipForQuit: BaseTipDialog, private val enterView: TrainingRoomEnterView) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialogTipForQuit.dismiss()

        if (enterView.isDuilianIng) {
            // The flag is cleared before the request is sent, so a repeated confirm while the
            // first request is pending sends no second quit.
            enterView.isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                    .tag(this)
                    .params("roomId", enterView.mRoomModel!!.roomId)
                    .params("type", enterView.mySelf?.userId)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                        override fun onResult(result: Model<String>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            }
                        }

                        override fun onError(response: Response<Model<String>>) {
                            CommonUtils.showErrorTip("网络错误")
                        }
                    })
        }
    }

    override fun cancel() {
        dialogTipForQuit.dismiss()
    }
}
