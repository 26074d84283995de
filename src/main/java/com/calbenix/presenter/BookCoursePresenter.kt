/*
 * Posts a booking request for one chapter and routes the reply to the owning BookCourseActivity
 * through onBookCourseSuccess or onBookCourseFail.
 */
package com.calbenix.presenter

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.interview.BookCourseActivity
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

class BookCoursePresenter(private val delegate: BookCourseActivity):IBasePresenter{

    fun bookCourse(userId:Int,chapterId:Int){
        // The chapter id is sent under the kpointId parameter name.
        OkGo.post<PublicBean<Any>>(Address.BOOK_COURSE)
                .params("userId",userId)
                .params("kpointId",chapterId)
                .execute(object : LoaderNetCallBacks<PublicBean<Any>>(delegate,true){
                    override fun onResult(result: PublicBean<Any>) {
                        // Success is judged by the message text: only a message containing "成功"
                        // (success) counts, and any other text becomes the failure reason.
                        if(result.message.contains("成功")){
                            delegate.onBookCourseSuccess()
                        }else{
                            delegate.onBookCourseFail(result.message)
                        }
                    }

                    override fun onError(response:Response<PublicBean<Any>>) {
                        delegate.onBookCourseFail("网络错误")
                    }

                })
    }
}
