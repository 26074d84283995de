/*
 * Reacts to key-value broadcasts in the training room, acting on four keys. Each value is parsed
 * as a JSON object first, then the key picks a branch. The two exam keys reach only a student
 * listed in room.upPeopleList: intelligent_exam shows an accept/reject dialog, and
 * next_intelligent_exam requests user info. An agreement raises room.duilianStudentCount, and for
 * a teacher it also changes room status and calls getDuiLianSuccess. An out message lowers the
 * count and may stop the session.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.dialog.BaseTipDialog
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class TrainingRoomActivity_Copy_subscribe_20(val room: TrainingRoomActivity) : Consumer<LPKVModel> {
    @Throws(Exception::class)
    override fun accept(lpkvModel: LPKVModel) {
        Log.d("ttt", "十六_题本、抽奖监听")
        // Parsed before the key is checked; a value that is not a JSON object is logged and the
        // message is dropped, including for keys no branch handles.
        val jsonObject = try {
            JSONObject(lpkvModel.value.toString())
        } catch (e: JSONException) {
            Log.e("监听广播", lpkvModel.key + " value " + lpkvModel.value)
            return
        }

        if (lpkvModel.key.equals("intelligent_exam") || lpkvModel.key.equals("next_intelligent_exam")) {
            var has = false
            for (item in room.upPeopleList) {
                if (item.userId == room.mySelf?.userId) {
                    has = true
                    break
                }
            }
            // Teachers and users not in upPeopleList ignore both exam keys.
            if (has && room.mySelf?.type == LPConstants.LPUserType.Student) {
                if (lpkvModel.key.equals("intelligent_exam")) {
                    // An earlier dialog is dismissed before the field is overwritten, so only one
                    // stays on screen.
                    if (room.duilianApplyDialog != null) {
                        room.duilianApplyDialog?.dismiss()
                        room.duilianApplyDialog = null
                    }
                    room.duilianApplyDialog = BaseTipDialog(room, 3)
                    // The dialog can't be cancelled, so the user must answer with one of its two
                    // buttons.
                    room.duilianApplyDialog?.setCancelable(false)
                    room.duilianApplyDialog?.show()
                    room.duilianApplyDialog?.setTitle("提示")
                    room.duilianApplyDialog?.setGoTxt("确定")
                    room.duilianApplyDialog?.setCancelTxt("拒绝")
                    room.duilianApplyDialog?.setCon("房主对你发起了对练申请，同意后将开始计费，请确保账户余额")
                    room.duilianApplyDialog?.setOnBtnClickListener(AgreeDialogListener(room, jsonObject, lpkvModel))
                } else {
                    // The request is tagged with this handler, so OkGo can cancel it by that tag,
                    // and the reply goes to BalanceUserInfoCallback with the parsed message.
                    OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
                            .tag(this)
                            .params("fkIntelligentUser", SpUtils.getCxUserId())
                            .execute(BalanceUserInfoCallback(this, room, jsonObject))
                }
            }
        } else if (lpkvModel.key.equals("intelligent_exam_agreement")) {
            // Every receiver counts, not just teachers; for example, two agreements followed by
            // one out message leave the count at 1.
            room.duilianStudentCount += 1
            //老师通讯接受同意对联通知
            if (room.mySelf?.type == LPConstants.LPUserType.Teacher) {
                room.changeRoomStatus(1)
                room.getDuiLianSuccess(room.duilianPaper!!, false)
            }
        } else if (lpkvModel.key.equals("intelligent_exam_out")) {
            room.duilianStudentCount -= 1
            // fails when the message carries no "type"
            jsonObject["type"]

            var stop = false
            // A teacher always stops; a student stops only when listed in upPeopleList.
            if (room.mIsTeacher) {
                stop = true
            } else {
                if (room.upPeopleList.size > 0) {
                    for (item in room.upPeopleList) {
                        if (item.userId == room.mySelf?.userId) {
                            stop = true
                            break
                        }
                    }
                }
            }
            if (stop) {
                room.stopDuilian()
            }
        }

        // Every message whose value parsed reaches this log, whatever its key.
        Log.e("监听广播", lpkvModel.key + " value " + lpkvModel.value)
    }

}
