/*
 * Reacts to key-value broadcasts from the live room by branching on the key and driving practice
 * state held in TrainingRoomActivity. For the two invite keys, a student found in upPeopleList
 * either gets a confirm dialog handled by AgreeDialogListener or starts a user-info request
 * handled by UserInfoRequestCallback. The agreement and leave keys adjust duilianStudentCount,
 * then either start the paper for a teacher or stop the practice. Every call that gets through the
 * branches ends by logging the key and value.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.dialog.BaseTipDialog
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * The consumer creates and shows dialogs, so on Android accept must run on the main thread.
 */
class KvEventConsumer(private val activity: TrainingRoomActivity) : Consumer<LPKVModel> {

    override fun accept(lpkvModel: LPKVModel?) {
        Log.d("ttt", "十六_题本、抽奖监听")
        // Parsed on first use, so only keys that read the value need it to be a JSON object. A null
        // value becomes "null" and the parse throws.
        val jsonObject by lazy { JSONObject(lpkvModel?.value.toString()) }
        if (lpkvModel?.key == "intelligent_exam" || lpkvModel?.key == "next_intelligent_exam") {
            var isNext = false
            if (activity.upPeopleList.size > 0) {
                // The scan continues after a match, so the flag only records whether at least one
                // entry shares mySelf's userId; an empty list leaves it false.
                for (i in activity.upPeopleList.indices) {
                    if (activity.upPeopleList[i].userId == activity.mySelf?.userId) {
                        isNext = true
                    }
                }
            }
            // Teachers, and students not in the list, ignore both invite keys.
            if (isNext && activity.mySelf?.type == LPConstants.LPUserType.Student) {
                if (lpkvModel?.key == "intelligent_exam") {
                    // An earlier dialog still open is dismissed first, so the activity holds a
                    // reference to only one confirm dialog.
                    if (activity.duilianApplyDialog != null) {
                        activity.duilianApplyDialog?.dismiss()
                        activity.duilianApplyDialog = null
                    }
                    activity.duilianApplyDialog = BaseTipDialog(activity, 3)
                    activity.duilianApplyDialog?.setCancelable(false)
                    activity.duilianApplyDialog?.show()
                    activity.duilianApplyDialog?.setTitle("提示")
                    activity.duilianApplyDialog?.setGoTxt("确定")
                    activity.duilianApplyDialog?.setCancelTxt("拒绝")
                    activity.duilianApplyDialog?.setCon("房主对你发起了对练申请，同意后将开始计费，请确保账户余额")
                    // Passing jsonObject here forces the lazy parse, so a value that is not a JSON
                    // object throws at this point, before the listener is set.
                    activity.duilianApplyDialog?.setOnBtnClickListener(AgreeDialogListener(activity, jsonObject, lpkvModel))
                } else if (lpkvModel?.key == "next_intelligent_exam") {
                    // The request also forces the parse, and it sends the cached user id as
                    // fkIntelligentUser.
                    OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO).tag(this)
                            .params("fkIntelligentUser", SpUtils.getCxUserId())
                            .execute(UserInfoRequestCallback(this, activity, jsonObject, lpkvModel))
                }
            }
        } else if (lpkvModel?.key == "intelligent_exam_agreement") {//收到同意申请
            // The count rises for every agreement from any role, but only a teacher acts on it.
            activity.duilianStudentCount += 1
            if (activity.mySelf?.type == LPConstants.LPUserType.Teacher) {
                activity.changeRoomStatus(1)
                // duilianPaper must already be set, or the !! throws.
                activity.getDuiLianSuccess(activity.duilianPaper!!, false)
            }
        } else if (lpkvModel?.key == "intelligent_exam_out") {//收到离开房间
            // The count drops before anything checks who left, with no lower bound, so 0 becomes
            // -1.
            activity.duilianStudentCount -= 1
            var isQuitRoomAll = false
            // get throws a JSONException if the value has no type key, so a leave message without
            // one ends the call here.
            val type = jsonObject["type"].toString()
            if (activity.mIsTeacher) {
                activity.mySelf?.userId == type
                activity.duilianStudentCount
                // The host ends the practice whenever anyone leaves
                isQuitRoomAll = true
            } else {
                // A non-teacher stops only when found in upPeopleList; an empty list keeps the
                // practice running.
                if (activity.upPeopleList.size > 0) {
                    for (i in activity.upPeopleList.indices) {
                        if (activity.upPeopleList[i].userId == activity.mySelf?.userId) {
                            isQuitRoomAll = true
                        }
                    }
                    if (activity.myTeacher != null) {
                        activity.myTeacher!!.userId == type
                    }
                }
            }
            if (isQuitRoomAll) {
                activity.stopDuilian()
            }
        }
        // With a null model every key check is false, so the !! throws here.
        Log.e("监听广播", "${lpkvModel?.key} value ${lpkvModel!!.value}")
    }

}
