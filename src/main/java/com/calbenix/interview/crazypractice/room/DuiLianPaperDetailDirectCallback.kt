/*
 * Same handling as DuiLianPaperDetailCallback, but it is reached from
 * DuiLianUserInfoDirectCallback with no LPKVModel, so getDuiLianSuccess always gets true as its
 * second argument.
 */
package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

class DuiLianPaperDetailDirectCallback(
    private val activity: TrainingRoomActivity,
    delegate: AppCompatDelegate
) : LoaderNetCallBacks<Model<PaperDetailBean>>(delegate, true) {
    override fun onResult(result: Model<PaperDetailBean>) {
        // 获取试卷后记录为对练试卷
        val mPaperDetailBean = result.entity
        val examV2PaperMain = mPaperDetailBean?.examV2PaperMain
        if (result.success && examV2PaperMain != null) {
            activity.changeRoomStatus(1)
            // The paper is stored before getDuiLianSuccess runs, so anything that reads
            // duilianPaper during that call sees the new paper.
            activity.duilianPaper = examV2PaperMain
            activity.getDuiLianSuccess(
                examV2PaperMain, true
            )
        } else ToastUtils.showToast(result.message)
    }
}
