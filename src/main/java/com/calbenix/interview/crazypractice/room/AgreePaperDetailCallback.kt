/*
 * Last step of the student's agree flow. A successful paper-detail reply that carries an
 * examV2PaperMain sets the room status to 1, stores the paper on enterView and calls
 * getDuiLianSuccess. Any other reply shows the server message.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

/**
 * agreePaper + getPaperDetail 成功后的回调：学生进入对练。
 */
class AgreePaperDetailCallback(
    owner: AgreePaperCallback,
    private val enterView: TrainingRoomEnterView,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<PaperDetailBean>>(owner, true) {

    override fun onResult(result: Model<PaperDetailBean>) {
        val paper = result.entity?.examV2PaperMain
        if (result.success && paper != null) {
            enterView.changeRoomStatus(1)
            enterView.duilianPaper = paper
            // isNext is true only when lpkvModel is non-null and its key equals
            // next_intelligent_exam. A null model gives false.
            val isNext = lpkvModel?.key == "next_intelligent_exam"
            enterView.getDuiLianSuccess(paper, isNext)
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
