/*
 * Backs the online course details screen with two independent requests: toggling the user's
 * favourite state for a course and fetching the course details. Both tag the request with the
 * CourseDetailsActivity, so OkGo can cancel them by that tag. Both report back only through the
 * activity's success and fail callbacks, and transport errors become "网络错误" (network error).
 */
package com.calbenix.presenter

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

/**
 * 在线课程-详情
 */
class CourseDetailsPresenter(val delegate: CourseDetailsActivity):IBasePresenter {
    /**
     * 取消/添加收藏
     */
    fun changeUserCourseFav(userId:Int,courseId:Int,isFav:Boolean){
        // isFav picks the endpoint: true adds the course to favourites and false cancels it. Both
        // endpoints take the same userId and courseId parameters.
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
                // Every parsed reply is treated as success, and the requested isFav is echoed back
                // so the activity knows which state was set.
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
    fun getOnlineCourseInfo(userId:Int,courseId:Int,isShowLoading:Boolean){
        OkGo.post<PublicBean<CourseDetailsBean>>(Address.QUERY_COURSE_DETAILS)
            .params("userId",userId)
            .params("courseId",courseId)
            .tag(delegate)
            .execute(object :LoaderNetCallBacks<PublicBean<CourseDetailsBean>>(delegate,isShowLoading){
                override fun onResult(result: PublicBean<CourseDetailsBean>) {
                    val entity = result.entity
                    if(result.success&&entity!=null){
                        // isShowLoading goes both to LoaderNetCallBacks and to the activity, so
                        // the activity receives the same flag the request was made with.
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
}
