/*
 * Second step of the confirm chain. It stores the returned user info on the room. When the stored
 * balance is positive, it asks the server to record the student's agreement for this room and
 * paper, handing the reply to PaperIdRequestCallback with the payload and key-value model.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import org.json.JSONObject

internal class UserInfoCallback(
    o: Any?,
    private val trainingRoom: TrainingRoomView,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(o, true) {

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            // An unsuccessful reply is toasted but not returned from, so the balance check below
            // uses whatever userInfoDiamod held before.
            trainingRoom.userInfoDiamod = result.entity
        } else {
            ToastUtils.showToast(result.message)
        }
        if (trainingRoom.userInfoDiamod != null && trainingRoom.userInfoDiamod!!.userBalance > 0) {
            // mRoomModel must be set, since it is dereferenced with !!, and the payload must
            // contain paperId, or get throws JSONException.
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_AGREE_PAPER).tag(this@UserInfoCallback)
                .params("roomId", trainingRoom.mRoomModel!!.roomId)
                .params("paperId", jsonObject["paperId"].toString())
                .execute(
                    PaperIdRequestCallback(
                        this@UserInfoCallback,
                        jsonObject,
                        trainingRoom,
                        lpkvModel
                    )
                )
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }
}
