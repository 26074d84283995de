/*
 * Runs the teacher's correction screen for one interview answer: it plays the student's answer,
 * records up to three teacher voice clips, collects comment labels and a text comment, and saves
 * them. newInstance packs the arguments into a Bundle, and initData reads them back. initData then
 * chooses the audio or video playback path from the source type and restores any saved correction
 * through showPreCorrect. Three parallel slots (index 0 total, 1 express, 2 content) tie each
 * recording button, result container and saved path together, matched through the FILE_NAME_*
 * constants. tvSave hands the labels, the three slot paths and the trimmed text to the presenter.
 */
package com.calbenix.delegate

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.example.screenpixellibrary.App
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateInterviewCorrectDetailBinding
import com.calbenix.permission.Permission
import com.calbenix.presenter.InterviewCorrectDetailPresenter
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.InterviewCorrectRecordUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.TestMediaAnswerListUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.InterviewTestVideoView
import com.calbenix.view.dialog.BaseTipDialog
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

/**
 * desc:面试类型-批改详情
 */
class InterviewCorrectDetailDelegate : BaseDelegate() {

    /**
     * Bundle keys written by newInstance and read in initData. The FILE_NAME_* values double as
     * recording file names and as the markers used to route a path to its slot.
     */
    companion object {
        const val KEY_QUESTION_TITLE = "KEY_QUESTION_TITLE"
        const val KEY_SOURCE_PATH = "KEY_SOURCE_PATH"
        const val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        const val KEY_ANSWER_STANDARD = "KEY_ANSWER_STANDARD"

        /**
         * 批改id
         */
        const val KEY_CORRECT_ID = "KEY_CORRECT_ID"

        /**
         * 学员用户id
         */
        const val KEY_STUDENT_USER_ID = "KEY_STUDENT_USER_ID"

        /**
         * 模块id
         */
        const val KEY_MODULE_ID = "KEY_MODULE_ID"

        /**
         * 题目Index
         */
        const val KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX"

        /**
         * 老师点评
         */
        const val FILE_NAME_TEACHER_ALL = "TeacherCommentTotal"
        /**
         * None of the three file names is a substring of another, so each `contains` check in
         * refreshRecordStateTime and refreshRecorderState can match only its own slot.
         */
        const val FILE_NAME_TEACHER_EXPRESS = "TeacherCommentExpress"
        const val FILE_NAME_TEACHER_CONTENT = "TeacherCommentContent"

        /**
         * Request code passed to startForResult for the label picker and matched again in
         * onFragmentResult.
         */
        const val CODE_REQUEST_COMMENT = 1001

        /**
         * Builds the delegate with all screen inputs in its arguments Bundle. Nothing is read from
         * them until initData runs. answerStandard 0 or 1 selects the first standard label, and
         * any other value selects the second.
         */
        fun newInstance(
            sourcePath: String,
            sourceType: String,
            answerStandard:Int,//答题标准
            correctId: Int,
            studentUserId: Int,
            moduleId: Int,
            questionIndex: Int,
            questionTitle: String
        ) = InterviewCorrectDetailDelegate().apply {
            arguments = Bundle().apply {
                putString(KEY_SOURCE_PATH, sourcePath)
                putString(KEY_SOURCE_TYPE, sourceType)
                putInt(KEY_ANSWER_STANDARD,answerStandard)
                putInt(KEY_CORRECT_ID, correctId)
                putInt(KEY_STUDENT_USER_ID, studentUserId)
                putInt(KEY_MODULE_ID, moduleId)
                putInt(KEY_QUESTION_INDEX, questionIndex)
                putString(KEY_QUESTION_TITLE, questionTitle)
            }
        }
    }

    /**
     * Assigned in initData after the player setup. The tvSave click handler set in initView
     * dereferences it, so initData must have run before a save click.
     */
    private lateinit var mPresenter: InterviewCorrectDetailPresenter

    /**
     * Plays the student's audio answer into itvVideoAnswerSuccess. It is separate from the
     * recorder so that answer playback state does not mix with the teacher clip state.
     */
    private var mVoicePlayerPresenter: VoiceRecorderPresenter? = null
    /**
     * Records the teacher clips and also plays them back from the result containers. Its finish
     * callback decides whether a clip goes into a slot or triggers the replace dialog.
     */
    private var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null

    private var mVideoPlayerPresenter: VideoPlayerPresenter? = null
    /**
     * Toggled by tvChangeFullScreen and read by the video play click, which picks SIZE_MAX when
     * true and SIZE_NORMAL otherwise.
     */
    private var mIsFullScreen: Boolean = false

    private var mQuestionTitle: String = ""
    private var mSourcePath: String = ""
    private var mSourceType: String = ""

    /**
     * Overwritten in initData, where the value decides which answer-standard text is shown.
     */
    private var mAnswerStandard: Int = 1

    private var mCorrectId = 0
    private var mStudentUserId = 0
    private var mModuleId = 0
    private var mQuestionIndex = 0

    /**
     * Comment labels by position. showPreCorrect fills it from a comma list, and onFragmentResult
     * may replace it with an array of any non-zero length.
     */
    private var mTeacherCommentLabels = Array(3) { "" }
    /**
     * Saved clip path per slot, where a blank entry means no clip yet. A non-blank entry makes a
     * freshly finished recording for that slot ask before replacing.
     */
    private var mTeacherCommentsMediaPath = Array(3) { "" }
    /**
     * Kept in step with etTeacherComment by its TextWatcher, always in trimmed form.
     */
    private var mTeacherCommentStr = ""

    private lateinit var viewBinding: DelegateInterviewCorrectDetailBinding

    /**
     * Inflates and stores viewBinding, which initView, initData and every callback read, so this
     * must run before them.
     */
    override fun setContentView(): Any {
        viewBinding = DelegateInterviewCorrectDetailBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        try {
            // Keeps the screen awake while this screen is open; onDestroy clears the same flag.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // The answer view is drawn without rounded corners and starts with its cover showing.
            viewBinding.itvVideoAnswerSuccess.mShowCorners = false
            viewBinding.itvVideoAnswerSuccess.mIsCoverShow = true

            viewBinding.ivBack.setOnClickListener {
                pop()
            }

            //添加评论
            viewBinding.tvAddComment.setOnClickListener {
                // Hands the current labels to the picker. The chosen labels come back through
                // onFragmentResult under CODE_REQUEST_COMMENT.
                startForResult(
                    TeacherCommentChooseDelegate.newInstance(mTeacherCommentLabels),
                    CODE_REQUEST_COMMENT
                )
            }

            //录音1
            addOnRecordBtnClickListener(
                viewBinding.tvTotalBtn,
                FILE_NAME_TEACHER_ALL
            )
            //录音2
            addOnRecordBtnClickListener(
                viewBinding.tvExpressBtn,
                FILE_NAME_TEACHER_EXPRESS
            )
            //录音3
            addOnRecordBtnClickListener(
                viewBinding.tvCommentVoiceBtn,
                FILE_NAME_TEACHER_CONTENT
            )

            // 拦截录音提示层的点击
            viewBinding.flRecordingTip.setOnClickListener {

            }
            //停止录音
            viewBinding.ivStopRecording.setOnClickListener {
                // Hides the recording overlay and restores the save button before stopping. The
                // recorder's finish callback then hides it again and files the clip.
                viewBinding.flRecordingTip.visibility = View.GONE
                viewBinding.tvSave.visibility = View.VISIBLE
                mVoiceRecorderPresenter?.stopRecord()
            }

            viewBinding.etTeacherComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Trimmed on each edit, so for example "  good  " is stored as "good".
                    mTeacherCommentStr = s.toString().trim()
                }
            })

            //保存
            viewBinding.tvSave.setOnClickListener {
                // Sends the slot paths in fixed order (total, express, content); blank entries are
                // sent as they are. Success or failure comes back through
                // onSaveTeacherCommentSuccess or onSaveTeacherCommentFail.
                mPresenter.saveTeacherComment(
                    mCorrectId,
                    mQuestionIndex,
                    mTeacherCommentLabels,
                    mTeacherCommentsMediaPath[0],
                    mTeacherCommentsMediaPath[1],
                    mTeacherCommentsMediaPath[2],
                    mTeacherCommentStr
                )
            }

        } catch (e: Exception) {
            // Any exception here is printed and swallowed, so listeners after the failing
            // statement stay unset.
            e.printStackTrace()
        }
    }

    override fun initData() {
        try {
            // Missing string arguments fall back to empty strings.
            mQuestionTitle = arguments?.getString(KEY_QUESTION_TITLE) ?: ""
            mSourcePath = arguments?.getString(KEY_SOURCE_PATH) ?: ""
            mSourceType = arguments?.getString(KEY_SOURCE_TYPE) ?: ""
            // Bundle.getInt returns 0 for a missing key, so the `?: 1` fallback only applies when
            // arguments itself is null. A missing key therefore gives 0, which shows the same text
            // as 1.
            mAnswerStandard = arguments?.getInt(KEY_ANSWER_STANDARD) ?: 1

            mCorrectId = arguments?.getInt(KEY_CORRECT_ID) ?: 0
            mStudentUserId = arguments?.getInt(KEY_STUDENT_USER_ID) ?: 0
            mModuleId = arguments?.getInt(KEY_MODULE_ID) ?: 0
            mQuestionIndex = arguments?.getInt(KEY_QUESTION_INDEX) ?: 0

            // 0 and 1 share the first standard label, and every other value, including negatives,
            // gets the second.
            when(mAnswerStandard){
                0,
                1 -> viewBinding.tvAnswerStandard.setText("公务员答题标准")

                else -> viewBinding.tvAnswerStandard.setText("事业单位答题标准")
            }

            //题目
            viewBinding.tvQuestionTitle.text = mQuestionTitle

            // Exact string match. Any other source type, including an empty one, takes the video
            // branch.
            if (mSourceType == "ANSWER_TYPE_AUDIO") {
                //音频
                viewBinding.ivAudioTopIcon.visibility = View.VISIBLE

                // Creates the answer player and teacher recorder, and loads the answer duration
                // into the view.
                initAudioPresenter()

                viewBinding.itvVideoAnswerSuccess.mOnPlayClickListener =
                    object : InterviewTestVideoView.OnPlayClickListener {
                        override fun onPlayClick(isNowPause: Boolean): Boolean {

                            mVoicePlayerPresenter?.let {
                                // State 2 pauses, state 3 resumes and state 0 starts from the
                                // beginning. Any other state makes the click do nothing.
                                when (it.currentState()) {
                                    2 -> {
                                        it.pausePlay()
                                    }
                                    3 -> {
                                        it.resumePlay()
                                    }
                                    0 -> {
                                        // Playback uses the path stored for this correct id and
                                        // question index, not mSourcePath, which only supplies the
                                        // duration in initAudioPresenter.
                                        val path = TestMediaAnswerListUtils.getAnswerPath(
                                            mCorrectId,
                                            mQuestionIndex
                                        )
                                        // The duration already in the view is handed to the player
                                        // along with the path, with an empty tag.
                                        it.startPlay(
                                            path,
                                            viewBinding.itvVideoAnswerSuccess.mDuration,""
                                        )
                                    }
                                }
                            }
                            // Always reports the click as handled, whatever the player state.
                            return true
                        }

                        override fun onSeekStart() {
                            // Playback pauses while the user drags the seek bar, and onSeekFinish
                            // jumps to the released position.
                            mVoicePlayerPresenter?.pausePlay()
                        }

                        override fun onSeekFinish(newCurrentTime: Long) {
                            mVoicePlayerPresenter?.seekToPlay(newCurrentTime)
                        }

                        // The speed text must parse as a float, such as "1.5"; otherwise toFloat
                        // throws.
                        override fun onSetSpeed(speed: String) {
                            //设置速度
                            mVoicePlayerPresenter?.setSpeed(speed.toFloat())
                        }
                    }

            } else {
                //视频
                viewBinding.ivAudioTopIcon.visibility = View.GONE

                // Video answers still need the voice recorder for the teacher clips, so both
                // presenters are set up.
                initAudioPresenter()
                initVideoPresenter()

                viewBinding.tvChangeFullScreen.visibility = View.VISIBLE
                viewBinding.tvChangeFullScreen.setOnClickListener {
                    // Flips the mode first, so the branch below describes the state being entered.
                    mIsFullScreen = !mIsFullScreen
                    val layoutParams = viewBinding.itvVideoAnswerSuccess.layoutParams
                    if (mIsFullScreen) {
                        // Full screen fills the screen height. Width is the screen width in both
                        // modes.
                        layoutParams.width = ScreenSpUtils.getScreenWidthAuto(context)
                        layoutParams.height = ScreenSpUtils.getScreenHeightAuto(context)
                        mVideoPlayerPresenter?.changeSurfaceSize(
                            viewBinding.itvVideoAnswerSuccess.mContentView,
                            VideoPlayerPresenter.ChangeSize.SIZE_MAX,
                            viewBinding.itvVideoAnswerSuccess.coverImageWidth,
                            viewBinding.itvVideoAnswerSuccess.coverImageHeight
                        )

                        viewBinding.tvChangeFullScreen.text = "取消"
                        // Save is hidden in full screen so it cannot be tapped over the enlarged
                        // video, and it returns when full screen is left.
                        viewBinding.tvSave.visibility = View.GONE
                    } else {
                        layoutParams.width = ScreenSpUtils.getScreenWidthAuto(context)
                        // The normal height comes from the x420 dimension resource, converted from
                        // pixels by truncation.
                        layoutParams.height =
                            requireContext().resources.getDimension(R.dimen.x420).toInt()
                        mVideoPlayerPresenter?.changeSurfaceSize(
                            viewBinding.itvVideoAnswerSuccess.mContentView,
                            VideoPlayerPresenter.ChangeSize.SIZE_NORMAL,
                            viewBinding.itvVideoAnswerSuccess.coverImageWidth,
                            viewBinding.itvVideoAnswerSuccess.coverImageHeight
                        )

                        viewBinding.tvChangeFullScreen.text = "全屏"
                        viewBinding.tvSave.visibility = View.VISIBLE
                    }
                    // Reassigning layoutParams applies the changed width and height, because
                    // setLayoutParams requests a new layout.
                    viewBinding.itvVideoAnswerSuccess.layoutParams = layoutParams
                }

                // Gives the view the source path without resize; that value is the only way this
                // method passes the source path to the view.
                viewBinding.itvVideoAnswerSuccess.mSourcePathWithoutResize = mSourcePath
                viewBinding.itvVideoAnswerSuccess.mOnPlayClickListener =
                    object : InterviewTestVideoView.OnPlayClickListener {
                        override fun onPlayClick(isNowPause: Boolean): Boolean {
                            mVideoPlayerPresenter?.let {

                                // The surface size follows the current full-screen state, so a
                                // play tap after toggling keeps the chosen size.
                                var mVideoSize = VideoPlayerPresenter.ChangeSize.SIZE_MAX
                                if (!mIsFullScreen) {
                                    mVideoSize = VideoPlayerPresenter.ChangeSize.SIZE_NORMAL
                                }

                                // State 2 restarts on the existing texture without a new path,
                                // state 1 stops, and state 0 loads the stored answer path. Other
                                // states leave the tap with no effect.
                                when (it.currentState()) {
                                    2 -> {
                                        it.startPlay(
                                            textureView = viewBinding.itvVideoAnswerSuccess.mContentView,
                                            changeSize = mVideoSize
                                        )
                                    }
                                    1 -> {
                                        it.stopPlay()
                                    }
                                    0 -> {
                                        val path = TestMediaAnswerListUtils.getAnswerPath(
                                            mCorrectId,
                                            mQuestionIndex
                                        )
                                        // The first start uses the same stored answer path as the
                                        // audio branch.
                                        it.startPlay(
                                            path,
                                            viewBinding.itvVideoAnswerSuccess.mContentView,
                                            mVideoSize
                                        )
                                    }
                                }
                            }
                            return true
                        }

                        override fun onSeekStart() {
                            // The video player pauses during a seek drag and resumes from the
                            // released time in onSeekFinish.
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

            // Created after the player wiring and before showPreCorrect. Its saveTeacherComment is
            // only called from the tvSave click.
            mPresenter = InterviewCorrectDetailPresenter(this)

            //展示已点评内容
            showPreCorrect()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化音频
     */
    private fun initAudioPresenter() {
        // The null checks make repeat calls reuse the existing presenters. Only the duration
        // request at the end runs every time.
        if (mVoicePlayerPresenter == null) {
            mVoicePlayerPresenter = VoiceRecorderPresenter().prepare(
                object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                    override fun onAudioStart(
                        currentState: Int,
                        targetFilePath: String,
                        totalTime: Long,
                        tag: String
                    ) {
                        if (currentState == 2) {
                            // Only paths containing "http" update the view, so other paths leave
                            // the start state and duration untouched.
                            if (targetFilePath.contains("http")) {
                                viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                                viewBinding.itvVideoAnswerSuccess.mDuration = totalTime
                                viewBinding.itvVideoAnswerSuccess.mCurrentTime = 0
                            }
                        }
                    }

                    override fun onAudioTimeChange(
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long,
                        tag: String
                    ) {
                        // The progress position advances only while currentState is 2.
                        if (currentState == 2) {
                            viewBinding.itvVideoAnswerSuccess.mCurrentTime = usedTime
                        }
                    }

                    // Pause and resume both clear the loading indicator, and resume also refreshes
                    // the duration.
                    override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_PAUSE"
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                        viewBinding.itvVideoAnswerSuccess.mDuration = totalTime
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onAudioFinish(
                        preState: Int,
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                        // As in onAudioStart, only "http" paths move the view to its finished
                        // state, with current time set to the full length.
                        if (targetFilePath.contains("http")) {
                            viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_FINISH"
                            viewBinding.itvVideoAnswerSuccess.mCurrentTime = totalTime
                        }
                    }

                }, requireContext()
            )
        }

        // The recorder's start and time callbacks split on currentState: 1 updates the recording
        // overlay, and any other value updates the clip row matched by path.
        if (mVoiceRecorderPresenter == null) {
            mVoiceRecorderPresenter = VoiceRecorderPresenter().prepare(
                object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                    override fun onAudioStart(
                        currentState: Int,
                        targetFilePath: String,
                        totalTime: Long,
                        tag: String
                    ) {
                        if (currentState == 1) {
                            // Shows elapsed time followed by the fixed text " / 05:00"; the
                            // recording timer begins from 0 here.
                            viewBinding.tvRecordingTime.text = NumberUtils.secondsToStrMin(0)+" / 05:00"
                        } else {
                            // A clip starting playback resets its row's time to 0 and switches its
                            // background to the playing image.
                            refreshRecordStateTime(targetFilePath, 0, false)
                        }
                    }

                    override fun onAudioTimeChange(
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long,
                        tag: String
                    ) {
                        if (currentState == 1) {
                            // usedTime is formatted by NumberUtils.secondsToStrMin, like every
                            // time label on this screen.
                            viewBinding.tvRecordingTime.text = NumberUtils.secondsToStrMin(usedTime)+" / 05:00"
                        } else {
                            refreshRecordStateTime(targetFilePath, usedTime, false)
                        }
                    }

                    override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {

                    }

                    override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {

                    }

                    override fun onAudioFinish(
                        preState: Int,
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                        // preState 1 ends a recording, so the clip is filed with isShowPlaying
                        // false and may trigger the replace dialog. Any other preState ends a
                        // playback, and true simply redraws the slot as stopped.
                        if (preState == 1) {
                            viewBinding.flRecordingTip.visibility = View.GONE
                            viewBinding.tvSave.visibility = View.VISIBLE
                            //更新录音状态
                            refreshRecorderState(targetFilePath, totalTime,false)
                        } else {
                            refreshRecorderState(targetFilePath, totalTime, true)
                        }
                    }
                }, requireContext()
            )
        }
        // The answer duration is fetched through the recorder presenter in both audio and video
        // modes. The callback writes it into the answer view's mDuration.
        mVoiceRecorderPresenter?.getPlayDuration(mSourcePath,"", object : VoiceRecorderPresenter.OnGetDuration{
            override fun onDuration(duration: Long, path: String,from:String) {
                viewBinding.itvVideoAnswerSuccess.mDuration = duration
            }
        })
    }

    /**
     * 初始化视频
     */
    private fun initVideoPresenter() {
        // Each callback maps a player event onto the answer view's state string and loading
        // indicator. Only buffering turns loading on; start, progress, pause and finish all turn
        // it off.
        if (mVideoPlayerPresenter == null) {
            mVideoPlayerPresenter = VideoPlayerPresenter()
                .prepare(object : VideoPlayerPresenter.OnVideoStateChangeListener {
                    override fun onVideoStart(
                        currentState: Int,
                        targetFilePath: String,
                        totalTime: Long
                    ) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_START"
                        viewBinding.itvVideoAnswerSuccess.mDuration = totalTime
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onVideoTimeChange(
                        currentState: Int,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentTime = usedTime
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onVideoPause(currentState: Int, usedTime: Long, totalTime: Long) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_PAUSE"
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onVideoFinish(currentState: Int, totalTime: Long) {
                        viewBinding.itvVideoAnswerSuccess.mCurrentState = "STATE_FINISH"
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = false
                    }

                    override fun onVideoBuffering(usedTime: Long, totalTime: Long) {
                        viewBinding.itvVideoAnswerSuccess.mIsLoadingShow = true
                    }

                })
        }
    }

    /**
     * 按钮点击添加录音
     */
    private fun addOnRecordBtnClickListener(itemBtn: View, type: String) {
        // Each of the three buttons records into a file named by its type, so the finished path
        // carries the FILE_NAME_* marker used to find its slot.
        itemBtn.setOnClickListener {
            //请求录音权限
            if (Build.VERSION.SDK_INT >= 33) {
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    // Stops any teacher clip playback first, because the same presenter is about
                    // to record.
                    mVoiceRecorderPresenter?.stopPlay()
                    // On R and above the app's external files dir is used, otherwise the external
                    // storage root, with fixed Download/Voice subfolders appended. The `!!` throws
                    // if getExternalFilesDir returns null.
                    var savePath = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        App.mApplication.getExternalFilesDir(null)!!
                    } else {
                        Environment.getExternalStorageDirectory()
                    }).path + File.separator + "32Download" + File.separator + "Voice"
                    // The overlay blocks the screen and save is hidden until recording stops.
                    viewBinding.flRecordingTip.visibility = View.VISIBLE
                    viewBinding.tvSave.visibility = View.GONE
                    //开始录制
                    mVoiceRecorderPresenter?.startRecord(savePath + File.separator + type)
                } else {
                    // The notice lists only the permission groups still missing, one line each,
                    // followed by a fixed closing sentence.
                    val sb = StringBuilder()
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        sb.append("麦克风：用于音频录制或上传\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        sb.append("相机：用于拍摄录像\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于保存录像\n")
                    }
                    sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                    // The stored flag is cleared before requesting, so only the first denied
                    // attempt triggers the system request plus showPermissionNotice; later
                    // attempts go straight to showPermissionNoticeSetting.
                    if (SpUtils.getIsFirstInterCorrest()) {
                        SpUtils.putIsFirstInterCorrect(false)
                        EasyPermissions.requestPermissions(
                            this,
                            "松弛面试正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                        showPermissionNotice(
                            "权限申请温馨提示",
                            sb.toString()
                        )
                    } else {
                        showPermissionNoticeSetting(
                            "权限申请温馨提示",
                            sb.toString()
                        )
                    }
                }
            } else {
                // Pre-33 version of the same flow, with the storage pair in place of the media
                // permissions.
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    mVoiceRecorderPresenter?.stopPlay()
                    var savePath = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        App.mApplication.getExternalFilesDir(null)!!
                    } else {
                        Environment.getExternalStorageDirectory()
                    }).path + File.separator + "32Download" + File.separator + "Voice"
                    viewBinding.flRecordingTip.visibility = View.VISIBLE
                    viewBinding.tvSave.visibility = View.GONE
                    //开始录制
                    mVoiceRecorderPresenter?.startRecord(savePath + File.separator + type)
                } else {
                    val sb = StringBuilder()
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        sb.append("麦克风：用于音频录制或上传\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        sb.append("相机：用于拍摄录像\n")
                    }
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        sb.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于保存录像\n")
                    }
                    sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                    if (SpUtils.getIsFirstInterCorrest()) {
                        SpUtils.putIsFirstInterCorrect(false)
                        //申请权限
                        EasyPermissions.requestPermissions(
                            this,
                            "松弛面试正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        showPermissionNotice(
                            "权限申请温馨提示",
                            sb.toString()
                        )
                    } else {
                        showPermissionNoticeSetting(
                            "权限申请温馨提示",
                            sb.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Wires a result row to play its own clip through the recorder presenter. The clip path is
     * captured once, so refreshRecorderState re-binds the row whenever the slot's path changes.
     */
    private fun addOnRecordResultBtnClickListener(itemBtn: View, playPath: String,from:String = "") {
        itemBtn.setOnClickListener {
            mVoiceRecorderPresenter?.let { presenter ->

                if (playPath != presenter.getPlayPath()) {
                    // Switching to a different clip first asks for its duration so the row label
                    // shows the length, then stops the current clip and plays the new one from 0.
                    presenter.getPlayDuration2(playPath, from, object : VoiceRecorderPresenter.OnGetDuration{
                        override fun onDuration(duration: Long, path: String,from:String) {
                            refreshRecordStateTime(path, duration, false, from)
                        }
                    })
                    presenter.stopPlay()
                    presenter.startPlay(playPath, 0, from)
                } else {
                    // Tapping the clip already loaded toggles it: state 2 pauses, state 0 starts
                    // again and state 3 resumes.
                    when {
                        presenter.currentState() == 2 -> {
                            presenter.pausePlay()
                        }
                        presenter.currentState() == 0 -> {
                            presenter.startPlay(playPath, 0, from)
                        }
                        presenter.currentState() == 3 -> {
                            presenter.resumePlay()
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据文件类型进行更改ui状态
     */
    fun refreshRecordStateTime(targetFilePath: String, usedTime: Long, isStop: Boolean,from:String = "") {
        // Matches by path marker or by an explicit `from` name. Exactly one row's time label and
        // background change, and paths with no marker change nothing.
        if(targetFilePath.contains(FILE_NAME_TEACHER_ALL) || from == FILE_NAME_TEACHER_ALL){
            viewBinding.tvTotalTime.text = NumberUtils.secondsToStrMin(usedTime)
            if (isStop) {
                viewBinding.llAllContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
            } else {
                viewBinding.llAllContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
            }
        }else if(targetFilePath.contains(FILE_NAME_TEACHER_EXPRESS)|| from == FILE_NAME_TEACHER_EXPRESS){
            viewBinding.tvExpressTime.text = NumberUtils.secondsToStrMin(usedTime)
            if (isStop) {
                viewBinding.llExpressContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
            } else {
                viewBinding.llExpressContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
            }
        }else if(targetFilePath.contains(FILE_NAME_TEACHER_CONTENT)|| from == FILE_NAME_TEACHER_CONTENT){
            viewBinding.tvCommentVoiceTime.text = NumberUtils.secondsToStrMin(usedTime)
            if (isStop) {
                viewBinding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
            } else {
                viewBinding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
            }
        }
    }

    /**
     * 更新录音状态
     */
    private fun refreshRecorderState(targetFilePath: String, totalTime: Long, isShowPlaying: Boolean) {
        // A length of 0 is shown as 1, so a finished clip never displays zero. For example, 0
        // becomes 1 and 45 stays 45.
        val showTotalTime = if (totalTime == 0L) {
            1L
        } else totalTime

        // The path marker selects slot 0, 1 or 2, and a path with no marker leaves every slot as
        // it was.
        if (targetFilePath.contains(FILE_NAME_TEACHER_ALL)) {
            // Only a new recording (isShowPlaying false) into an occupied slot asks before
            // replacing; restored clips and playback ends pass true and skip the check.
            if (mTeacherCommentsMediaPath[0].isNotBlank() && !isShowPlaying) {
                //制定更替状态
                showReplaceTipDialog(targetFilePath, showTotalTime)
            } else {
                viewBinding.llAllContainer.visibility = View.VISIBLE
                addOnRecordResultBtnClickListener(viewBinding.llAllContainer, targetFilePath)
                refreshRecordStateTime(targetFilePath, showTotalTime, true)

                // The path is stored last, after the row is shown, bound and redrawn as stopped.
                mTeacherCommentsMediaPath[0] = targetFilePath
            }
        } else if (targetFilePath.contains(FILE_NAME_TEACHER_EXPRESS)) {
            if (mTeacherCommentsMediaPath[1].isNotBlank() && !isShowPlaying) {
                //制定更替状态
                showReplaceTipDialog(targetFilePath, showTotalTime)
            } else {
                viewBinding.llExpressContainer.visibility = View.VISIBLE
                addOnRecordResultBtnClickListener(viewBinding.llExpressContainer, targetFilePath)
                refreshRecordStateTime(targetFilePath, showTotalTime, true)

                mTeacherCommentsMediaPath[1] = targetFilePath
            }
        } else if (targetFilePath.contains(FILE_NAME_TEACHER_CONTENT)) {
            if (mTeacherCommentsMediaPath[2].isNotBlank() && !isShowPlaying) {
                //制定更替状态
                showReplaceTipDialog(targetFilePath, showTotalTime)
            } else {
                viewBinding.llCommentVoiceContainer.visibility = View.VISIBLE
                addOnRecordResultBtnClickListener(viewBinding.llCommentVoiceContainer, targetFilePath)
                refreshRecordStateTime(targetFilePath, showTotalTime, true)

                mTeacherCommentsMediaPath[2] = targetFilePath
            }
        }
    }

    private fun showReplaceTipDialog(targetFilePath: String, showTotalTime: Long) {
        // The dialog cannot be dismissed by back or outside touch, so the user must choose replace
        // or cancel.
        val tipDialog = BaseTipDialog(requireContext(), 2)
        tipDialog.setCancelable(false)
        tipDialog.show()
        tipDialog.setTitle("提示")
        tipDialog.setGoTxt("替换")
        tipDialog.setCon("是否替换上次录音？")
        tipDialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                // Confirming re-enters refreshRecorderState with isShowPlaying true, which skips
                // the occupancy check and overwrites the slot. Cancel keeps the previous path.
                refreshRecorderState(targetFilePath, showTotalTime, true)
                tipDialog.dismiss()
            }

            override fun cancel() {
                tipDialog.dismiss()
            }

        })
    }

    override fun onDestroy() {
        // Undoes the keep-screen-on flag from initView and releases each presenter that was
        // created; null ones are skipped.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mVoicePlayerPresenter?.destroy()
        mVoiceRecorderPresenter?.destroy()
        mVideoPlayerPresenter?.destroy()

        super.onDestroy()
    }

    /**
     * 批改详情
     */
    private fun showPreCorrect() {
        // Restores a saved correction for this correct id and question index. Any exception is
        // printed and the rest of the restore is skipped.
        try {
            val correctContent =
                InterviewCorrectRecordUtils.getCorrectDetail(mCorrectId, mQuestionIndex)

            //更新标签
            val labels = correctContent.labels
            // An empty label string leaves all label slots blank and skips showPreLabels.
            if (labels.isNotEmpty()) {
                //加载标签
                val labelArr = labels.split(",")
                // Fills slots by position: "a,b" sets slot 0 to "a" and slot 1 to "b", and slot 2
                // stays "".
                labelArr.forEachIndexed { index, s ->
                    mTeacherCommentLabels[index] = s
                }
                showPreLabels()
            }

            //老师的评论
            val commentAll = correctContent.commentAllPath
            // Each saved path is put into its slot before its duration arrives. The callback
            // passes isShowPlaying true, so the occupied slot does not trigger the replace dialog.
            if(commentAll.isNotEmpty()){
                mTeacherCommentsMediaPath[0] = commentAll
                mVoiceRecorderPresenter?.getPlayDuration(mTeacherCommentsMediaPath[0],"", object : VoiceRecorderPresenter.OnGetDuration{
                    override fun onDuration(duration: Long, path: String,from:String) {
                        // The slot's path is re-read when the callback runs, and
                        // refreshRecorderState only matches it if the path contains that slot's
                        // marker.
                        refreshRecorderState(mTeacherCommentsMediaPath[0], duration, true)
                    }
                })
            }
            val commentExpress = correctContent.commentExpressPath
            if(commentExpress.isNotEmpty()){
                mTeacherCommentsMediaPath[1] = commentExpress
                mVoiceRecorderPresenter?.getPlayDuration(mTeacherCommentsMediaPath[1],"", object : VoiceRecorderPresenter.OnGetDuration{
                    override fun onDuration(duration: Long, path: String,from:String) {
                        refreshRecorderState(mTeacherCommentsMediaPath[1], duration, true)
                    }
                })
            }
            val commentContent = correctContent.commentContentPath
            if(commentContent.isNotEmpty()){
                mTeacherCommentsMediaPath[2] = commentContent
                mVoiceRecorderPresenter?.getPlayDuration(mTeacherCommentsMediaPath[2],"", object : VoiceRecorderPresenter.OnGetDuration{
                    override fun onDuration(duration: Long, path: String,from:String) {
                        refreshRecorderState(mTeacherCommentsMediaPath[2], duration, true)
                    }
                })
            }

            //老师文本点评
            val  commentStr = correctContent.commentStr
            // Setting the text fires the TextWatcher, so mTeacherCommentStr ends up trimmed even
            // though it is first assigned the raw value.
            if(commentStr.isNotEmpty()){
                mTeacherCommentStr = commentStr

                viewBinding.etTeacherComment.setText(correctContent.commentStr)
                // Places the cursor after the restored text.
                viewBinding.etTeacherComment.setSelection(correctContent.commentStr.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPreLabels(){
        // Counts non-empty entries and fills the label views from indexes 0 upward. For example
        // ["a","b",""] gives 2, so label 1 shows "a", label 2 shows "b" and label 3 is hidden.
        val labelTotalSize = mTeacherCommentLabels.filter {
            it.isNotEmpty()
        }.size
        // Counts 1 to 3 show that many labels and switch the button text to "modify labels". Any
        // other count, including 0, hides every label and the parent and switches the text back to
        // "add labels".
        when (labelTotalSize) {
            1 -> {
                viewBinding.tvCommentLabel1.visibility = View.VISIBLE
                viewBinding.tvCommentLabel1.text = mTeacherCommentLabels[0]

                viewBinding.tvCommentLabel2.visibility = View.GONE

                viewBinding.tvCommentLabel3.visibility = View.GONE

                viewBinding.tvAddComment.text = "修改标签"

                if(viewBinding.tvCommentLabelParent.visibility == View.GONE){
                    viewBinding.tvCommentLabelParent.visibility = View.VISIBLE
                }
            }
            2 -> {
                viewBinding.tvCommentLabel1.visibility = View.VISIBLE
                viewBinding.tvCommentLabel1.text = mTeacherCommentLabels[0]

                viewBinding.tvCommentLabel2.visibility = View.VISIBLE
                viewBinding.tvCommentLabel2.text = mTeacherCommentLabels[1]

                viewBinding.tvCommentLabel3.visibility = View.GONE

                viewBinding.tvAddComment.text = "修改标签"

                if(viewBinding.tvCommentLabelParent.visibility == View.GONE){
                    viewBinding.tvCommentLabelParent.visibility = View.VISIBLE
                }
            }
            3 -> {
                viewBinding.tvCommentLabel1.visibility = View.VISIBLE
                viewBinding.tvCommentLabel1.text = mTeacherCommentLabels[0]

                viewBinding.tvCommentLabel2.visibility = View.VISIBLE
                viewBinding.tvCommentLabel2.text = mTeacherCommentLabels[1]

                viewBinding.tvCommentLabel3.visibility = View.VISIBLE
                viewBinding.tvCommentLabel3.text = mTeacherCommentLabels[2]

                viewBinding.tvAddComment.text = "修改标签"

                if(viewBinding.tvCommentLabelParent.visibility == View.GONE){
                    viewBinding.tvCommentLabelParent.visibility = View.VISIBLE
                }
            }
            else -> {
                // Reached for zero labels and for arrays with more than three non-empty entries
                // alike.
                viewBinding.tvCommentLabel1.visibility = View.GONE

                viewBinding.tvCommentLabel2.visibility = View.GONE

                viewBinding.tvCommentLabel3.visibility = View.GONE

                viewBinding.tvAddComment.text = "添加标签"

                viewBinding.tvCommentLabelParent.visibility = View.GONE
            }
        }
    }

    /**
     * Public so the presenter side can report a failed save; it shows a toast and leaves the
     * screen open.
     */
    fun onSaveTeacherCommentFail(){
        ToastUtils.showToast("批改未完成")
    }

    /**
     * On success the toast is shown and the screen is popped.
     */
    fun onSaveTeacherCommentSuccess(){
        ToastUtils.showToast("保存成功")

        pop()
    }

    /**
     * Only RESULT_OK for CODE_REQUEST_COMMENT is handled. A null Bundle or a missing array returns
     * early, and an empty array keeps the current labels.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        when (requestCode) {
            CODE_REQUEST_COMMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val resultList = data?.getStringArray("KEY_COMMENT_LABELS") ?: return
                    if (resultList.isNotEmpty()) {
                        // The returned array replaces the old one wholesale, so its length can
                        // differ from three; showPreLabels handles it by count.
                        mTeacherCommentLabels = resultList
                        showPreLabels()
                    }
                }
            }
        }
    }
}
