/*
 * Last step of accepting a DuiLian request: it takes the loaded paper details and, when the paper
 * is present, calls changeRoomStatus(1) and hands the paper to the activity.
 */
package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate
import com.baijiayun.livecore.models.LPKVModel
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

class DuiLianPaperDetailCallback(
    private val activity: TrainingRoomActivity,
    private val lpkvModel: LPKVModel?,
    delegate: AppCompatDelegate
) : LoaderNetCallBacks<Model<PaperDetailBean>>(delegate, true) {
    override fun onResult(result: Model<PaperDetailBean>) {
        // 获取试卷后记录为对练试卷
        val mPaperDetailBean = result.entity
        val examV2PaperMain = mPaperDetailBean?.examV2PaperMain
        // Needs both the success flag and a non-null examV2PaperMain, so a success reply without
        // the paper still toasts result.message.
        if (result.success && examV2PaperMain != null) {
            activity.changeRoomStatus(1)
            activity.duilianPaper = examV2PaperMain
            activity.getDuiLianSuccess(
                examV2PaperMain,
                lpkvModel?.key == "next_intelligent_exam"
            )
        } else ToastUtils.showToast(result.message)
    }
}
