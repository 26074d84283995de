package com.calbenix.interview.course

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.comm.constant.ConstValue
import com.imagepicker.util.Utils
import com.imagepicker.view.GridSpacingItemDecoration
import com.calbenix.adapter.CourseChapterAdapter
import com.calbenix.adapter.CourseDetailTeacherIntroduceAdapter
import com.calbenix.adapter.CourseFreeItemAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.R
import com.calbenix.interview.TeacherDetailsActivity
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseDetailsBean.FKpointsBean.ChildKpointsBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.TimerTask

class CourseDetailsTrySeeActivity : BaseActivity() {
    private var mIsTimerTaskInit = false

    internal lateinit var binding: ActivityCourseDetailsTrySeeBinding
    var mKpointId: String = ""
    var videoUrl: String = ""
    private var mHadBought = false
    private var mHaveFree = false
    private var mCourseId = 0


    private var mHistoryPercent: Double? = null
    private var mVodPointBean: ChildKpointsBean? = null
    private var mVideoHandler: VideoHandler? = null
    private var mVideoTimeTask: TimerTask? = null

    var videoPlayer: IBJYVideoPlayer? = null
    private var mUMShareText = ""


    fun getCourseId(): Int {
        return mCourseId
    }

    fun onGetOnlineCourseInfoFail(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun initChapter(courseDetails: CourseDetailsBean) {
        val vodPointsBeans: MutableList<ChildKpointsBean> =
            ArrayList<ChildKpointsBean>()
        val freePointsBeans: MutableList<ChildKpointsBean> =
            ArrayList<ChildKpointsBean>()
        // A null or empty fKpoints leaves the chapter list empty, but the adapter is still
        // attached.
        if (courseDetails.fKpoints.isNullOrEmpty().not()) {
            for ((parentIndex, fKpointsBean) in courseDetails.fKpoints!!.withIndex()) {
                if (fKpointsBean.childKpoints.isNullOrEmpty().not()) {
                    for ((childIndex, childKpointsBean) in fKpointsBean.childKpoints.withIndex()) {
                        // Both indices are 1-based, so the second lesson of the first chapter gets
                        // parentIndex 1 and childIndex 2.
                        childKpointsBean.parentIndex = parentIndex + 1
                        childKpointsBean.childIndex = childIndex + 1
                        childKpointsBean.parentName = fKpointsBean.name
                        childKpointsBean.courseName = courseDetails.courseInfo.name
                        // An empty course logo falls back to the package logo.
                        childKpointsBean.courseLogo = ImageUtils.formatImageUrl(
                            if (TextUtils.isEmpty(courseDetails.courseInfo.logo)) courseDetails.courseInfo.packageLogo
                            else courseDetails.courseInfo.logo
                        )
                        childKpointsBean.isok = courseDetails.courseInfo.isok
                        childKpointsBean.isOpen = false
                        vodPointsBeans.add(childKpointsBean)
                        // Only courseVideoType 0 passes, since the type must differ from 1 and
                        // also be 1 or 0. A chapter also needs freeMinute above zero and a
                        // videourl other than the string "1".
                        if (childKpointsBean.freeMinute > 0 &&
                            (childKpointsBean.courseVideoType != 1) &&
                            (childKpointsBean.courseVideoType == 1 || childKpointsBean.courseVideoType == 0) &&
                            (childKpointsBean.videourl != "1")
                        ) {
                            freePointsBeans.add(childKpointsBean)
                        }
                    }
                } else {
                    // A chapter with no children still gets one row. childIndex -1 marks it as a
                    // chapter-only row with no child lesson.
                    val bean = ChildKpointsBean()
                    bean.parentIndex = parentIndex + 1
                    bean.parentId = fKpointsBean.id
                    bean.childIndex = -1
                    bean.parentName = fKpointsBean.name
                    bean.isok = courseDetails.courseInfo.isok
                    bean.isOpen = false
                    vodPointsBeans.add(bean)
                }
            }
        }

        // mHadBought is read when the adapter is built, so it must be set before initChapter runs.
        val adapter: CourseChapterAdapter = CourseChapterAdapter(this, mHadBought)
        adapter.setData(vodPointsBeans)
        binding.rvChapter.adapter = adapter

        /* 教师介绍 */
        if (courseDetails.newTeacherList != null) {
            val onlineCourseTeacherIntroduceAdapter: CourseDetailTeacherIntroduceAdapter =
                CourseDetailTeacherIntroduceAdapter(this)
            onlineCourseTeacherIntroduceAdapter.setData(
                courseDetails.newTeacherList
            )
            binding.rvTeacherIn.adapter = onlineCourseTeacherIntroduceAdapter
            onlineCourseTeacherIntroduceAdapter.setMOnItemClickListener(object :
                CourseDetailTeacherIntroduceAdapter.OnOnlineCourseItemClickListener {
                override fun onOnlineCourseItemClick(data: TeacherDetailsBean.TeacherBean, index: Int) {
                    // Logged-out users are sent to login instead of the teacher details screen.
                    if (CommonUtils.isLogout()) {
                        val intentLogin = Intent(this@CourseDetailsTrySeeActivity, LoginActivity::class.java)
                        startActivity(intentLogin)
                    } else {
                        TeacherDetailsActivity.startAction(
                            this@CourseDetailsTrySeeActivity,
                            data.id, data.name
                        )
                    }
                }
            })
        }
        // This only applies to bought courses and only while svContent is not yet visible, so the
        // margins and background change once.
        if (mHadBought && binding.svContent?.visibility != View.VISIBLE) {
            val marginParams =
                binding.llTopContentContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.bottomMargin = 0

            val layoutParams = binding.llChapterContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = ConstValue.COMMON_ITEM_DIVIDER
            binding.rvChapter.setBackgroundResource(R.color.BackgroundGrayLite)
            binding.svContent?.visibility = View.VISIBLE
        }

        // 初始化免费课程
        if (freePointsBeans.size > 0) {
            binding.freeCourseRv?.visibility = View.VISIBLE
            binding.noPlayViewP?.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            binding.freeCourseRv.layoutManager = linearLayoutManager
            // The span count equals the number of free items, with 10dp spacing.
            binding.freeCourseRv.addItemDecoration(
                GridSpacingItemDecoration(
                    freePointsBeans.size,
                    Utils.dp2px(this, 10f),
                    false
                )
            )
            val freeItemAdapter =
                CourseFreeItemAdapter(
                    this,
                    freePointsBeans
                )
            freeItemAdapter.setItemClicked(object : CourseFreeItemAdapter.OnItemClicked {
                override fun onItemClicked(itemBean: ChildKpointsBean) {
                    binding.freeStopRemindView.visibility = View.GONE
                    val maps = HashMap<String, String>()
                    maps["id"] = mCourseId.toString()
                    maps["name"] = mUMShareText
                    MobclickAgent.onEvent(this@CourseDetailsTrySeeActivity, "XK-skqh", maps)

                    mVodPointBean = itemBean
                    // A stored percent of 0.0 counts the same as null, so an item watched to 0%
                    // has no history percent.
                    mHistoryPercent =
                        if (mVodPointBean?.percent != null) if (mVodPointBean?.percent != 0.0) mVodPointBean?.percent else null else null
                    // A null videourl or id becomes the text "null" through toString.
                    videoUrl = mVodPointBean?.videourl.toString()
                    mKpointId = mVodPointBean?.id.toString()
                    // The current player is stopped and released before the token for the newly
                    // clicked item is requested.
                    videoPlayer?.stop()
                    videoPlayer?.release()
                    getVideoPlayToken(mVodPointBean?.id.toString())

                    //把之前的计时任务取消
                    mVideoTimeTask?.cancel()
                    mVideoTimeTask = null
                    mIsTimerTaskInit = false
                    mVideoHandler?.removeCallbacksAndMessages(null)

                    //开启新的计时任务
                    initVideoHandler()
                    initVideoParams()

                }
            })
            binding.freeCourseRv.adapter = freeItemAdapter
            // The first free item is preselected and its play token requested without a click.
            mVodPointBean = freePointsBeans[0]
            mHistoryPercent =
                if (mVodPointBean?.percent != null) if (mVodPointBean?.percent != 0.0) mVodPointBean?.percent else null else null
            /**
             * 获取可试看的视频地址
             */
            videoUrl = mVodPointBean?.videourl.toString()
            mKpointId = mVodPointBean?.id.toString()
            getVideoPlayToken(mVodPointBean?.id.toString())
            // mHaveFree records whether any trial item exists. refreshCourseFav(false) runs in
            // both branches.
            mHaveFree = true
            refreshCourseFav(false)
        } else {
            binding.freeCourseRv?.visibility = View.GONE
            binding.noPlayViewP?.visibility = View.VISIBLE
            mHaveFree = false
            refreshCourseFav(false)
        }
    }
}
