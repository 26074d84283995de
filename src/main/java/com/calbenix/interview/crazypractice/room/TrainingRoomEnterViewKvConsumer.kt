/*
 * Reacts to room key-value broadcasts that drive a paired practice session, branching on the
 * message key. An exam-start key shows a consent dialog to a student on the mic, while the
 * follow-up key fetches that user's info and hands the parsed value to UserInfoThenDetailCallback.
 * Agreement and exit keys adjust the shared duilianStudentCount on the room view, switch the
 * teacher's room status or stop the session. All state lives on the TrainingRoomEnterView passed
 * in, so its user, mic list and paper must be set before messages arrive.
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

class TrainingRoomEnterViewKvConsumer(private val roomView: TrainingRoomEnterView) : Consumer<LPKVModel> {
    override fun accept(lpkvModel: LPKVModel?) {
        Log.d("ttt", "十六_题本、抽奖监听")
        // Parsed on first use, so only the practice keys that need it read the value as JSON
        // object text.
        val jsonObject by lazy { JSONObject("${lpkvModel?.value}") }
        /**
         * 对练
         */
        if (lpkvModel?.key == "intelligent_exam" || lpkvModel?.key == "next_intelligent_exam") {
            // Set when the current user's id appears in upPeopleList; an empty list leaves it
            // false.
            var get = false
            if (roomView.upPeopleList.size > 0) {
                for (upPeople in roomView.upPeopleList) {
                    if (upPeople.userId == roomView.mySelf?.userId) get = true
                }
            }
            /**
             * 我获取到了上麦权限
             */
            if (get && roomView.mySelf?.type == LPConstants.LPUserType.Student) {
                // intelligent_exam opens the consent dialog; next_intelligent_exam skips it and
                // requests the user's info, tagged with this consumer, before continuing.
                if (lpkvModel?.key == "intelligent_exam") {
                    // Any earlier apply dialog is dismissed and cleared first, so only one consent
                    // prompt is shown and tracked on the view at a time.
                    if (roomView.duilianApplyDialog != null) {
                        roomView.duilianApplyDialog?.dismiss()
                        roomView.duilianApplyDialog = null
                    }
                    val baseTipDialog = BaseTipDialog(roomView.context, 3)
                    roomView.duilianApplyDialog = baseTipDialog
                    roomView.duilianApplyDialog?.setCancelable(false)
                    roomView.duilianApplyDialog?.show()
                    roomView.duilianApplyDialog?.setTitle("提示")
                    roomView.duilianApplyDialog
                        ?.setGoTxt("确定")
                    roomView.duilianApplyDialog
                        ?.setCancelTxt("拒绝")
                    roomView.duilianApplyDialog?.setCon("房主对你发起了对练申请，同意后将开始计费，请确保账户余额")
                    // Reading jsonObject here triggers the parse of the broadcast value, so the
                    // click handler gets both the parsed object and the raw KV model.
                    roomView.duilianApplyDialog?.setOnBtnClickListener(
                            ApplyTipClickListener(roomView, jsonObject, lpkvModel))
                } else {
                    /**
                     * 获取我的信息
                     */
                    OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO).tag(this).params("fkIntelligentUser", SpUtils.getCxUserId()).execute(UserInfoThenDetailCallback(this, roomView, jsonObject))
                }
            }
        } else if (lpkvModel?.key == "intelligent_exam_agreement") {//同意
            // Counts agreeing students; intelligent_exam_out decrements the same counter.
            roomView.duilianStudentCount++

            /***
             * 根据扣费学生数量判定老师端的状态
             */
            if (roomView.mySelf?.type == LPConstants.LPUserType.Teacher) {
                roomView.changeRoomStatus(1)
                // duilianPaper must already be set on the view here, or the non-null assertion
                // throws.
                roomView.getDuiLianSuccess(roomView.duilianPaper!!, false)
            }
        } else if (lpkvModel?.key == "intelligent_exam_out") {//退出对练
            roomView.duilianStudentCount--
            val type = jsonObject["type"].toString()
            // A teacher gets true; a student gets true only when present in upPeopleList.
            val boolean = if (roomView.mIsTeacher) {
                roomView.mySelf?.userId == type
                true
            } else {
                var get = false
                if (roomView.upPeopleList.size > 0) {
                    for (upPeople in roomView.upPeopleList) {
                        if (upPeople.userId == roomView.mySelf?.userId) get = true
                    }
                    if (roomView.myTeacher != null) roomView.myTeacher!!.userId == type
                }
                get
            }
            if (boolean) roomView.stopDuilian() //停止答题
        }
        Log.e("监听广播", "${lpkvModel?.key} value ${lpkvModel!!.value}")
    }
}
