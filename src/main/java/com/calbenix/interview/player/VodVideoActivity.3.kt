package com.calbenix.interview.player

import android.media.AudioManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.calbenix.base.ActivityStack
import com.calbenix.base.BaseActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseDetailsBean.FKpointsBean.ChildKpointsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.dialog.CustomLiveStateErrorDialog
import java.util.Date

class VodVideoActivity : BaseActivity() {

    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null
    lateinit var binding: ActivityVodVideoBinding
    private var comeFromCourseSeeFree = false
    private var downloadModel: DownloadModel? = null
    private var isBJYDownload = false
    private var isSeeFree = false
    private var mAnalyzeUrl: String? = null
    private var mAudioManager: AudioManager? = null
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mCourseInfoForDownload: CourseDetailsBean? = null
    private var mCurrentBrightness = 0
    private var mCurrentPosition: Long = 0
    private var mCurrentVolume = 0
    private var mHistoryPercent: Double? = null
    private var mIsComeRecord = false
    private var mIsPlan = false
    private var mIsTask = false
    private var mIsTaskComplete = false
    private var mLiveStateErrorDialog: CustomLiveStateErrorDialog? = null
    private var mMaxVolume = 0
    private var mVideoLocalUrl: String? = null
    private var mVodPointBean: ChildKpointsBean? = null
    private var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null
    private var videoPlayer: IBJYVideoPlayer? = null
    private var mIndex = -1
    private var isShowDownload = true
    private var mEnterTime = Date().time
    private var mCourseName = ""
    private var mChapterName = ""
    private var mTaskId = ""
    private var videoUrl = ""
    private var videoDownloadPath = ""
    private var mCourseId = ""
    private var mKpointId = ""
    private var isSupportNextPlay: Boolean? = null
    private lateinit var allChapterList: ArrayList<ChildKpointsBean>
    private lateinit var fkPlanStudyRecord: String

    private fun beginLiveStateCheck() {
        // Long.MAX_VALUE makes this timer tick every 120 ms until cancel() is called; in practice
        // onFinish is never reached.
        mCountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 120) {
            override fun onTick(millisUntilFinished: Long) {
                // The state check runs off the main thread, and only the dialog work is posted
                // back to the UI thread.
                ThreadUtils.runOnSubThread {
                    if (!CommonUtils.getCurrentLiveState()) {
                        ThreadUtils.runOnUIThread {
                            // The dialog is built once and reused, so repeated failing ticks never
                            // stack listeners or dialogs.
                            if (mLiveStateErrorDialog == null) {
                                mLiveStateErrorDialog = CustomLiveStateErrorDialog(this@VodVideoActivity)
                                // Confirming stops polling, logs out and unwinds the stack back to
                                // HomeActivity.
                                mLiveStateErrorDialog?.setOnBtnClickListener {
                                    mCountDownTimer?.cancel()
                                    mLiveStateErrorDialog?.dismiss()
                                    CommonUtils.logout(this@VodVideoActivity)
                                    finish()
                                    ActivityStack.getInstance().finishToActivity(HomeActivity::class.java, false)
                                }
                            }
                            // Ticks keep arriving while the dialog is up, so show() is skipped
                            // while it is already showing.
                            if (mLiveStateErrorDialog == null || !mLiveStateErrorDialog!!.isShowing) {
                                mLiveStateErrorDialog?.show()
                            }

                        }
                    }
                }
            }

            override fun onFinish() {
                mCountDownTimer?.cancel()
            }
        }.start()
    }

    private fun initWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Non-null arguments win over intent extras. The next-chapter button calls this again with
     * explicit values, so the intent only supplies the first entry.
     */
    private fun initData(
        courseName: String?, chapterName: String?, courseBean: CourseDetailsBean?, coursePointBean: ChildKpointsBean?, index: Int?, isPlayNext: Boolean?
    ) {
        if (courseName != null) {
            mCourseName = courseName
        } else {

            intent.getStringExtra("courseName")?.let {
                if (!TextUtils.isEmpty(it)) {
                    mCourseName = it
                }
            }
        }
        if (chapterName != null) {
            // In plan mode mChapterName is never taken from either source.
            if (mIsPlan) {
            } else {
                mChapterName = chapterName
            }
        } else {
            if (!mIsPlan) {
                intent.getStringExtra("chapterName")?.let {
                    if (!TextUtils.isEmpty(it)) {
                        mChapterName = it
                    }
                }
            }
        }

        if (courseBean != null) {
            mCourseInfoForDownload = courseBean
        } else {
            mCourseInfoForDownload = intent.getSerializableExtra("course") as CourseDetailsBean?
        }


        if (coursePointBean != null) {
            mVodPointBean = coursePointBean
        } else {
            mVodPointBean = intent.getSerializableExtra("bean") as ChildKpointsBean?
        }


        if (index != null) {
            mIndex = index
        } else {
            mIndex = intent.getIntExtra("index", -1)
        }

        if (isPlayNext != null) {
            isSupportNextPlay = isPlayNext
        } else {
            isSupportNextPlay = intent.getBooleanExtra("isPlayNext", false)
        }

        // setOnClickListener replaces any earlier listener, so repeated initData calls leave one
        // handler.
        binding.ivPlayNextBtn.setOnClickListener {
            try {
                mIndex += 1
                for (i in allChapterList.indices) {
                    if (mVodPointBean != null && allChapterList[i].id == mVodPointBean!!.id) {
                        // On the last chapter i + 1 is out of range, and an uninitialised
                        // allChapterList also throws. Both are swallowed by the catch before
                        // stop() runs, so the current video keeps playing.
                        val bean = allChapterList[i + 1]
                        // For example, parentIndex 2, childIndex 3 and name "X" give "第2章 第3节 X".
                        val chapterName = "第${bean.parentIndex}章 第${bean.childIndex}节 ${bean.name}"
                        videoPlayer?.stop()
                        initData(mCourseName, chapterName, mCourseInfoForDownload, bean, i + 1, true)
                        setLiveState()
                        initNextPlayAllChapter()
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        isShowDownload = intent.getBooleanExtra("isShowDownload", true)
        isBJYDownload = intent.getBooleanExtra("isBJYDownload", false)
        comeFromCourseSeeFree = intent.getBooleanExtra("comeFromCourseSeeFree", false)//判断是不是试听课程

        // A missing extra becomes the literal text "null" through the string template, not null.
        videoDownloadPath = "${intent.getStringExtra("videoDownloadPath")}"//视频下载所存放的文件夹地址

        // This is reset on every call, so switching chapters restarts the entry time.
        mEnterTime = Date().time

        registerBatteryReceiver()

        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager?

        if (mAudioManager != null) {
            mMaxVolume = mAudioManager!!
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            mCurrentVolume = mAudioManager!!
                .getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        mCurrentBrightness = getSystemBrightness()

        initYinLight(255, mCurrentBrightness, mMaxVolume, mCurrentVolume)

        fkPlanStudyRecord = SpUtils.getPlanStudyRecordId()

        mIsTask = intent.getBooleanExtra("isTask", false)
        if (mIsTask) {
            // In task mode the extra must be present, or the cast throws. mVodPointBean must also
            // be non-null for the line that reads videoDownloadPath.
            mClockTaskListBean = intent.getSerializableExtra("clockTaskListBean") as ClockDetailCouseBean.ClockTaskListBean
            mIsTaskComplete = intent.getBooleanExtra("isComplete", false)
            mIsComeRecord = intent.getBooleanExtra("mComeRecord", false)
            videoUrl = mClockTaskListBean!!.videoUrl
            mChapterName = mClockTaskListBean!!.subtaskName
            mCourseId = mClockTaskListBean!!.fkClockCourseId
            mKpointId = mClockTaskListBean!!.id
            videoDownloadPath = mVodPointBean!!.videoDownloadPath.toString()

            if (!mIsTaskComplete) {
                binding.linDaka.visibility = View.VISIBLE
                binding.linDaka.setOnClickListener { //点击打卡
                    // The clock IDs are read from SpUtils at click time, not when the button is
                    // set up.
                    val fkClockCourseId: String = SpUtils.getFkClockCourseId()
                    val fkClockSubtaskListId: String = SpUtils.getFkClockSubtaskListId()
                    val fkClockTaskListId: String = SpUtils.getFkClockTaskListId()
                    submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
                }
            } else {
                getData()
                binding.linDaka.visibility = View.GONE
            }
        } else if (mIsPlan) {

            if (!comeFromCourseSeeFree) {
                binding.tvVideoComment.visibility = View.VISIBLE
            } else {
                binding.tvVideoComment.visibility = View.GONE
            }
        } else {
            // A percent of 0.0 counts as no history, the same as a missing bean.
            mHistoryPercent = if (mVodPointBean != null) if (mVodPointBean?.percent == 0.0 || mVodPointBean == null) null else mVodPointBean?.percent else null

            // With a null bean, these templates yield the text "null".
            videoUrl = "${mVodPointBean?.videourl}"
            mCourseId = "${mVodPointBean?.courseId}"
            videoDownloadPath = "${mVodPointBean?.videoDownloadPath}"
            mKpointId = "${mVodPointBean?.id}"

            if (isBJYDownload) {
                downloadModel = intent.getSerializableExtra("videoDownloadInfo") as DownloadModel
            }
            mVideoLocalUrl = intent.getStringExtra("localUrl")
            mAnalyzeUrl = intent.getStringExtra("analyzeUrl")

            if (!TextUtils.isEmpty(mAnalyzeUrl) || mVodPointBean == null) {
                binding.tvVideoComment.visibility = View.GONE
            }
        }

        initVideoHandler()
        initVideoParams()
        // A downloaded BJY model plays directly. A null mAnalyzeUrl also satisfies != "", so the
        // last branch runs only when mAnalyzeUrl is exactly "".
        if (downloadModel != null) {
            initVideoPlayer()
            initPlayer()
        } else if (mClockTaskListBean != null || aiRobotData != null || mAnalyzeUrl != "") {
            if (aiRobotData != null) {
                videoUrl = aiRobotData!!.specializedRoomId
            }

            // The analyze URL is assigned last, so it overrides the AI robot room id.
            if (mAnalyzeUrl != null && mAnalyzeUrl != "") {
                videoUrl = mAnalyzeUrl!!
            }
            getVideoPlayYDKToken(videoUrl)
        } else {
            if (!mIsPlan && !comeFromCourseSeeFree) getVideoPlayToken(mKpointId)
        }
        val vodPointBean = mVodPointBean


        // Without both course info and a point bean, download is always hidden.
        if (mCourseInfoForDownload != null && vodPointBean != null) {
            if (!mIsTask && !isSeeFree) {
                if (record != null) {
                    // Download is hidden once the trial is used up. A limit of zero or below means
                    // no limit. In plan mode the minutes are scaled by 60 before comparing, so 5
                    // becomes 300.
                    isShowDownload = !if (mIsPlan) {
                        //到时间的
                        if (record!!.vodTrialDurationMin <= 0) {
                            false
                        } else {
                            videoPlayer!!.currentPosition >= record!!.vodTrialDurationMin * 60
                        }
                    } else {
                        if (TextUtils.isEmpty(mAnalyzeUrl) && TextUtils.isEmpty(mVideoLocalUrl)) {
                            if (vodPointBean.freeMinute <= 0) {
                                false
                            } else {
                                // isok lifts the free-minute limit entirely.
                                if (vodPointBean.isok) false else mCurrentPosition >= vodPointBean.freeMinute
                            }
                        } else {
                            false
                        }
                    }
                }
            }
        } else {
            isShowDownload = false
        }

        if (isShowDownload) {
            binding.imgDownload.visibility = View.VISIBLE
        } else {
            binding.imgDownload.visibility = View.GONE
        }
        // Marks and AI need download to be shown and no clock task. Any fkAiUserInfo other than
        // -1, or plan mode, turns them off.
        var isShowAi = isShowDownload && mClockTaskListBean === null
        if (mVodPointBean != null && mVodPointBean!!.fkAiUserInfo != -1) {
            isShowAi = false
        } else {
            if (mIsPlan) {
                isShowAi = false
            }
        }
        if (!isShowAi) {
            binding.imgMark.visibility = View.GONE
            binding.tvAddMark.visibility = View.GONE
            // initDowmLoad runs on both branches. Only the mark and AI setup differs.
            initDowmLoad()
        } else {
            getLiveMark()
            getLiveImportPointList()
            binding.tvAddMark.visibility = View.VISIBLE
            getAiFlag()
            initDowmLoad()
        }


    }
}
