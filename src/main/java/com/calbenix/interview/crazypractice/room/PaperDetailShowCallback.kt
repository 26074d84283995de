/*
 * Final step of the path that starts with UserInfoThenDetailCallback. A successful reply with an
 * examV2PaperMain sets the room status to 1, stores the paper on enterView and enters practice.
 * Otherwise it shows the server message.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

/**
 * 拉取试题详情后进入对练。
 */
internal class PaperDetailShowCallback(
    owner: UserInfoThenDetailCallback,
    private val enterView: TrainingRoomEnterView
) : LoaderNetCallBacks<Model<PaperDetailBean>>(owner, true) {

    override fun onResult(result: Model<PaperDetailBean>) {
        val paper = result.entity?.examV2PaperMain
        if (result.success && paper != null) {
            enterView.changeRoomStatus(1)
            enterView.duilianPaper = paper
            // Unlike AgreePaperDetailCallback, this path always passes true as the second
            // argument.
            enterView.getDuiLianSuccess(paper, true)
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
