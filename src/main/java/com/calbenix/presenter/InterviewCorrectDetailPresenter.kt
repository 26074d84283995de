/*
 * Stores a teacher's review of one interview question through InterviewCorrectRecordUtils, with no
 * network call, and then reports success to the delegate.
 */
package com.calbenix.presenter

import com.calbenix.delegate.InterviewCorrectDetailDelegate
import com.calbenix.utils.InterviewCorrectRecordUtils

class InterviewCorrectDetailPresenter(private val delegate: InterviewCorrectDetailDelegate){

    /**
     * 保存老师点评
     */
    fun saveTeacherComment(correctId:Int,questionIndex:Int,labels:Array<String>,commentAllPath:String,commentExpressPath:String,commentContentPath:String,commentStr:String = ""){
        // The labels array is flattened into one comma-separated string, so ["a","b"] becomes
        // "a,b".
        InterviewCorrectRecordUtils.putCorrectDetail(correctId, questionIndex, labels.joinToString(","), commentAllPath, commentExpressPath, commentContentPath, commentStr)
        delegate.onSaveTeacherCommentSuccess()
    }

}
