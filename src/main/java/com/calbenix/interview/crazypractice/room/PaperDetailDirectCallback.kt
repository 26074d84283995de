/*
 * Last step of the ApplyUserInfoCallback chain. On a successful reply that carries a paper body,
 * it switches the room status, stores the paper and reports success with the flag fixed to true;
 * otherwise it toasts the server message.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

internal class PaperDetailDirectCallback(
    o: Any?,
    private val trainingRoom: TrainingRoomView
) : LoaderNetCallBacks<Model<PaperDetailBean>>(o, true) {

    override fun onResult(result: Model<PaperDetailBean>) {
        val paperMainBean = result.entity?.examV2PaperMain
        if (result.success && paperMainBean != null) {
            trainingRoom.changeRoomStatus(1)
            trainingRoom.duilianPaper = paperMainBean
            trainingRoom.getDuiLianSuccess(
                paperMainBean,
                true
            )
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
