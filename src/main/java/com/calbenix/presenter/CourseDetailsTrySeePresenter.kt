/*
 * Serves the trial-viewing course detail screen with four requests: favourite toggling, course
 * details, a paged comment list and activity information for the course. Each request is tagged
 * with the CourseDetailsTrySeeActivity and reports back only through that activity's methods. The
 * calls share no state and can run in any order. Errors from the first three become the fixed text
 * "网络错误" (network error), while activity-info errors are left to the base callback's own onError.
 */
package com.calbenix.presenter

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.CommonValue
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.model.ActiveBean
import com.calbenix.model.CourseCommentBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

/**
 * 在线课程-详情，点击试听视频时用的
 */
class CourseDetailsTrySeePresenter(private val delegate: CourseDetailsTrySeeActivity):IBasePresenter {

    /**
     * 取消/添加收藏
     */
    fun changeUserCourseFav(userId:Int,courseId:Int,isFav:Boolean){
        // true selects the add-favourite endpoint and false the cancel endpoint; the parameters
        // are the same for both.
        val url  = if(isFav){
            Address.ADD_COURSE_COLLECT
        }else{
            Address.CANCEL_COLLECT
        }
        OkGo.post<PublicBean<Any>>(url)
                .params("userId",userId)
                .params("courseId",courseId)
                .tag(delegate)
                .execute(object :LoaderNetCallBacks<PublicBean<Any>>(delegate,true){
                    // Every parsed reply is treated as success, and the requested isFav is
                    // returned so the activity knows which state was applied.
                    override fun onResult(result: PublicBean<Any>) {
                        delegate.onChangeUerCourseFavSuccess(isFav)
                    }

                    override fun onError(response: Response<PublicBean<Any>>) {
                        delegate.onChangeUserCourseFavFail("网络错误")
                    }
                })
    }

    /**
     * 获取在线课程详情
     */
    fun getOnlineCourseInfo(userId:Int,courseId:Int,isShowLoading:Boolean = true){
        OkGo.post<PublicBean<CourseDetailsBean>>(Address.QUERY_COURSE_DETAILS)
                .params("userId",userId)
                .params("courseId",courseId)
                .tag(delegate)
                .execute(object :LoaderNetCallBacks<PublicBean<CourseDetailsBean>>(delegate,true){
                    override fun onResult(result: PublicBean<CourseDetailsBean>) {
                        val entity = result.entity
                        if(result.success&&entity!=null){
                            delegate.onGetOnlineCourseInfoSuccess(entity,isShowLoading)
                        }else{
                            delegate.onGetOnlineCourseInfoFail(result.message)
                        }
                    }

                    override fun onError(response: Response<PublicBean<CourseDetailsBean>>) {
                        delegate.onGetOnlineCourseInfoFail("网络错误")
                    }
                })
    }

    /**
     * 获取课程评论
     */
    fun getOnlineCourseComments(courseId:Int,currentPage:Int){
        // Comments are paged by currentPage with CommonValue.PAGE_SIZE per page, and no userId is
        // sent.
        OkGo.post<PublicBean<CourseCommentBean>>(Address.QUERY_COURSE_COMMENT_LIST)
                .params("courseId",courseId)
                .params("currentPage",currentPage)
                .params("pageSize", CommonValue.PAGE_SIZE)
                .tag(delegate)
                .execute(object :LoaderNetCallBacks<PublicBean<CourseCommentBean>>(delegate,currentPage==1){
                    override fun onResult(result: PublicBean<CourseCommentBean>) {
                        val entity = result.entity
                        if(result.success&&entity!=null){
                            delegate.onGetOnlineCourseCommentSuccess(entity)
                        }else{
                            // A reply without success or without an entity is reported with the
                            // same text as a transport error.
                            delegate.onGetOnlineCourseCommentFail("网络错误")
                        }
                    }

                    override fun onError(response: Response<PublicBean<CourseCommentBean>>) {
                        delegate.onGetOnlineCourseCommentFail("网络错误")
                    }
                })
    }

    /**
     * 获取活动中的信息
     */
    fun getActiveInfo(courseId:Int){
        OkGo.post<PublicBean<ActiveBean>>(Address.QUERY_COURSE_ACTIVE)
                .params("courseId",courseId)
                .tag(delegate)
                .execute(object :LoaderNetCallBacks<PublicBean<ActiveBean>>(delegate,true){
                    override fun onResult(result: PublicBean<ActiveBean>) {
                        // When the entity is null, the activity gets no callback at all for that
                        // reply.
                        if(result.entity!=null){
                            delegate.initActiveInfo(result.entity!!)
                        }
                    }

                    override fun onError(response: Response<PublicBean<ActiveBean>>) {
                        super.onError(response)
                    }
                })
    }


}
