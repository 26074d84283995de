/*
 * Reacts to key-value broadcasts from the live room by switching on the message key and acting on
 * the training room view, whose fields and methods are all reached through with(view). When the
 * "intelligent_exam" invitation arrives, a student who is on stage gets a dialog. Accepting the
 * invitation sends an agreement message, loads the paper and starts the session through
 * getDuiLianSuccess. A "next_intelligent_exam" message instead triggers a balance check against
 * the price the message carries. An agreement message starts the session on the teacher side using
 * the paper stored earlier, and an "intelligent_exam_out" message stops the session.
 */
package com.calbenix.interview.crazypractice.room

import android.text.TextUtils
import android.util.Log

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.calbenix.model.BaseBean
import com.calbenix.model.DollianPaperBean
import com.calbenix.model.UserDuiLianInfoBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.dialog.BaseTipDialog

import io.reactivex.functions.Consumer

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the room view; all state read or changed below, such as upPeopleList, duilianPaper and
 * duilianStudentCount, belongs to that view and is kept across messages.
 */
class TrainingRoomViewSubscribe20 internal constructor(private val view: TrainingRoomView) : Consumer<LPKVModel> {
    override fun accept(consumer: LPKVModel?) {
        Log.d("ttt","十六_题本、抽奖监听")
        with(view) {
            // The value is parsed before the key is checked, so a value that is not a JSON object
            // leaves json null for every key. A null model becomes the text "null", which also fails to
            // parse.
            var json= try { JSONObject(consumer?.value.toString()) } catch (e: JSONException) { null }
            // Both invitation keys take effect only for a user whose type is Student and who
            // appears in upPeopleList; every other user ignores them.
            if(consumer?.key=="intelligent_exam"||consumer?.key=="next_intelligent_exam"){
                var isUp=false
                // isUp becomes true only when some entry's userId equals mySelf's userId, and an
                // empty list leaves it false.
                if(upPeopleList.size>0){
                    if (upPeopleList.any {
                            it.userId==mySelf?.userId
                        }){
                        isUp=true
                    }
                }
                if(isUp&&mySelf?.type== LPConstants.LPUserType.Student){
                    if(consumer?.key=="intelligent_exam"){
                        // Any dialog still open from an earlier invitation is dismissed first, so
                        // repeated invitations leave only one dialog on screen.
                        if(duilianApplyDialog!=null){
                            duilianApplyDialog?.dismiss()
                            duilianApplyDialog=null
                        }
                        duilianApplyDialog=  BaseTipDialog(context,3)
                        // Because the dialog cannot be cancelled, the user has to press either the
                        // accept button or the refuse button.
                        duilianApplyDialog?.setCancelable(false)
                        duilianApplyDialog?.show()
                        duilianApplyDialog?.setTitle("提示")
                        duilianApplyDialog?.goTxt="确定"
                        duilianApplyDialog?.cancelTxt="拒绝"
                        duilianApplyDialog?.con="房主对你发起了对练申请，同意后将开始计费，请确保账户余额"
                        duilianApplyDialog?.setOnBtnClickListener(object: BaseTipDialog.OnBtnClickListener{
                            override fun onOkClick() {
                                // Replies with the agreement key, which the branch further down
                                // handles by counting the student and starting the teacher side.
                                // The reply carries the invitation's "type" value and true to mark
                                // acceptance. If json is null, each json?.get(...).toString() in
                                // this handler yields the text "null". A key missing from a parsed
                                // object makes JSONObject.get throw JSONException.
                                sendMessage("intelligent_exam_agreement",json?.get("type").toString(),true)
                                var map=HashMap<String,String>()
                                map["itemId"]=json?.get("itemId").toString()
                                map["type"]= "1"
                                duilianPaperId= json?.get("itemId").toString()
                                map["maxReplyNum"]=  json?.get("maxReplyNum").toString()
                                if (mySelf?.type == LPConstants.LPUserType.Student) {
                                    // On the student side the duration and both prices are sent as
                                    // "0" and are not taken from the message.
                                    map["maxAgrDuration"] = "0"
                                    map["eveOralPrice"] = "0"
                                    map["verOralPrice"] = "0"
                                }else {
                                    map["maxAgrDuration"] = json?.get("maxAgrDuration").toString()
                                    map["eveOralPrice"] = json?.get("eveOralPrice").toString()
                                    map["verOralPrice"] =  json?.get("verOralPrice").toString()
                                    duilianStudentName = json?.get("type").toString()
                                }
                                //请求一次getDoLianPaper
                                OkGo.get<BaseBean<DollianPaperBean>>(Address.URL_DUILIAN_PAPER_DATA).tag(this).params("itemId",json?.get("itemId").toString()).execute(
                                    object : LoaderNetCallBacks<BaseBean<DollianPaperBean>>(view, false, isCancelable = true) {
                                        // The paper is stored and started only when success is
                                        // true and data holds at least one question; an empty list
                                        // does nothing at all.
                                        override fun onResult(model: BaseBean<DollianPaperBean>) {
                                            if (model!!.success!!) {
                                                if (model!!.t!!.data!!.size > 0) {
                                                    for (i in model.t!!.data!!.indices) {
                                                        // For type "East_english_essay", the literal markers
                                                        // "阅读一", "阅读二" and "阅读三" are removed from the title.
                                                        // For example, "阅读二 Passage" becomes " Passage".
                                                        // Other types copy the title unchanged.
                                                        if (!TextUtils.isEmpty(model.t!!.data!![i].subjectTitle)) {
                                                            model.t!!.data!![i].subjectDetailsList =
                                                                if (model.t!!.data!![i].type == "East_english_essay") {
                                                                    model.t!!.data!![i].subjectTitle.replace("阅读一", "").replace("阅读二", "")
                                                                        .replace("阅读三", "")
                                                                } else {
                                                                    model.t!!.data!![i].subjectTitle
                                                                }
                                                        }
                                                        // This runs after the subjectTitle step, so a
                                                        // non-empty subjectTitleNew overrides whatever that
                                                        // step wrote.
                                                        if (!TextUtils.isEmpty(model.t!!.data!![i].subjectTitleNew)) {
                                                            model.t!!.data!![i].subjectDetailsList =
                                                                model.t!!.data!![i].subjectTitleNew
                                                        }
                                                        // subjectDetailsVoice is asserted non-null. Only a
                                                        // non-empty voice value is copied into
                                                        // subjectDetailsVoiceUrl.
                                                        if (model.t!!.data!![i].subjectDetailsVoice!!.isNotEmpty()) {
                                                            model.t!!.data!![i].subjectDetailsVoiceUrl =
                                                                model.t!!.data!![i].subjectDetailsVoice
                                                        }
                                                    }
                                                    // The id and paper are stored on the view before the
                                                    // start call, because the agreement branch later
                                                    // reuses duilianPaper.
                                                    duilianPaperId = map["itemId"]!!
                                                    duilianPaper = model.t!!
                                                    // On the teacher path, userInfoModel is fetched once
                                                    // from DUILIAN_GET_SELF_INFO while it is null. The
                                                    // start call then waits in the load listener until
                                                    // that data arrives; otherwise the session starts
                                                    // immediately.
                                                    if (mySelf!!.type == LPConstants.LPUserType.Teacher) {
                                                        if (userInfoModel == null) {
                                                            var netCallBacks = LoaderNetCallBacks<BaseBean<UserDuiLianInfoBean>>(
                                                                view,
                                                                false,
                                                                isCancelable = true
                                                            )
                                                            netCallBacks.setOnLoadListener {
                                                                userInfoModel = it.t?.data
                                                                getDuiLianSuccess(model.t, true)
                                                            }
                                                            OkGo.get<BaseBean<UserDuiLianInfoBean>>(Address.DUILIAN_GET_SELF_INFO).tag(this).execute(
                                                                netCallBacks
                                                            )
                                                        }else{
                                                            getDuiLianSuccess(model.t, true)
                                                        }
                                                    } else {
                                                        getDuiLianSuccess(model.t, true)
                                                    }
                                                }
                                            } else {
                                                // When success is false, the server's message is
                                                // shown and nothing is stored.
                                                showMsg(model.message)
                                            }
                                        }
                                    }
                                )
                            }

                            override fun onCancelClick() {
                                // Refusing sends the same agreement key with false and closes the
                                // dialog without loading a paper.
                                sendMessage("intelligent_exam_agreement",json?.get("type").toString(),false)
                                duilianApplyDialog?.dismiss()
                            }

                        })
                    }else{
                        //查询用户对练信息（余额）
                        OkGo.get<BaseBean<UserDuiLianInfoBean>>(Address.DUILIAN_GET_USER_INFO).tag(
                            this@TrainingRoomViewSubscribe20
                        ).params(
                            "fkIntelligentUser",
                            SpUtils.getCxUserId()
                        ).execute(object :
                            LoaderNetCallBacks<BaseBean<UserDuiLianInfoBean>>(view) {
                            // The balance is compared with one sixtieth of eveOralPrice. For
                            // example, a price of 120 gives a threshold of 2.0. A balance of 1.5
                            // then shows the not-enough dialog, and a balance of 3 caches the user
                            // info if none is cached yet.
                            override fun onResult(model: BaseBean<UserDuiLianInfoBean>) {
                                if (model.success!!) {
                                    val data = model.t!!.data
                                    if (data!!.balance!!.toDouble() < json?.get("eveOralPrice")
                                            .toString().toDouble() / 60
                                    ) {
                                        showBalanceNotEnough(model.t!!.data!!)
                                    } else {
                                        if(userInfoModel==null){
                                            userInfoModel=model.t?.data
                                        }
                                    }
                                }
                            }

                            override fun onError(response: com.lzy.okgo.model.Response<BaseBean<UserDuiLianInfoBean>>?) {
                            }
                        })
                    }
                }
            }else if (consumer?.key=="intelligent_exam_agreement"){
                // Every agreement message increments the count, whatever the local role; only a
                // Teacher goes on to change the room status and start.
                duilianStudentCount++

                if(mySelf?.type== LPConstants.LPUserType.Teacher){
                    changeRoomStatus(1)
                    // Requires duilianPaper to have been set by an earlier paper load; if it is
                    // still null, the !! throws NullPointerException.
                    getDuiLianSuccess(duilianPaper!!,false)
                }
            }else if (consumer?.key=="intelligent_exam_out"){
                // The count decrements for every out message. A teacher always stops, while any
                // other user stops only when their userId is in upPeopleList.
                duilianStudentCount--
                val type = json?.get("type").toString()
                var out=false
                if(mIsTeacher){
                    out=true
                }else{
                    if(upPeopleList.size>0){
                        out=upPeopleList.any {
                            it.userId==mySelf?.userId
                        }
                    }

                }
                if(out){
                    stopDuilian()
                }
            }
            // Logs every received key and value after handling, including keys that matched no
            // branch.
            Log.e("监听广播",consumer?.key+" value "+ consumer?.value)
        }
    }
}
