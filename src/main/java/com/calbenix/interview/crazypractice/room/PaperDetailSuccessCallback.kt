/*
 * Last step of the confirm chain started by DuiLianConfirmListener. It does the same as
 * PaperDetailDirectCallback, except that the flag passed to getDuiLianSuccess comes from the
 * key-value model.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

internal class PaperDetailSuccessCallback(
    o: Any?,
    private val trainingRoom: TrainingRoomView,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<PaperDetailBean>>(o, true) {

    override fun onResult(result: Model<PaperDetailBean>) {
        val paperMainBean =
            result.entity?.examV2PaperMain
        if (result.success && paperMainBean != null) {
            trainingRoom.changeRoomStatus(1)
            trainingRoom.duilianPaper = paperMainBean
            // The flag is true only when the model is non-null and its key equals
            // next_intelligent_exam; a null model gives false.
            trainingRoom.getDuiLianSuccess(
                paperMainBean,
                lpkvModel?.key == "next_intelligent_exam"
            )
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
