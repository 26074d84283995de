/*
 * Final step of the agree chain that AgreeDialogListener starts. A successful paper-detail reply
 * with examV2PaperMain present sets room status 1, stores the paper on the activity and calls
 * getDuiLianSuccess. Any other reply shows the server message.
 */
package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate

import com.baijiayun.livecore.models.LPKVModel
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

internal class NextPaperDetailCallback(private val activity: TrainingRoomActivity, private val lpkvModel: LPKVModel?, delegate: AppCompatDelegate?) : LoaderNetCallBacks<Model<PaperDetailBean>>(delegate,true){
    override fun onResult(t: Model<PaperDetailBean>) {
        val paperMainBean = t.entity?.examV2PaperMain
        if (t.success && paperMainBean != null) {
            activity.changeRoomStatus(1);
            activity.duilianPaper = paperMainBean

            // The flag is true only when lpkvModel's key equals next_intelligent_exam; a null
            // lpkvModel yields false.
            activity.getDuiLianSuccess(paperMainBean,lpkvModel?.key == "next_intelligent_exam")
        } else {
            ToastUtils.showToast(t.message)
        }

    }

}
