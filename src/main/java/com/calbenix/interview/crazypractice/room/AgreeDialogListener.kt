/*
 * Handles the two buttons of the apply dialog held by TrainingRoomActivity. Cancel only dismisses
 * the dialog. Go dismisses it and starts a chain of requests: it first fetches DuiLianUserInfo for
 * SpUtils.getCxUserId, then passes the reply, the JSON payload and the LPKVModel to
 * UserInfoRequestCallback.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.dialog.BaseTipDialog

import org.json.JSONObject

internal class AgreeDialogListener(private val activity: TrainingRoomActivity, private val jsonObject: JSONObject, private val lpkvModel: LPKVModel?) : BaseTipDialog.OnBtnClickListener{
    override fun go() {
        activity.duilianApplyDialog?.dismiss();
            // The request is tagged with this listener. jsonObject must hold paperId, because
            // later callbacks in the chain read it.
            OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(
                    UserInfoRequestCallback(this, activity, jsonObject, lpkvModel)
                );
    }

    override fun cancel() {
        activity.duilianApplyDialog?.dismiss();
    }

}
