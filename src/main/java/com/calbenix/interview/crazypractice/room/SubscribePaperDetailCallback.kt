/*
 * Ends the balance-check chain from BalanceUserInfoCallback. A successful reply with
 * examV2PaperMain sets room status 1, saves the paper on the activity and calls getDuiLianSuccess.
 * Any other reply shows the server message.
 */
package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate

import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

internal class SubscribePaperDetailCallback(private val activity: TrainingRoomActivity, delegate: AppCompatDelegate?) : LoaderNetCallBacks<Model<PaperDetailBean>>(delegate,true){
    override fun onResult(t: Model<PaperDetailBean>) {
        val paperMainBean = t.entity?.examV2PaperMain
        if (t.success && paperMainBean != null) {
            activity.changeRoomStatus(1);
            activity.duilianPaper = paperMainBean
            // Unlike NextPaperDetailCallback, which derives this flag from the LPKVModel key, this
            // callback always passes true.
            activity.getDuiLianSuccess(paperMainBean,true);
        } else {
            ToastUtils.showToast(t.message)
        }
    }

}
