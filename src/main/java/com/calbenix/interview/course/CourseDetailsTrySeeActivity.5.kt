package com.calbenix.interview.course

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.lzy.okgo.OkGo
import com.calbenix.adapter.CourseChapterAdapter
import com.calbenix.adapter.CourseCommentAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.LivePlayActivity
import com.calbenix.interview.LiveReplayActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.interview.player.VodVideoActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.presenter.CourseDetailsTrySeePresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.download.DownloadPath
import java.io.File

//在线课程详情
class CourseDetailsTrySeeActivity : BaseActivity() {
    lateinit var binding: ActivityCourseDetailsTrySeeBinding
    private lateinit var mPresenter: CourseDetailsTrySeePresenter

    /**
     * 简介
     */
    private var mCourseDetails: CourseDetailsBean? = null

    private var mCourseId = 0

    /**
     * 是否收藏
     */
    private var mIsFav = false

    /**
     * 是否购买
     */
    private var mHadBought = false

    /**
     * 播放器
     */
    var videoPlayer: IBJYVideoPlayer? = null

    /**
     * 音量管理器
     */
    private var mAudioManager: AudioManager? = null

    /**
     * 当前音量
     */
    private var mCurrentVolume = 0

    /**
     * 最大音量
     */
    private var mMaxVolume = 0

    /**
     * 当前亮度
     */
    private var mCurrentBrightness = 0

    /**
     * 视频是否已准备完成
     */
    private var mIsPrepared = false

    /**
     * onResume时，是否重新播放中
     */
    private var mIsOnResumeStart = false

    /**
     * 友盟分享文案
     */
    var mUMShareText = ""

    /**
     * 评论列表适配器
     */
    private var mCommentAdapter: CourseCommentAdapter? = null

    /**
     * 评论当前页
     */
    private var mCommentCurrentPage = 1

    /**
     * 是否AI课程
     */
    private var mClassIsAi = false

    private var mHaveFree = false

    companion object {
        /**
         * The extra keys must match the ones read in initData; isAiClass defaults to false and
         * becomes mClassIsAi.
         */
        fun startAction(context: Context?, courseId: Int, isAiClass: Boolean = false) {
            val data = Intent(context, CourseDetailsTrySeeActivity::class.java)
            data.putExtra("KEY_ONLINE_COURSE_ID", courseId)
            data.putExtra("KEY_ONLINE_COURSE_TYPE", isAiClass)
            context?.startActivity(data)
        }
    }

    private fun initData() {
        try {
            mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            //获取系统最大音量
            mAudioManager?.let {
                mMaxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                //获得当前音量
                mCurrentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            //当前屏幕亮度
            mCurrentBrightness = getSystemBrightness()
            mClassIsAi = intent.getBooleanExtra("KEY_ONLINE_COURSE_TYPE", false)
            mPresenter = CourseDetailsTrySeePresenter(this)
            //courseId
            mCourseId = intent.getIntExtra("KEY_ONLINE_COURSE_ID", 0)
            // Some launchers pass the id as a String under "courseId" instead of an Int extra, so
            // 0 triggers that fallback. A non-numeric string is caught and leaves the id at 0.
            if (mCourseId == 0) {
                try {
                    mCourseId = intent.getStringExtra("courseId")?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //评论列表适配器
            mCommentAdapter = CourseCommentAdapter(this, false)
            //简介接口
            mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId)
            mPresenter.getActiveInfo(mCourseId)
        } catch (e: Exception) {
            ToastUtils.showToast("请联系客服老师处理~")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsPrepared) {
            // The player is resumed in place only when it was already prepared and the trial-end
            // reminder is hidden; otherwise it falls through and the handler and parameters are
            // set up again.
            if (binding.freeStopRemindView.visibility == View.GONE) {
                videoPlayer?.play()
                binding.ivPlayBtn.isSelected = false
                mIsOnResumeStart = true
                return
            }
        }
        //视频未准备完成或试看结束提示显示时，重新初始化播放器
        initVideoHandler()
        initVideoParams()
    }

    override fun onPause() {
        super.onPause()
        // Pausing is skipped until the video is prepared.
        if (mIsPrepared) {
            videoPlayer?.pause()
        }
    }

    /**
     * 简介接口返回
     */
    fun onGetOnlineCourseInfoSuccess(
        courseDetails: CourseDetailsBean,
        isCanChange: Boolean
    ) {
        mCourseDetails = courseDetails
        // isok is the bought flag that selects the paid or unpaid branches in getTabTitle.
        mHadBought = courseDetails.courseInfo.isok
        mIsFav = courseDetails.isFav
        mUMShareText = courseDetails.courseInfo.name
        initCommonView(courseDetails)
        //显示收藏
        binding.tlTitle.setShowBack(true)
        binding.tlTitle.setShowCollect(true)
        binding.tlTitle.setOnCollectClickListener {
            if (CommonUtils.isLogout()) {//未登录
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // This records which title bar sent the toggle: true from tlTitle, false from
                // tlTitleNo.
                mHaveFree = true
                //判断登录 点击收藏
                mPresenter.changeUserCourseFav(
                    SpUtils.getUserId(),
                    mCourseId,
                    !mIsFav
                )
            }
        }

        binding.tlTitleNo.setShowBack(true)
        binding.tlTitleNo.setShowCollect(true)
        binding.tlTitleNo.setOnCollectClickListener {
            if (CommonUtils.isLogout()) {//未登录
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                mHaveFree = false
                //判断登录 点击收藏
                mPresenter.changeUserCourseFav(
                    SpUtils.getUserId(),
                    mCourseId,
                    !mIsFav
                )
            }
        }
        // Tabs and the scroll view are only set up when the caller allows it, so repeated info
        // results can skip them.
        if (isCanChange) {
            initTabsAndScrollView()
        }
        binding.flCourseDetailPageContainer?.visibility = View.VISIBLE
        initIntroduce(courseDetails)
        initChapter(courseDetails)
        // This must run before the user can tap a chapter, because it writes the orderStatus that
        // getTabTitle reads to decide whether a non-buyer is enrolled.
        initFreeAndBookView(courseDetails)
        //获取评论
        getComments()
    }

    /**
     * 获取评论
     */
    private fun getComments() {
        // Comments are requested for the current page, which starts at 1.
        mPresenter.getOnlineCourseComments(mCourseId, mCommentCurrentPage)
    }


    /**
     * 跳转播放
     */
    private fun goToPlay(
        isLive: Boolean,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,
        index: Int,
        chapterAdapter: CourseChapterAdapter
    ) {
        // The study-plan flag is cleared before every play request from this screen.
        SpUtils.putIsStudyPlan(false)
        getTabTitle(data.id.toString(), isLive, data, courseDetails, isDownloaded, downloadInfo,index,chapterAdapter)
    }

    //直播得到直播详情
    private fun getTabTitle(
        courseId: String,
        isLive: Boolean,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,index:Int, chapterAdapter: CourseChapterAdapter
    ) {
        // The chapter id is stored before the request, so it is saved even if the request fails.
        SpUtils.putCourseId(courseId)
        OkGo.post<Model<CourseLiveDateBean>>(Address.URL_COURSE_LIVE_DATA)
            .tag(this)
            .params("userId", SpUtils.getUserId())
            .params("id", courseId)
            .execute(object : LoaderNetCallBacks<Model<CourseLiveDateBean>>(this, true) {
                override fun onResult(model: Model<CourseLiveDateBean>) {
                    if (model.success) {
                        val mCourseLiveDateBean = model.entity
                        val title =
                            "第" + data.parentIndex + "章 第" + data.childIndex + "节 " + data.name
                        if (isLive) {
                            if (mHadBought) {//付过钱
                                when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                    // Status 0 is deliberately ignored, and any status other than
                                    // 1, 2 or 3 also does nothing.
                                    0 -> {}
                                    1 -> {
                                        ToastUtils.showLongToast("即将播放在线视频")
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        // The entity is force-unwrapped, so a successful response
                                        // without an entity throws here.
                                        LivePlayActivity.startAction(this@CourseDetailsTrySeeActivity, title, data, mCourseLiveDateBean!!)
                                    }

                                    2 -> ToastUtils.showToast("直播尚未开始")
                                    3 -> {
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        //直播已结束
                                        if (isDownloaded && downloadInfo != null) {
                                            val mediaFile = File(downloadInfo.path)
                                            if (mediaFile.exists()
                                                && File(
                                                    DownloadPath.getUnzipDir(mediaFile)
                                                ).exists()
                                            ) {
                                                ToastUtils.showLongToast("即将播放已下载视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsTrySeeActivity,
                                                    title,
                                                    courseDetails,
                                                    data,
                                                    DownloadPath.getUnzipDir(mediaFile),
                                                    index,
                                                    mCourseLiveDateBean!!
                                                )
                                            }
                                        } else {
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            SpUtils.putPreWatchId(
                                                courseDetails.courseInfo.id,
                                                data.parentId
                                            )
                                            SpUtils.putPreWatchChildChapterId(
                                                courseDetails.courseInfo.id,
                                                data.id
                                            )
                                            LiveReplayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                courseDetails,
                                                data,index,
                                                mCourseLiveDateBean!!
                                            )
                                        }

                                    }
                                }
                            } else {//没有购买
                                // A non-zero orderStatus means the user is enrolled in this live
                                // chapter without owning the course. These paths, like the other
                                // unbought ones, store no pre-watch ids.
                                if (data.orderStatus != 0) {
                                    when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                        //1 直播中
                                        1 -> {
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            LivePlayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                data,
                                                true,
                                                mCourseLiveDateBean!!
                                            )
                                        }
                                        //直播未开始
                                        2 -> ToastUtils.showToast("直播尚未开始")
                                        //3 直播已结束
                                        3 -> {
                                            //跳转
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            LiveReplayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                courseDetails,
                                                data,
                                                index,
                                                true,
                                                mCourseLiveDateBean
                                            )
                                        }
                                    }
                                } else {//未报名
                                    // Unenrolled users with free minutes may only watch the replay
                                    // after the live has ended; an ongoing live is refused.
                                    if(data.freeMinute>0){
                                        when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                            1 -> {
                                                ToastUtils.showToast("直播后才可以试看回放")
                                            }
                                            2 -> {
                                                //直播未开始
                                                ToastUtils.showToast("直播尚未开始")
                                            }
                                            //3 直播已结束
                                            3 -> {
                                                //跳转
                                                ToastUtils.showLongToast("即将播放在线视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsTrySeeActivity,
                                                    title,
                                                    courseDetails,
                                                    data,index,
                                                    mCourseLiveDateBean!!
                                                )
                                            }
                                        }
                                    }else {
                                        // Without free minutes and without enrolment, no live or
                                        // replay can be opened.
                                        ToastUtils.showToast("尚未购买课程")
                                    }
                                }
                            }
                        } else {//点播
                            // Only buyers have their last watched chapter and child chapter
                            // recorded.
                            if (mHadBought) {//付过钱
                                SpUtils.putPreWatchId(courseDetails.courseInfo.id, data.parentId)
                                SpUtils.putPreWatchChildChapterId(
                                    courseDetails.courseInfo.id,
                                    data.id
                                )
                                // A downloaded copy is preferred over streaming when download info
                                // is present.
                                if (isDownloaded && downloadInfo != null) {//已下载
                                    ToastUtils.showLongToast("即将播放已下载视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        downloadInfo.path
                                    )

                                } else {
                                    ToastUtils.showLongToast("即将播放在线视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        courseDetails,
                                        data,index
                                    )
                                }
                            } else {
                                // Non-buyers can open an on-demand lesson only if it grants free
                                // minutes.
                                if(data.freeMinute>0){
                                    ToastUtils.showLongToast("即将播放在线视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        courseDetails,
                                        data,index
                                    )
                                }else {
                                    ToastUtils.showToast("尚未购买课程")
                                }
                            }
                        }
                    } else {
                        // The server message is shown as is when the request is not successful.
                        ToastUtils.showToast(model.message)
                    }
                }
            })
    }

    /**
     * 将最近直播的报名状态同步到对应章节
     */
    private fun initFreeAndBookView(courseDetails: CourseDetailsBean) {
        if (courseDetails.freeChapterId != 0) {
            outer@ for (chapterBean in courseDetails.fKpoints) {
                for (item in chapterBean.childKpoints) {
                    if (item.id == courseDetails.freeChapterId) {
                        break@outer
                    }
                }
            }
        }
        //最近直播的直播信息
        courseDetails.rencentLive?.let { live ->
            var mTargetChapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
            // Only the first child chapter whose id matches the recent live is taken. If none
            // matches, nothing is changed.
            for (chapterBean in courseDetails.fKpoints) {
                var isChangeOut = false
                for (item in chapterBean.childKpoints) {
                    if (item.id == live.id) {
                        mTargetChapter = item
                        isChangeOut = true
                        break
                    }
                }
                if (isChangeOut) {
                    break
                }
            }
            mTargetChapter?.let {
                // This overwrites the chapter's orderStatus with the recent live's value.
                it.orderStatus = live.orderStatus
            }
        }
    }
}
