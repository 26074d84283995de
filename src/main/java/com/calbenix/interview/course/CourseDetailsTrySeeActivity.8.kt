package com.calbenix.interview.course

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.lzy.okgo.OkGo
import com.calbenix.adapter.CourseChapterAdapter
import com.calbenix.adapter.CourseCommentAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.ActiveBean
import com.calbenix.model.CourseCommentBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseHomeworkListBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.presenter.CourseDetailsTrySeePresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.util.Date
import java.util.TimerTask
import kotlin.math.abs

class CourseDetailsTrySeeActivity: BaseActivity() {

    companion object {
        private const val REQUEST_CODE_SUBMIT_HOMEWORK = 1001
    }

    lateinit var binding: ActivityCourseDetailsTrySeeBinding
    private lateinit var mCommentAdapter: CourseCommentAdapter
    private var mCourseId = 0
    private var mHaveFree = false
    private var mIsFav = false
    private lateinit var mPresenter: CourseDetailsTrySeePresenter
    internal var mUMShareListener: UMShareListener? = null
    internal var mUMShareWeb: UMWeb? = null
    private var mVideoHandler: VideoHandler? = null
    private var mVideoTimeTask: TimerTask? = null
    private var mCommentCurrentPage = 1
    private var mHideControlHandler = Handler()
    private var mHideControlRunnable: Runnable? = null

    fun onGetOnlineCourseCommentSuccess(commentsInfo: CourseCommentBean) {
        // Half the container height minus the title bar, the join bar and one x1 dimension, with
        // +0.5f so toInt rounds. For example, a 1600 container with 120 title, 140 join and x1 of
        // 1 gives 800-120-140-1+0.5 = 539.5, so the minimum height is 539.
        binding.llCommentContainerContent.minimumHeight = ((binding.llContainer.height / 2 - binding.tlTitle.height - binding.llJoinContainer.height - baseContext.resources.getDimension(R.dimen.x1) + 0.5f).toInt())
        if (commentsInfo.courseAssessList != null && commentsInfo.courseAssessList.isNotEmpty()) {
            binding.rvComment?.visibility = View.VISIBLE
            binding.linEmpty?.visibility = View.GONE
            // Page 1 replaces the list and later pages append. An empty later page leaves what is
            // already shown untouched.
            if (mCommentCurrentPage == 1) {
                mCommentAdapter.setData(commentsInfo.courseAssessList)
                if (binding.rvComment.adapter == null) {
                    binding.rvComment.adapter = mCommentAdapter
                }
            } else {
                mCommentAdapter.appendData(commentsInfo.courseAssessList)
            }
        } else {
            if (mCommentCurrentPage == 1) {
                binding.rvComment?.visibility = View.GONE
                binding.linEmpty?.visibility = View.VISIBLE
                mCommentAdapter.clearData()
            }
        }
        if (binding.llCommentContainer == null || binding.llCommentContainer.visibility != View.VISIBLE) {
            binding.llCommentContainer?.visibility = View.VISIBLE
        }
        if (binding.svContent == null || binding.svContent.visibility != View.VISIBLE) {
            binding.svContent?.visibility = View.VISIBLE
            // The scroll target height is recomputed 300 ms after the content first becomes
            // visible, once layout has run.
            ThreadUtils.runOnUIThreadDelay({ refreshScrollViewTargetHeight() }, 300)
        }
    }

    fun onGetOnlineCourseCommentFail(msg: String) {
        ToastUtils.showToast(msg)
    }

    fun onChangeUerCourseFavSuccess(isFav: Boolean) {
        mIsFav = isFav
        refreshCourseFav(true)
    }

    private fun refreshCourseFav(showTip: Boolean = false) {
        // mHaveFree decides which title bar shows the collect state.
        if (mHaveFree) {
            binding.tlTitle.setCollectIsCheck(mIsFav)
        } else {
            binding.tlTitleNo.setCollectIsCheck(mIsFav)
        }
        if (showTip) {
            if (mIsFav) {
                ToastUtils.showToast("添加收藏成功")
            } else {
                ToastUtils.showToast("取消收藏成功")
            }
        }
    }

    fun onChangeUserCourseFavFail(msg: String) {
        ToastUtils.showToast(msg)
    }

    internal fun initUmengShare() {
        // The listener and the share web are built only on the first call.
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                    ToastUtils.showToast("已分享")
                }

                override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                }
            }
            mUMShareWeb = getUMWeb()
        }
    }

    fun initActiveInfo(info: ActiveBean) {
        // Bargain entries take precedence over collage entries, and only the first entry of a list
        // is used.
        if (info.bargainList != null && info.bargainList.size > 0) {
            val bargainBean = info.bargainList[0]
            val curTime = Date().time
            // The offer is shown only while its end time is more than one second away. Otherwise
            // the banner is hidden.
            if (CommonUtils.getLongTime(bargainBean.endDate) - curTime > 1000) {
                binding.tvActiveName.text = "砍价仅需 ${CommonUtils.formatPrice(bargainBean.bargainingTarget.toDouble())} 元"
                binding.tvActiveGo.text = "去拼团"
                binding.llActivityInfoContainer.setOnClickListener {
                    // The last argument is 1 for bargain and 2 for collage.
                    CommonUtils.jumpToMiniProgramActivity(this@CourseDetailsTrySeeActivity, bargainBean.id, bargainBean.shopType, 1)
                }
                binding.llActivityInfoContainer?.visibility = View.VISIBLE
            } else {
                binding.llActivityInfoContainer?.visibility = View.GONE
            }
        } else if (info.collageList != null && info.collageList.size > 0) {
            val collageBean = info.collageList[0]
            val curTime = Date().time
            if (CommonUtils.getLongTime(collageBean.endDate) - curTime > 1000) {
                binding.tvActiveName.text = "拼团仅需 ${CommonUtils.formatPrice(collageBean.collageTarget.toDouble())} 元"
                binding.tvActiveGo.text = "去拼团"
                binding.llActivityInfoContainer.setOnClickListener {
                    CommonUtils.jumpToMiniProgramActivity(this@CourseDetailsTrySeeActivity, collageBean.id, collageBean.shopType, 2)
                }
                binding.llActivityInfoContainer?.visibility = View.VISIBLE
            } else {
                binding.llActivityInfoContainer?.visibility = View.GONE
            }
        } else {
            binding.llActivityInfoContainer?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SUBMIT_HOMEWORK && resultCode == Activity.RESULT_OK && data != null) {
            // This cast throws if the extra is missing or of another type.
            val kPointsInfo = data.getSerializableExtra("KEY_CHAPTER_DETAILS") as CourseDetailsBean.FKpointsBean.ChildKpointsBean
            // If the chapter list has no adapter yet, nothing is marked and the course info is not
            // reloaded.
            val chapterAdapter: CourseChapterAdapter = binding.rvChapter.adapter as CourseChapterAdapter? ?: return
            val changeInfo = chapterAdapter.allData.firstOrNull { it.id == kPointsInfo.id }
            if (changeInfo != null) {
                // The chapter is marked locally so the row updates before the reloaded course info
                // arrives.
                changeInfo.orderStatus = 1
                chapterAdapter.notifyItemChanged(chapterAdapter.allData.indexOf(changeInfo))
            }
            mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId, false)
        }
    }

    private fun getCorrectData(userId: Int) {
        OkGo.post<Model<CourseHomeworkListBean>>(Address.QUERY_COURSE_HOMEWORK_LIST)
                .params("userId", userId)
                .params("courseId", mCourseId)
                .execute(object : LoaderNetCallBacks<Model<CourseHomeworkListBean>>(this@CourseDetailsTrySeeActivity, true) {
                    override fun onResult(result: Model<CourseHomeworkListBean>) {
                        val correctData = result.entity
                        if (result.success && correctData != null) {
                            var count = 0 //已批改
                            val beforeCount = SpUtils.getHomeworkCorrectCount(mCourseId)
                            // The stored count may be negative, so the absolute value is compared
                            // against the fresh count.
                            val spReadCount = abs(beforeCount)
                            correctData.courseKpointList.forEach { chapterInfo ->
                                chapterInfo.childKpoints.forEach { itemInfo ->
                                    if (itemInfo.appCourseHomeWorkVo != null && itemInfo.appCourseHomeWorkVo.subjectCorrectionStatus == 1) {
                                        count++
                                    }
                                }
                            }
                            // A negative stored count is kept only while its absolute value still
                            // equals the fresh count. A positive one is always overwritten. Stored
                            // -3 with count 3 is left alone, stored 3 with count 3 is rewritten as
                            // 3, and stored -3 with count 4 becomes 4.
                            if (count != spReadCount || beforeCount > 0) {
                                SpUtils.putHomeworkCorrectCount(mCourseId, count)
                            }
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        // The timer task and pending video messages are stopped so they cannot reach views after
        // destroy.
        mVideoTimeTask?.cancel()
        mVideoHandler?.removeCallbacksAndMessages(null)
    }
}
