/*
 * Loads one page of interview test questions for a knowledge point and hands the inner question
 * list, or a failure message, to a CategoryTestInterviewListDelegate. The caller supplies the page
 * number and the needLoader flag that is passed to LoaderNetCallBacks. The page size comes from
 * CommonValue.PAGE_SIZE.
 */
package com.calbenix.presenter

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.CommonValue
import com.calbenix.delegate.CategoryTestInterviewListDelegate
import com.calbenix.model.InterviewTestListBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

class CategoryTestInterviewListPresenter(val delegate:CategoryTestInterviewListDelegate) {

    /**
     * 获取面试试题列表，每页20条
     */
    fun getInterviewTestList(userId:Int,pointId:Int,currentPage:Int,needLoader:Boolean){
        OkGo.post<Model<InterviewTestListBean>>(Address.GET_INTERVIEW_TEST_LIST)
            .params("userId",userId)
            .params("smallMainExampointPath", pointId)
            .params("page", currentPage)
            .params("limit", CommonValue.PAGE_SIZE)
            .params("fkExamV2PaperCategroy",311)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<Model<InterviewTestListBean>>(delegate,needLoader){
                override fun onResult(result: Model<InterviewTestListBean>) {
                    val entity = result.entity
                    // The list sits two levels down, at entity.list.list. A null at either level
                    // yields null, which sends the reply to the failure path even when
                    // result.success is true.
                    val list = if(entity!=null){
                        entity.list?.list
                    }else{
                        null
                    }
                    if(result.success&&list!=null){
                        delegate.onGetInterviewTestListSuccess(list)
                    }else{
                        delegate.onGetInterviewTestListFail(result.message)
                    }
                }

                override fun onError(response: Response<Model<InterviewTestListBean>>) {
                    delegate.onGetInterviewTestListFail("网络错误")
                }

            })
    }
}
