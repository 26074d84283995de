/*
 * Confirm handler for the quit dialog: it closes the dialog and, if a session is running, tells
 * the server the student left the paper; cancel only closes the dialog.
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

/**
 * 对练过程中学生退出
 */
class QuitTipClickListenerForRoomView(
    private val dialogTipForQuit: Ref.ObjectRef<BaseTipDialog>,
    private val trainingRoomView: TrainingRoomView
) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        // The dialog is read from the ObjectRef box at click time, so whatever dialog is stored
        // there when the button is pressed is the one dismissed.
        dialogTipForQuit.element!!.dismiss()
        if (trainingRoomView.isDuilianIng) {//结束对练过
            trainingRoomView.isDuilianIng = false//防止重复调用
            //标记学生退出考卷
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                .params("roomId", trainingRoomView.mRoomModel!!.roomId)
                .params("type", trainingRoomView.mySelf?.getUserId())
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    // Success is silent; only a failed result or a network error gives feedback.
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
        dialogTipForQuit.element!!.dismiss()
    }

}
