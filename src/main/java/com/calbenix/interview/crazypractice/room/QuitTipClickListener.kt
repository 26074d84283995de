/*
 * Handles the quit tip dialog. The dialog is read from the Ref at click time, so the Ref may be
 * filled after this listener is built. Confirm closes the dialog and, only while a practice
 * session is running, tells the server that this student left the room. Cancel only closes the
 * dialog.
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
import kotlin.jvm.internal.Ref

class QuitTipClickListener(
    private val dialogTipForQuit: Ref.ObjectRef<BaseTipDialog>,
    private val activity: TrainingRoomActivity
) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {

        dialogTipForQuit.element.dismiss()
        // The flag is cleared before the request is sent, so a second confirm does not send the
        // quit request again.
        if (activity.isDuilianIng) {
            activity.isDuilianIng = false
            // The current user's id is sent under the "type" parameter, next to the room id.
            val student_quit_paper =
                OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this).params(
                    "roomId",
                    activity.mRoomModel!!.roomId
                ).params("type", activity.mySelf?.userId)
            student_quit_paper.execute(object :
                LoaderNetCallBacks<Model<String>>(this, true) {

                override fun onResult(result: Model<String>) {
                    // A successful quit shows nothing; only a server-reported failure shows its
                    // message.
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
        dialogTipForQuit.element.dismiss()
    }
}
