package com.calbenix.interview.player

import android.text.TextUtils
import android.util.Log
import com.baijiayun.download.DownloadModel
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseActivity
import com.calbenix.model.CourseCommentReviewBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PublicBean
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CourseCommentUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CustomVideoCommentDialog
import com.calbenix.view.dialog.CustomVideoFeedbackDialog
import java.util.Date
import org.greenrobot.eventbus.EventBus

class VodVideoActivity : BaseActivity() {

    /**
     * 点播点的bean，只有是点播点的时候才可以被赋上值，不是点播点不会赋上值
     */
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    var isSeeFree: Boolean = false//是否是预览区
    lateinit var listBean: StudyPlanDetailsBean.ListBean//计划班
    var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null//计划班的离线视频数据
    var position: Int = 0//计划班的离线视频 item

    private var comeFromCourseSeeFree: Boolean = false//是否是从免费试看区进来
    private var mTeacherId: Int = 0
    private var mTeacherName: String? = ""

    var eduIndex: Int = 0      //当前是计划的第几个任务
    private var mIsPlan: Boolean = false   //用于表示当前播放的是否在计划任务里
    private var mIsComplete: Boolean = false//是否已上完课
    private var subTaskId: Int = 0
    private var videoPlayer: IBJYVideoPlayer? = null

    private var mRating = -1 //记录评分等级
    private var mComment: String = "" //记录评语

    private var mEnterTime = Date().time //记录进入时间

    private var mIsCommentDialogShow = false

    private var mCourseName = ""
    private var mChapterName = ""
    private var feedbackDialog: CustomVideoFeedbackDialog? = null

    var fkPlanStudyRecord: String = ""//播放开始的时候调用的上课记录id 退出的时候调用的打卡用的
    var recStatus: String = ""

    internal fun getOrderBean(bean: CourseDetailsBean): MyOrderBean.EntityBean.OrderListBean {
        val orderFreeDetailsBean = MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        orderFreeDetailsBean.dataId = bean.courseInfo.id
        orderFreeDetailsBean.shopName = bean.courseInfo.name
        orderFreeDetailsBean.price = bean.courseInfo.currentprice
        // The image falls back from logo to packageLogo to mobileLogo, taking the first non-empty
        // one.
        if (!TextUtils.isEmpty(bean.courseInfo.logo)) {
            orderFreeDetailsBean.shopImg = bean.courseInfo.logo
        } else if (!TextUtils.isEmpty(bean.courseInfo.packageLogo)) {
            orderFreeDetailsBean.shopImg = bean.courseInfo.packageLogo
        } else {
            orderFreeDetailsBean.shopImg = bean.courseInfo.mobileLogo
        }
        // The order holds a single detail entry for this course.
        val freeDetailsBeans = ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean>()
        freeDetailsBeans.add(orderFreeDetailsBean)
        val orderFreeListBean = MyOrderBean.EntityBean.OrderListBean()
        orderFreeListBean.orderDetailsList = freeDetailsBeans
        return orderFreeListBean
    }

    private var downloadModel: DownloadModel? = null
    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null


    override fun onBackPressed() {
        if (mIsPlan) {
            if (!comeFromCourseSeeFree) {
                val temp = Date().time - mEnterTime
                // The comment prompt appears only when this sub-task has no local comment record
                // and at least 5 minutes (5 * 60 * 1000 = 300000 ms) have passed since entry;
                // otherwise leave at once.
                if (CourseCommentUtils.haveComment(subTaskId) || temp < 5 * 60 * 1000) {
                    finish()
                } else {
                    // Offline, the dialog could not submit, so leave straight away; the return
                    // also skips doPlan below.
                    if (NetworkUtils.isNetworkAvailable() == 0) {
                        finish()
                        return
                    }
                    //为了防止点击多次，先添加记录
                    CourseCommentUtils.addCommentRecord(subTaskId)
                    showCommentDialog(true)
                }

                // finish() and showCommentDialog() do not return, so for online videos doPlan
                // still runs after them.
                if (downloadModel == null) {//如果是离线视频就不要执行这个方法了
                    doPlan(recStatus)
                }
            } else {
                finish()
            }
        } else if (aiRobotData != null) {
            // Elapsed milliseconds become whole seconds, truncated: 90500 ms gives 90. This branch
            // does not call finish() itself; doAiRobot(true) does so after the upload succeeds.
            val time = Date().time
            val temp = time - mEnterTime
            val videoSeconds = temp / (1000).toLong()
            Log.e("结束时间", temp.toString() + "")
            saveUserLookTime(videoSeconds.toInt())
        } else {
            val pointId = mVodPointBean?.id
            if (pointId == null) {
                finish()
                return
            }
            val temp = Date().time - mEnterTime
            // Local records here are keyed by the point id; the plan branch uses subTaskId.
            if (CourseCommentUtils.haveComment(pointId) || temp < 5 * 60 * 1000) {
                finish()
            } else {
                if (NetworkUtils.isNetworkAvailable() == 0) {
                    finish()
                    return
                }
                // getCourseComment(true) finishes either way when a comment already exists or the
                // request fails; otherwise it shows the dialog.
                getCourseComment(true)
            }
        }

    }

    private fun doPlan(recStatus: String) {
        val duration = videoPlayer?.duration
        // videoPlayer must be set before this runs; the !! throws otherwise.
        val attr1 = videoPlayer!!.currentPosition.toString() + ""
        val attr2 = duration.toString() + ""
        val map = HashMap<String, String>()
        val svcType = "0"

        // Until a record id comes back, the request carries no "id"; after a success, later calls
        // send the stored id.
        if (!TextUtils.isEmpty(fkPlanStudyRecord)) {
            map["id"] = fkPlanStudyRecord
        }

        OkGo.post<PublicBean<StudyPlanDetailsBean>>(Address.URL_DO_PLAN)
            .params("fkService", SpUtils.getFkService())
            .params("fkUser", SpUtils.getUserId())
            .params("fkSubTask", SpUtils.getFkSubTask())
            .params("fkPackage", SpUtils.getFkPackage())
            .params("attr1", attr1)
            .params("attr2", attr2)
            .params("svcType", svcType)
            .params("recStatus", recStatus)
            .params(map)
            .execute(object : LoaderNetCallBacks<PublicBean<StudyPlanDetailsBean>>(this@VodVideoActivity, true) {

                override fun onResult(result: PublicBean<StudyPlanDetailsBean>) {
                    val bean = result.entity
                    if (result.success) {
                        SpUtils.putPlanStudyRecordId("")
                        fkPlanStudyRecord = bean.planStudyRecord.id
                    }
                }

                // On failure fkPlanStudyRecord keeps its previous value.
                override fun onError(response: Response<PublicBean<StudyPlanDetailsBean>>?) {
                    // 失败时不做处理
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) { //如果还没注册插入
            EventBus.getDefault().register(this)
        }
    }

    private fun saveUserLookTime(lookTime: Int) {
        OkGo.post<PublicBean<Any>>(Address.SAVE_MY_LOOK_TIME)
            .tag(this)
            .params("lookTime", lookTime)
            .params("fkAiUserInfo", aiRobotData!!.fkAiUserInfo)
            .execute(object : LoaderNetCallBacks<PublicBean<Any>>(this, true) {
                override fun onResult(result: PublicBean<Any>) {
                    doAiRobot(true)
                }

                override fun onError(response: Response<PublicBean<Any>>?) {
                    super.onError(response)
                }
            })
    }

    private fun doAiRobot(isExcess: Boolean) {
        // studyStatus 为 "2" 时视为已完成
        var result = false
        // Only a studyStatus of "2" counts as finished.
        if ("2" == aiRobotData!!.studyStatus) {
            if (aiRobotData!!.studyStatus != null) {
                result = true
            }
        }
        // Finished and called with isExcess: leave and clear the AI flag.
        if (result && isExcess) {
            finish()
            SpUtils.putAiSecondIsDoAi(false)
            return
        }
        if (!result) {
            // Not finished: the flag is true only when the class is already complete.
            if (mIsComplete) {//是否已上完课
                SpUtils.putAiSecondIsDoAi(true)
            } else {
                if (videoPlayer != null) {
                    videoPlayer!!.duration
                    if (videoPlayer!!.duration != 0) {
                        NumberUtils.formatDecimal(1.0 * videoPlayer!!.currentPosition / videoPlayer!!.duration * 100, 2)
                    }
                }
                SpUtils.putAiSecondIsDoAi(false)
            }
        }
    }

    private fun showCommentDialog(needExit: Boolean) {
        // mRating and mComment carry a draft, so reopening the dialog restores what was typed; -1
        // means no rating yet.
        val commentDialog = CustomVideoCommentDialog(this, mRating, mComment)
        commentDialog.mOnButtonClickListener = object : CustomVideoCommentDialog.OnButtonClickListener {
            override fun onConfirmClick(rating: Int, comment: String) {
                addCourseComment(commentDialog, rating, comment)
                // A submitted comment clears the draft, so the next dialog starts empty.
                setMRating(-1)
                setMComment("")
            }
        }
        commentDialog.setMOnCommentChangeListener(object : CustomVideoCommentDialog.OnCommentChangeListener {
            override fun onCommentChange(rating: Int, comment: String) {
                setMRating(rating)
                setMComment(comment)
            }
        })
        // Opened from a back press, closing the dialog for any reason also leaves the activity.
        commentDialog.setOnDismissListener {
            mIsCommentDialogShow = false
            resetPostDelayHideControl()
            if (needExit) {
                finish()
            }
        }
        commentDialog.show()
        mIsCommentDialogShow = true
    }

    private fun showFeedbackDialog() {
        // The feedback dialog is built once and reused on later calls.
        if (feedbackDialog == null) {
            feedbackDialog = CustomVideoFeedbackDialog(this).apply {
                mOnButtonClickListener = object : CustomVideoFeedbackDialog.OnButtonClickListener {
                    override fun onConfirmClick(comment: String) {
                        getHelpFeedback(comment)
                    }
                }
            }
        }
        feedbackDialog?.show()
    }

    private fun getCourseComment(needExit: Boolean) {
        val data = mVodPointBean ?: return
        getSimplePostRequest(
            Address.GET_COURSE_COMMENT,
            "userId", SpUtils.getUserId(),
            "courseId", data.courseId,
            "courseLiveId", data.id
        )
            .execute(object : SimpleJsonCallback<PublicBean<CourseCommentReviewBean>, VodVideoActivity>(this) {
                override fun onResult(result: PublicBean<CourseCommentReviewBean>) {
                    val commentBean = result.entity
                    val content = commentBean?.courseAssess?.content
                    // An existing comment means this is an edit: it is recorded locally, and on
                    // exit the activity leaves without prompting again.
                    if (!TextUtils.isEmpty(content)) { //有评价说明是编辑评价
                        //记录已评价过的课程
                        CourseCommentUtils.addCommentRecord(data.id)
                        if (needExit) {
                            finish()
                            return
                        }
                        setMComment(result.entity.courseAssess.content)
                        // The server score is twice the dialog rating, so 8 becomes 4;
                        // addCourseComment multiplies by 2 again.
                        setMRating(result.entity.courseAssess.ratingScore.toInt() / 2)
                    }
                    showCommentDialog(needExit)
                    resetPostDelayHideControl()
                }

                override fun onError(response: Response<PublicBean<CourseCommentReviewBean>>?) {
                    super.onError(response)
                    // On exit a failed lookup still finishes, so the back press is not lost.
                    if (needExit) {
                        finish()
                    }
                }
            })
    }

    private fun addCourseComment(commentDialog: CustomVideoCommentDialog, rating: Int, comment: String) {
        if (mIsPlan) {
            getSimplePostRequest(
                Address.ADD_PLAN_COMMENT,
                "fkPackage", SpUtils.getFkPackage(),
                "evalLevel", rating * 2,
                "evalContent", comment,
                "fkUser", SpUtils.getUserId(),
                "evalTeacherId", mTeacherId,
                "evalTeacherName", mTeacherName,
                "evalStatus", "0",
                "fkService", SpUtils.getFkService(),
                "fkSubTask", SpUtils.getFkSubTask()
            )
                .execute(object : SimpleJsonCallback<PublicBean<Any>, VodVideoActivity>(this) {
                    override fun onResult(result: PublicBean<Any>) {
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                        } else {
                            ToastUtils.showToast("评价成功")
                        }
                    }

                    override fun afterAll() {
                        super.afterAll()
                        // Dismissing here fires the dialog's dismiss listener, which finishes the
                        // activity when the dialog was opened on exit.
                        commentDialog.dismiss()
                    }
                })
        } else {
            mVodPointBean?.let {
                getSimplePostRequest(
                    Address.ADD_COURSE_COMMENT,
                    "courseId", it.courseId,
                    "courseLiveId", it.id,
                    "ratingScore", rating * 2,
                    "content", comment,
                    "courseName", mCourseName,
                    "courseLiveName", mChapterName,
                    "userId", SpUtils.getUserId(),
                    "teacherId", it.teacherId,
                    "courseType", "1"
                )
                    .execute(object : SimpleJsonCallback<PublicBean<Any>, VodVideoActivity>(this) {
                        override fun onResult(result: PublicBean<Any>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            } else {
                                ToastUtils.showToast("评价成功")
                            }
                        }

                        override fun afterAll() {
                            super.afterAll()
                            commentDialog.dismiss()
                        }
                    })
            }
        }
    }

}
