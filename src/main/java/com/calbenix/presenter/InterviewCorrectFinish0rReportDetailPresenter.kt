/*
 * Handles the student's rating of a teacher's correction: one request checks whether a rating
 * already exists, and another saves a new score and opinion. Both requests are tagged with the
 * delegate and report through its success and fail callbacks. Saving also takes the dialog the
 * rating was entered in and closes it only once the server replies, so a save that ends in onError
 * leaves the dialog open.
 */
package com.calbenix.presenter

import android.app.Dialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.delegate.InterviewCorrectFinishOrReportDetailDelegate
import com.calbenix.model.InterviewCorrectCommentCheckBean
import com.calbenix.model.InterviewCorrectCommentSuccessBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

class InterviewCorrectFinish0rReportDetailPresenter(val delegate: InterviewCorrectFinishOrReportDetailDelegate) {

    /**
     * 判断是否点评过考卷
     */
    fun checkHasComment(teacherCorrectId:Int){
        OkGo.post<Model<InterviewCorrectCommentCheckBean>>(Address.CHECK_HAS_COMMENT)
            .tag(delegate)
            .params("teacherCorrectionRecordId",teacherCorrectId)
            .execute(object : LoaderNetCallBacks<Model<InterviewCorrectCommentCheckBean>>(delegate,true){
                override fun onResult(result: Model<InterviewCorrectCommentCheckBean>) {
                    val commentBean = result.entity
                    if(commentBean!=null){
                        // An ifEvaluate of 0 means no rating yet and is reported as (false, 0,
                        // ""). Any other value reads the first entry of
                        // studentEvaluateCorrectionList and reports its score and opinion.
                        if(commentBean.ifEvaluate == 0){
                            delegate.onCheckHasCommentSuccess(false,0,"")
                        }else{
                            val nowBean = commentBean.studentEvaluateCorrectionList[0]
                            delegate.onCheckHasCommentSuccess(true,nowBean.score,nowBean.opinion)
                        }
                    }else{
                        // A missing entity is reported with the same text as a transport error.
                        delegate.onCheckHasCommentFail("网络错误")
                    }
                }

                override fun onError(response: Response<Model<InterviewCorrectCommentCheckBean>>) {
                    delegate.onCheckHasCommentFail("网络错误")
                }
            })
    }

    /**
     * 保存点评内容
     */
    fun saveCommentContent(commentDialog:Dialog,paperId:Int,teacherCorrectId:Int,score: Int, comment:String){
        OkGo.post<Model<InterviewCorrectCommentSuccessBean>>(Address.ADD_CORRECT_COMMENT)
            .tag(delegate)
            .params("paperId",paperId)
            .params("teacherCorrectionRecordId",teacherCorrectId)
            .params("score",score)
            .params("opinion",comment)
            .execute(object : LoaderNetCallBacks<Model<InterviewCorrectCommentSuccessBean>>(delegate,true){
                override fun onResult(result: Model<InterviewCorrectCommentSuccessBean>) {
                    // Any parsed reply counts as success, and the dialog is dismissed before the
                    // delegate is notified.
                    commentDialog.dismiss()
                    delegate.onSaveCommentSuccess()//告诉页面，保存成功，更新页面
                }

                override fun onError(response: Response<Model<InterviewCorrectCommentSuccessBean>>) {
                    delegate.onSaveCommentFail("网络错误")
                }
            })
    }

}
