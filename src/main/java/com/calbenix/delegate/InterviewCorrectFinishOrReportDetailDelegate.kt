/*
 * Shows one interview answer together with the teacher's correction for it, either as a student's
 * report or as a correction preview, depending on whether a paper id was passed in. initData reads
 * the Bundle built by one of the two companion factories, sets up audio or video playback for the
 * answer, then creates the presenter and calls showPreCorrect, which fills in the labels, the
 * comment text and up to three teacher voice clips. Two VoiceRecorderPresenter instances share the
 * screen: one plays the answer audio into InterviewTestVideoView, and the other plays and times
 * the teacher clips. Each clip is routed to its container by file name or tag. Player callbacks
 * push state strings, times and durations into the view, and onDestroy releases every player.
 */
package com.calbenix.delegate

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateInterviewReportDetailBinding
import com.calbenix.model.InterviewCorrectRecordBean
import com.calbenix.model.PaperMainBean
import com.calbenix.presenter.InterviewCorrectFinish0rReportDetailPresenter
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.TestMediaAnswerListUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.InterviewTestVideoView
import com.calbenix.view.dialog.CustomInterviewCommentDialog
import com.calbenix.view.loading.LoaderDialog

/**
 * Holds the mode flags, the answer source, the teacher comment state and three players. All of
 * them are filled in by initData from the arguments, so none is meaningful before initData runs.
 */
class InterviewCorrectFinishOrReportDetailDelegate : BaseDelegate() {

    /**
     * Set only in setContentView. Every other method reads it and would throw if called before
     * that.
     */
    lateinit var binding: DelegateInterviewReportDetailBinding
    /**
     * Created near the end of initData. The comment button's click listener uses it, which works
     * only because taps arrive after initData has returned.
     */
    private lateinit var mPresenter: InterviewCorrectFinish0rReportDetailPresenter
    /**
     * Toggled by the full-screen button. The video play handler also reads it, so playback starts
     * at the matching surface size.
     */
    private var mIsFullScreen = false
    private var mSourcePath = ""
    private var mSourceType = ""
    /**
     * Falls back to 1 only when the screen has no arguments at all.
     */
    private var mAnswerStandard = 1 // 0、1公务员，其他事业单位

    /**
     * Created only in the non-audio branch of initData. It stays null for audio answers, which is
     * why every call on it is null-safe.
     */
    private var mVideoPlayerPresenter: VideoPlayerPresenter? = null

    // 音频
    private var mVoicePlayerPresenter: VoiceRecorderPresenter? = null
    /**
     * Plays the teacher comment clips and reports their durations. Its callbacks drive
     * refreshRecordStateTime and refreshRecorderState.
     */
    var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null

    /**
     * Only newStudentReportInstance stores it, and a missing key reads as 0, which turns the
     * screen into a preview.
     */
    private var mPaperId = 0 // 有值代表是查看学员答题情况，没有值代表是批改页面查看预览情况
    /**
     * Stored only by newCorrectFinishInstance. It is used in place of mPaperId when looking up the
     * answer path in preview mode.
     */
    private var mCorrectId = 0
    /**
     * Null means there is no correction yet. A student report then shows the tip container and
     * hides the comment button.
     */
    private var mCorrectDetail: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.TeacherCorrectionRecordBean? =
        null
    /**
     * Copied from mCorrectDetail's id only when the comment button is tapped. The same id is
     * passed again when the rating is saved.
     */
    private var mTeacherCorrectId = 0

    private var mStudentUserId = 0
    private var mModuleId = 0
    private var mQuestionIndex = 0

    /**
     * Order matters: showPreLabels fills the label views from slot 0 upward.
     */
    private var mTeacherCommentLabels = Array(3) { "" } // 3个标签或者更少
    /**
     * Slot 0 holds the whole-answer clip, slot 1 the expression clip and slot 2 the content clip,
     * as written by refreshRecorderState.
     */
    private var mTeacherCommentsMediaPath = Array(3) { "" } // 多媒体地址，3个或更少
    private var mTeacherCommentStr = "" // 文字评语
    /**
     * Recomputed from mPaperId in initData, so the default true holds only until then.
     */
    private var mIsStudentReport = true // 报告是否是学生查看的报告，是则显示评价按钮


    override fun setContentView(): Any {
        binding = DelegateInterviewReportDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only wires up the static controls and the view flags. Play listeners are attached later, in
     * initData. The QR button saves the image view's bitmap under the name code and then shows a
     * toast.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        binding.itvVideoAnswerSuccess.mShowCorners = false
        binding.itvVideoAnswerSuccess.mIsCoverShow = true

        binding.ivBack.setOnClickListener {
            pop()
        }

        binding.ivSaveQrCode.setOnClickListener {
            ImageUtils.saveBitmapToFile(binding.ivSaveQrCode, "code")
            ToastUtils.showToast("公众号二维码已保存到手机相册")
        }
    }

    /**
     * Reads every argument, decides between student report and preview, and configures audio or
     * video playback for the answer. It then creates the presenter and renders the correction.
     * Order matters: the audio presenters must exist before showPreCorrect asks them for
     * durations.
     */
    override fun initData() {
        // 获取答案地址
        mSourcePath = arguments?.getString(KEY_SOURCE_PATH) ?: ""
        mSourceType = arguments?.getString(KEY_SOURCE_TYPE) ?: ""
        // Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when there is
        // no Bundle. Both factories always store this key.
        mAnswerStandard = arguments?.getInt(KEY_ANSWER_STANDARD) ?: 1
        mPaperId = arguments?.getInt(KEY_PAPER_ID) ?: 0
        mCorrectId = arguments?.getInt(KEY_CORRECT_ID) ?: 0
        // The cast is to a nullable type, so a missing correction yields null instead of throwing.
        mCorrectDetail =
            arguments?.getSerializable(KEY_CORRECT_DETAIL) as PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.TeacherCorrectionRecordBean?

        mIsStudentReport = mPaperId != 0

        // 设置答题标准
        when (mAnswerStandard) {
            0, 1 -> {
                binding.tvAnswerStandard.text = "公务员答题标准"
            }

            else -> {
                binding.tvAnswerStandard.text = "事业单位答题标准"
            }
        }

        // The comment button appears only for a student report that already has a correction.
        // Previews never show it.
        if (mIsStudentReport) {
            if (mCorrectDetail == null) {
                binding.tvComment.visibility = GONE
            } else {
                binding.tvComment.visibility = VISIBLE
                binding.tvComment.setOnClickListener {
                    // The id is read at tap time and kept, because onCheckHasCommentSuccess passes
                    // it again when saving the rating.
                    mTeacherCorrectId = mCorrectDetail?.id ?: 0
                    mPresenter.checkHasComment(mTeacherCorrectId)
                }
            }

        } else {
            binding.tvComment.visibility = GONE
        }

        mStudentUserId = arguments?.getInt(KEY_STUDENT_USER_ID) ?: 0
        mModuleId = arguments?.getInt(KEY_MODULE_ID) ?: 0
        mQuestionIndex = arguments?.getInt(KEY_QUESTION_INDEX) ?: 0

        // 播放
        if (mSourceType == "ANSWER_TYPE_AUDIO") {
            // Audio answers: the top icon marks audio mode, and only the two audio presenters are
            // created, never the video one.
            binding.ivAudioTopIcon.visibility = VISIBLE

            initAudioPresenter()

            binding.itvVideoAnswerSuccess.mOnPlayClickListener = object :
                InterviewTestVideoView.OnPlayClickListener {
                override fun onPlayClick(isNowPause: Boolean): Boolean {
                    TestMediaAnswerListUtils.getAnswerPath(
                        if (mIsStudentReport) mPaperId else mCorrectId,
                        mQuestionIndex
                    )

                    // An empty path, or one containing an html marker, is rejected with a toast
                    // before any player call, and false is returned to the view.
                    if (mSourcePath.isEmpty() || mSourcePath.contains("<html>")) {
                        ToastUtils.showToast("音频地址异常！")
                        return false
                    }

                    // Each tap moves the answer player one step. Playing (2) pauses, idle (0)
                    // starts from the path with the view's known duration, and paused (3) resumes.
                    // Any other state does nothing.
                    mVoicePlayerPresenter?.let {
                        // 0：空闲，2：播放中，3：暂停
                        when (it.currentState()) {
                            2 -> {
                                it.pausePlay()
                            }

                            0 -> {
                                it.startPlay(
                                    mSourcePath,
                                    binding.itvVideoAnswerSuccess.mDuration
                                )
                            }

                            3 -> {
                                it.resumePlay()
                                Log.d("12345678", "presenter.resumePlay()")
                            }
                        }
                    }
                    return true
                }

                // Seeking pauses the answer audio first; the chosen time is then handed to
                // seekToPlay.
                override fun onSeekStart() {
                    mVoicePlayerPresenter?.pausePlay()
                }

                override fun onSeekFinish(newCurrentTime: Long) {
                    mVoicePlayerPresenter?.seekToPlay(newCurrentTime)
                }

                // The view supplies the speed as text, which is parsed into a float, e.g. "1.5"
                // becomes 1.5f.
                override fun onSetSpeed(speed: String) {
                    mVoicePlayerPresenter?.setSpeed(speed.toFloat())
                }
            }
        } else {
            // Video answers still create the audio presenters, because the teacher clips and the
            // duration lookup go through mVoiceRecorderPresenter.
            binding.ivAudioTopIcon.visibility = GONE
            initAudioPresenter()
            initVideoPresenter()
            binding.tvChangeFullScreen.visibility = VISIBLE
            // Each tap flips the mode. Full screen uses the screen's width and height; leaving it
            // restores full width with the x420 dimension as height. The player is told to scale
            // its surface to match, and the comment button is hidden while in full screen.
            binding.tvChangeFullScreen.setOnClickListener {
                mIsFullScreen = !mIsFullScreen
                val layoutParams = binding.itvVideoAnswerSuccess.layoutParams
                if (mIsFullScreen) {
                    layoutParams.width = ScreenSpUtils.getScreenWidthAuto(context)
                    layoutParams.height = ScreenSpUtils.getScreenHeightAuto(context)
                    mVideoPlayerPresenter?.changeSurfaceSize(
                        binding.itvVideoAnswerSuccess.mContentView,
                        VideoPlayerPresenter.ChangeSize.SIZE_MAX,
                        binding.itvVideoAnswerSuccess.coverImageWidth,
                        binding.itvVideoAnswerSuccess.coverImageHeight
                    )
                    binding.tvChangeFullScreen.text = "取消"
                    binding.tvComment.visibility = GONE
                } else {
                    layoutParams.width = ScreenSpUtils.getScreenWidthAuto(context)
                    layoutParams.height = requireContext().resources.getDimension(R.dimen.x420).toInt()
                    mVideoPlayerPresenter?.changeSurfaceSize(
                        binding.itvVideoAnswerSuccess.mContentView,
                        VideoPlayerPresenter.ChangeSize.SIZE_NORMAL,
                        binding.itvVideoAnswerSuccess.coverImageWidth,
                        binding.itvVideoAnswerSuccess.coverImageHeight
                    )
                    binding.tvChangeFullScreen.text = "全屏"
                    // Leaving full screen restores the comment button by the same rule initData
                    // uses.
                    if (mIsStudentReport) {
                        if (mCorrectDetail != null) {
                            binding.tvComment.visibility = VISIBLE
                        } else {
                            binding.tvComment.visibility = GONE
                        }
                    } else {
                        binding.tvComment.visibility = GONE
                    }
                }
                // Reassigning layoutParams is what applies the new width and height to the view.
                binding.itvVideoAnswerSuccess.layoutParams = layoutParams
            }

            binding.itvVideoAnswerSuccess.mSourcePathWithoutResize = mSourcePath
            binding.itvVideoAnswerSuccess.mOnPlayClickListener = object :
                InterviewTestVideoView.OnPlayClickListener {
                override fun onPlayClick(isNowPause: Boolean): Boolean {
                    mVideoPlayerPresenter?.let {
                        // The size mode follows mIsFullScreen, so a start after toggling uses the
                        // current layout.
                        val changeSize = if (mIsFullScreen) {
                            VideoPlayerPresenter.ChangeSize.SIZE_MAX
                        } else {
                            VideoPlayerPresenter.ChangeSize.SIZE_NORMAL
                        }

                        // State 0 starts from mSourcePath. State 2 calls startPlay with only the
                        // surface and size, passing no path. State 1 stops, and any other state is
                        // ignored.
                        when (it.currentState()) {
                            0 -> {
                                it.startPlay(
                                    mSourcePath,
                                    binding.itvVideoAnswerSuccess.mContentView,
                                    changeSize
                                )
                            }

                            2 -> {
                                it.startPlay(
                                    textureView = binding.itvVideoAnswerSuccess.mContentView,
                                    changeSize = changeSize
                                )

                            }

                            1 -> {
                                it.stopPlay()
                            }
                        }
                    }
                    return true
                }

                override fun onSeekStart() {
                    // Seeking pauses the video; the new time is then handed to seekToPlay.
                    mVideoPlayerPresenter?.pause()
                }

                override fun onSeekFinish(newCurrentTime: Long) {
                    mVideoPlayerPresenter?.seekToPlay(newCurrentTime)
                }

                override fun onSetSpeed(speed: String) {
                    mVideoPlayerPresenter?.setSpeed(speed.toFloat())
                }
            }
        }

        // 初始化presenter
        mPresenter = InterviewCorrectFinish0rReportDetailPresenter(this@InterviewCorrectFinishOrReportDetailDelegate)

        // Runs last, so the presenter and the audio presenters already exist when it loads the
        // clips.
        showPreCorrect()
    }

    /**
     * Creates each audio presenter only once. It then asks the clip presenter for the answer's
     * duration, so the view shows a length before playback starts. Repeat calls skip creation but
     * fetch the duration again.
     */
    private fun initAudioPresenter() {
        // 原音频player
        if (mVoicePlayerPresenter == null) {
            mVoicePlayerPresenter = VoiceRecorderPresenter().prepare(object :
                VoiceRecorderPresenter.OnAudioStateChangeListener {
                override fun onAudioStart(currentState: Int, targetFilePath: String, totalTime: Long, tag: String) {
                    // Only state 2 for a remote path (one containing http) resets the view to
                    // started at zero with the reported length.
                    if (currentState == 2 && targetFilePath.contains("http")) {
                        binding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                        binding.itvVideoAnswerSuccess.mDuration = totalTime
                        binding.itvVideoAnswerSuccess.mCurrentTime = 0
                    }
                }

                override fun onAudioTimeChange(
                    currentState: Int, targetFilePath: String,
                    usedTime: Long, totalTime: Long,
                    tag: String,
                ) {
                    // Progress is copied only while state 2 is reported.
                    if (currentState == 2) {
                        binding.itvVideoAnswerSuccess.mCurrentTime = usedTime
                    }
                }

                override fun onAudioFinish(
                    preState: Int, currentState: Int, targetFilePath: String,
                    usedTime: Long, totalTime: Long,
                ) {
                    // Only remote paths mark the view finished, and the time is set to the total
                    // so the progress reads full.
                    if (targetFilePath.contains("http")) {
                        binding.itvVideoAnswerSuccess.mCurrentState = "STATE_FINISH"
                        binding.itvVideoAnswerSuccess.mCurrentTime = totalTime
                    }
                }

                override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentState = "STATE_PAUSE"
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }

                override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                    // 时长未知时使用回调中的时长
                    if (binding.itvVideoAnswerSuccess.mDuration.toInt() == 0 && totalTime >= 0) {
                        binding.itvVideoAnswerSuccess.mDuration = totalTime
                    }
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }
            }, requireContext())
        }
        // The clip presenter ignores pause and resume callbacks. Start and time changes redraw the
        // clip's container as playing; finish redraws it as stopped, with its full length.
        if (mVoiceRecorderPresenter == null) {
            mVoiceRecorderPresenter = VoiceRecorderPresenter().prepare(object :
                VoiceRecorderPresenter.OnAudioStateChangeListener {
                override fun onAudioStart(currentState: Int, targetFilePath: String, totalTime: Long, tag: String) {
                    Log.d("12345678", "onAudioStart_$totalTime")
                    // A start always resets the clip's label to 0.
                    refreshRecordStateTime(targetFilePath, 0, false, tag)
                }

                override fun onAudioTimeChange(
                    currentState: Int, targetFilePath: String,
                    usedTime: Long, totalTime: Long, tag: String,
                ) {
                    refreshRecordStateTime(targetFilePath, usedTime, false, tag)
                }

                override fun onAudioFinish(
                    preState: Int, currentState: Int, targetFilePath: String,
                    usedTime: Long, totalTime: Long,
                ) {
                    // Finishing goes through refreshRecorderState, which also rebinds the tap
                    // handler and records the path in its slot.
                    refreshRecorderState(targetFilePath, totalTime)
                }

                override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {

                }

                override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {

                }
            }, requireContext())
        }
        // The empty tag matches no teacher clip, so this result only sets the answer's duration on
        // the view.
        mVoiceRecorderPresenter?.getPlayDuration(
            mSourcePath,
            "",
            object :
                VoiceRecorderPresenter.OnGetDuration {
                override fun onDuration(duration: Long, path: String, tag: String) {
                    binding.itvVideoAnswerSuccess.mDuration = duration
                }
            })
    }

    /**
     * Creates the video presenter only once. Its callbacks map video events onto the view's state
     * strings and hide the loading spinner, except while buffering.
     */
    private fun initVideoPresenter() {
        if (this.mVideoPlayerPresenter == null) {
            mVideoPlayerPresenter = VideoPlayerPresenter().prepare(object :
                VideoPlayerPresenter.OnVideoStateChangeListener {
                override fun onVideoTimeChange(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentTime = usedTime
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }

                override fun onVideoStart(currentState: Int, targetFilePath: String, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                    binding.itvVideoAnswerSuccess.mDuration = totalTime
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }

                override fun onVideoPause(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentState = "STATE_PAUSE"
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }

                override fun onVideoFinish(currentState: Int, totalTime: Long) {
                    binding.itvVideoAnswerSuccess.mCurrentState = "STATE_FINISH"
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = false
                }

                override fun onVideoBuffering(usedTime: Long, totalTime: Long) {
                    // Buffering is the only event that shows the loading spinner. The next time
                    // change, start, pause or finish hides it again.
                    binding.itvVideoAnswerSuccess.mIsLoadingShow = true
                }
            })
        }
    }

    /**
     * 为录音结果布局添加播放点击事件
     */
    private fun addOnRecordResultBtnClickListener(
        target: View, playPath: String, tag: String = "",
    ) {
        // The presenter's current path tells a new clip apart from the one already loaded.
        target.setOnClickListener {
            // Without a clip presenter the tap does nothing.
            val presenter = mVoiceRecorderPresenter ?: return@setOnClickListener

            // For a different clip, its duration is fetched to redraw its label, whatever is
            // playing is stopped, and the new clip starts from 0 under the given tag.
            if (playPath != presenter.playPath) {
                // 开始播放新文件
                presenter.getPlayDuration2(
                    playPath, tag, object : VoiceRecorderPresenter.OnGetDuration {
                        override fun onDuration(duration: Long, path: String, tag: String) {
                            refreshRecordStateTime(path, duration, false, tag)
                        }
                    }
                )
                presenter.stopPlay()
                presenter.startPlay(playPath, 0, tag)
            } else {
                // Any state other than 0, 2 or 3 leaves the tap without effect.
                if (presenter.currentState() == 2) {
                    // 暂停播放
                    presenter.pausePlay()
                } else if (presenter.currentState() == 0) {
                    // 开始播放
                    presenter.startPlay(playPath, 0, tag)
                } else if (presenter.currentState() == 3) {
                    // 继续播放
                    presenter.resumePlay()
                }
            }
        }
    }

    /**
     * Returns the given tag when it is not blank. Otherwise it compares the path with the tag
     * objects stored on the three clip containers and returns the matching file name, or an empty
     * string when none match. Example: a blank tag and a path equal to llExpressContainer's tag
     * gives FILE_NAME_TEACHER_EXPRESS.
     */
    private fun formatTag(targetFilePath: String, tag: String = ""): String {
        var currentTag = tag
        if (tag.isNotBlank()) return currentTag

        // The container tags are Any values, so == here is an equals check against the path
        // string.
        if (targetFilePath == binding.llAllContainer.tag) {
            currentTag = FILE_NAME_TEACHER_ALL
        } else if (targetFilePath == binding.llExpressContainer.tag) {
            currentTag = FILE_NAME_TEACHER_EXPRESS
        } else if (targetFilePath == binding.llCommentVoiceContainer.tag) {
            currentTag = FILE_NAME_TEACHER_CONTENT
        }

        return currentTag
    }

    /**
     * 刷新音频录制播放位置状态，显示当前播放进度，及停止后播放按钮图片
     * 适合根据录音回调参数具体刷新状态
     */
    fun refreshRecordStateTime(
        targetFilePath: String,
        usedTime: Long, isStop: Boolean, tag: String = "",
    ) {
        formatTag(targetFilePath, tag)

        // Picks the first container whose file name appears in the path or equals the tag, in the
        // order whole, expression, content. It writes usedTime through secondsToStrMin into that
        // container's label and swaps the background between the stopped and playing images. A
        // path that matches none changes nothing.
        when {
            targetFilePath.contains(FILE_NAME_TEACHER_ALL) || tag == FILE_NAME_TEACHER_ALL -> {
                binding.tvTotalTime.text = NumberUtils.secondsToStrMin(usedTime)
                if (isStop) {
                    binding.llAllContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
                } else {
                    binding.llAllContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
                }
            }

            targetFilePath.contains(FILE_NAME_TEACHER_EXPRESS) || tag == FILE_NAME_TEACHER_EXPRESS -> {
                binding.tvExpressTime.text = NumberUtils.secondsToStrMin(usedTime)
                if (isStop) {
                    binding.llExpressContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
                } else {
                    binding.llExpressContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
                }
            }

            targetFilePath.contains(FILE_NAME_TEACHER_CONTENT) || tag == FILE_NAME_TEACHER_CONTENT -> {
                binding.tvCommentVoiceTime.text = NumberUtils.secondsToStrMin(usedTime)
                if (isStop) {
                    binding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
                } else {
                    binding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
                }
            }
        }
    }

    /**
     * 刷新音频录制结果状态。
     * 适合根据录音回调参数具体刷新状态。
     */
    fun refreshRecorderState(targetFilePath: String, totalTime: Long, tag: String = "") {
        // A length of 0 is raised to 1 before display; 42 stays 42.
        val time = if (totalTime == 0L) 1L else totalTime
        // The resolved tag lets a clip whose path lacks the file name still find its container
        // through the container tags.
        val currentTag = formatTag(targetFilePath, tag)

        // For the matching clip, this reveals its container, binds the tap handler to its path,
        // draws it as stopped with its length, and stores the path in its media slot.
        when {
            targetFilePath.contains(FILE_NAME_TEACHER_ALL) || currentTag == FILE_NAME_TEACHER_ALL -> {
                binding.llAllContainer.visibility = VISIBLE
                addOnRecordResultBtnClickListener(binding.llAllContainer, targetFilePath, FILE_NAME_TEACHER_ALL)
                refreshRecordStateTime(targetFilePath, time, true, currentTag)
                mTeacherCommentsMediaPath[0] = targetFilePath
            }

            targetFilePath.contains(FILE_NAME_TEACHER_EXPRESS) || currentTag == FILE_NAME_TEACHER_EXPRESS -> {
                binding.llExpressContainer.visibility = VISIBLE
                addOnRecordResultBtnClickListener(
                    binding.llExpressContainer,
                    targetFilePath,
                    FILE_NAME_TEACHER_EXPRESS
                )
                refreshRecordStateTime(targetFilePath, time, true, currentTag)
                mTeacherCommentsMediaPath[1] = targetFilePath
            }

            targetFilePath.contains(FILE_NAME_TEACHER_CONTENT) || currentTag == FILE_NAME_TEACHER_CONTENT -> {
                binding.llCommentVoiceContainer.visibility = VISIBLE
                // This tag literal has the same value as FILE_NAME_TEACHER_CONTENT.
                addOnRecordResultBtnClickListener(binding.llCommentVoiceContainer, targetFilePath, "TeacherCommentContent")
                refreshRecordStateTime(targetFilePath, time, true, currentTag)
                mTeacherCommentsMediaPath[2] = targetFilePath
            }
        }
    }

    /**
     * Releases all three players before the base teardown. Each may be null if its branch never
     * ran.
     */
    override fun onDestroy() {
        mVoicePlayerPresenter?.destroy()
        mVoiceRecorderPresenter?.destroy()
        mVideoPlayerPresenter?.destroy()
        super.onDestroy()
    }

    /**
     * Chooses which container is shown and converts the correction. A student report without a
     * correction shows only the tip and stops there. A preview always shows the correction
     * container, and leaves it unfilled when there is no correction.
     */
    private fun showPreCorrect() {
        val correctInfo: InterviewCorrectRecordBean
        if (mIsStudentReport) {
            if (mCorrectDetail != null) {
                binding.llCorrectTipContainer.visibility = GONE
                binding.llCorrectContainer.visibility = VISIBLE
                correctInfo = changeCorrectDetailToRecord(mCorrectDetail!!)
            } else {
                binding.llCorrectTipContainer.visibility = VISIBLE
                binding.llCorrectContainer.visibility = GONE
                return
            }
        } else {
            binding.llCorrectTipContainer.visibility = GONE
            binding.llCorrectContainer.visibility = VISIBLE
            if (mCorrectDetail != null) {
                correctInfo = changeCorrectDetailToRecord(mCorrectDetail!!)
            } else {
                return
            }
        }


        if (correctInfo.labels.isNotEmpty()) {
            var i = 0
            // Labels arrive as one comma-separated string. For example, "clear,calm" puts clear in
            // slot 0 and calm in slot 1, leaving slot 2 as it was.
            for (currentLable in correctInfo.labels.split(",")) {
                mTeacherCommentLabels[i] = currentLable
                i++
            }
            showPreLabels()
        }

        // Kept in a field as well as shown in the view.
        mTeacherCommentStr = correctInfo.commentStr
        binding.tvTeacherComment.text = correctInfo.commentStr

        // The loads are chained: the answer duration is fetched first, then the total comment path
        // and the express and content paths that are set, each tagged with its teacher file name.
        LoaderDialog.showLoading(this)
        Log.d("1234567", "11111111111111111111")
        // 显示回显的音频
        mVoiceRecorderPresenter?.getPlayDuration(mSourcePath, "", object :
            VoiceRecorderPresenter.OnGetDuration {
            override fun onDuration(duration: Long, path: String, tag: String) {
                binding.itvVideoAnswerSuccess.mDuration = duration
                // The loading dialog closes once the answer's duration arrives, before any teacher
                // clip is loaded.
                LoaderDialog.stopAllLoading()
                // The whole-answer clip is requested even when its path is empty, unlike the other
                // two clips below.
                mVoiceRecorderPresenter?.getPlayDuration(
                    correctInfo.commentAllPath, FILE_NAME_TEACHER_ALL,
                    object : VoiceRecorderPresenter.OnGetDuration {
                        override fun onDuration(duration: Long, path: String, tag: String) {
                            refreshRecorderState(path, duration, tag)
                        }
                    }
                )
                for ((commentPath, fileName) in listOf(
                    correctInfo.commentExpressPath to FILE_NAME_TEACHER_EXPRESS,
                    correctInfo.commentContentPath to FILE_NAME_TEACHER_CONTENT
                )) {
                    // Empty expression or content paths are skipped, so their containers keep
                    // whatever visibility the layout gives them.
                    if (commentPath.isNotEmpty()) {
                        mVoiceRecorderPresenter?.getPlayDuration(commentPath, fileName, object :
                            VoiceRecorderPresenter.OnGetDuration {
                            override fun onDuration(duration: Long, path: String, tag: String) =
                                refreshRecorderState(path, duration, tag)
                        })
                    }
                }
            }
        })

    }

    /**
     * Turns the server correction into the display record. Each of the three clip fields becomes
     * an empty string when null or blank, is kept as is when it already contains http, and
     * otherwise gets the fixed static host prefix. For example, "/voice/a.mp3" becomes that host
     * followed by /voice/a.mp3.
     */
    private fun changeCorrectDetailToRecord(
        correctDetail: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.TeacherCorrectionRecordBean,
    ): InterviewCorrectRecordBean {
        val commentAllPath = if (correctDetail.whole.isNullOrBlank()) {
            ""
        } else {
            if (correctDetail.whole.contains("http")) {
                correctDetail.whole
            } else {
                "https://static.cdn.example${correctDetail.whole}"
            }
        }

        val commentExpressPath = if (correctDetail.expression.isNullOrBlank()) {
            ""
        } else {
            if (correctDetail.expression.contains("http")) {
                correctDetail.expression
            } else {
                "https://static.cdn.example${correctDetail.expression}"
            }
        }

        val commentVoicePath = if (correctDetail.content.isNullOrBlank()) {
            ""
        } else {
            if (correctDetail.content.contains("http")) {
                correctDetail.content
            } else {
                "https://static.cdn.example${correctDetail.content}"
            }
        }

        // Arguments are passed in this order: the label text, the whole, expression and content
        // paths, then the opinion text.
        return InterviewCorrectRecordBean(
            correctDetail.lable,
            commentAllPath,
            commentExpressPath,
            commentVoicePath,
            correctDetail.opinion,
        )

    }

    /**
     * 显示评价标签
     */
    private fun showPreLabels() {
        // Counts the non-empty slots and shows that many labels, starting from slot 0. Unused
        // views are set INVISIBLE, so they keep their space in the layout. Any other count,
        // including zero or more than three, hides all three.
        val requireSelected = mTeacherCommentLabels.filter { it.isNotEmpty() }
        when (requireSelected.size) {
            3 -> {
                binding.tvCommentLabel1.visibility = VISIBLE
                binding.tvCommentLabel1.text = mTeacherCommentLabels[0]
                binding.tvCommentLabel2.visibility = VISIBLE
                binding.tvCommentLabel2.text = mTeacherCommentLabels[1]
                binding.tvCommentLabel3.visibility = VISIBLE
                binding.tvCommentLabel3.text = mTeacherCommentLabels[2]
            }

            2 -> {
                binding.tvCommentLabel1.visibility = VISIBLE
                binding.tvCommentLabel1.text = mTeacherCommentLabels[0]
                binding.tvCommentLabel2.visibility = VISIBLE
                binding.tvCommentLabel2.text = mTeacherCommentLabels[1]
                binding.tvCommentLabel3.visibility = INVISIBLE
            }

            1 -> {
                binding.tvCommentLabel1.visibility = VISIBLE
                binding.tvCommentLabel1.text = mTeacherCommentLabels[0]
                binding.tvCommentLabel2.visibility = INVISIBLE
                binding.tvCommentLabel3.visibility = INVISIBLE
            }

            else -> {
                binding.tvCommentLabel1.visibility = INVISIBLE
                binding.tvCommentLabel2.visibility = INVISIBLE
                binding.tvCommentLabel3.visibility = INVISIBLE
            }
        }
    }

    /**
     * Only a successful comment result with data is handled. A non-empty label array replaces
     * mTeacherCommentLabels whatever its length, and the labels are redrawn.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == CODE_REQUEST_COMMENT && resultCode == RESULT_OK && data != null) {
            val newCommentLabels = data.getStringArray("KEY_COMMENT_LABELS")
            if (!newCommentLabels.isNullOrEmpty()) {
                mTeacherCommentLabels = newCommentLabels
                showPreLabels()
            }
        }
    }

    /**
     * Called by the presenter after checkHasComment. The stored score is twice the dialog's
     * rating: a score of 8 opens at 4, an odd 7 rounds down to 3, and a confirmed rating of 4 is
     * saved as 8. The dialog's last argument is the negation of hasComment.
     */
    fun onCheckHasCommentSuccess(hasComment: Boolean, score: Int = 0, content: String = "") {
        val dialog = CustomInterviewCommentDialog(context, score / 2, content, !hasComment)
        dialog.mOnButtonClickListener = object : CustomInterviewCommentDialog.OnButtonClickListener {
            override fun onConfirmClick(rating: Int, comment: String) {
                mPresenter.saveCommentContent(dialog, mPaperId, mTeacherCorrectId, rating * 2, comment)
            }
        }
        dialog.show()
    }

    /**
     * The failure callbacks from the presenter only show its message as a toast.
     */
    fun onCheckHasCommentFail(errorMsg: String) {
        ToastUtils.showToast(errorMsg)
    }

    fun onSaveCommentSuccess() {
        ToastUtils.showToast("评价成功")
    }

    fun onSaveCommentFail(errorMsg: String) {
        ToastUtils.showToast(errorMsg)
    }

    companion object {

        const val KEY_SOURCE_PATH = "KEY_SOURCE_PATH" // 回答的播放地址
        const val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"// 回答的源文件类型
        const val KEY_ANSWER_STANDARD = "KEY_ANSWER_STANDARD" // 答题标准
        const val KEY_PAPER_ID = "KEY_PAPER_ID" // 有值代表是学生查看学生报告（显示评价按钮），没有值代表是批改页面查看预览情况
        const val KEY_CORRECT_ID = "KEY_CORRECT_ID"
        const val KEY_CORRECT_DETAIL = "KEY_CORRECT_DETAIL" // 预览的批改情况

        const val KEY_STUDENT_USER_ID = "KEY_STUDENT_USER_ID"
        const val KEY_MODULE_ID = "KEY_MODULE_ID"
        const val KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX"


        /**
         * These names serve both as substrings searched for in clip paths and as the tags passed
         * with clips. None of them contains another, so a path matches at most one of them by
         * substring.
         */
        const val FILE_NAME_TEACHER_ALL = "TeacherCommentTotal"
        const val FILE_NAME_TEACHER_EXPRESS = "TeacherCommentExpress"
        const val FILE_NAME_TEACHER_CONTENT = "TeacherCommentContent"

        /**
         * 批改详情跳转详情
         *
         * correctId 批改id
         *
         */
        fun newCorrectFinishInstance(
            sourcePath: String,
            sourceType: String,
            answerStandard: Int,
            correctId: Int,
            studentUserId: Int,
            moduleId: Int,
            questionIndex: Int,
            correctDetail: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.TeacherCorrectionRecordBean? = null,
        ): InterviewCorrectFinishOrReportDetailDelegate {
            // Preview factory: it stores correctId but no paper id, so initData treats the screen
            // as a preview.
            val delegate = InterviewCorrectFinishOrReportDetailDelegate()
            val bundle = Bundle().apply {
                putString(KEY_SOURCE_PATH, sourcePath)
                putString(KEY_SOURCE_TYPE, sourceType)
                putInt(KEY_ANSWER_STANDARD, answerStandard)
                putInt(KEY_CORRECT_ID, correctId)
                putInt(KEY_STUDENT_USER_ID, studentUserId)
                putInt(KEY_MODULE_ID, moduleId)
                putInt(KEY_QUESTION_INDEX, questionIndex)
                putSerializable(KEY_CORRECT_DETAIL, correctDetail)
            }
            delegate.arguments = bundle
            return delegate
        }

        /**
         * 学生报告
         */
        fun newStudentReportInstance(
            sourcePath: String,
            sourceType: String,
            answerStandard: Int,
            paperId: Int,
            studentUserId: Int,
            moduleId: Int,
            questionIndex: Int,
            correctDetail: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.TeacherCorrectionRecordBean? = null,
        ): InterviewCorrectFinishOrReportDetailDelegate {
            // Student factory: it stores paperId but no correct id. A paperId of 0 would still
            // open the screen as a preview.
            val delegate = InterviewCorrectFinishOrReportDetailDelegate()
            val bundle = Bundle().apply {
                putString(KEY_SOURCE_PATH, sourcePath)
                putString(KEY_SOURCE_TYPE, sourceType)
                putInt(KEY_ANSWER_STANDARD, answerStandard)
                putInt(KEY_PAPER_ID, paperId)
                putInt(KEY_STUDENT_USER_ID, studentUserId)
                putInt(KEY_MODULE_ID, moduleId)
                putInt(KEY_QUESTION_INDEX, questionIndex)
                putSerializable(KEY_CORRECT_DETAIL, correctDetail)
            }
            delegate.arguments = bundle
            return delegate
        }

        /**
         * The request code that onFragmentResult matches before reading new labels.
         */
        const val CODE_REQUEST_COMMENT = 1001
    }
}
