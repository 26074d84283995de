/*
 * Shows a draggable bottom drawer whose ViewPager holds one page per sub-question, and fills those
 * pages in one of several modes: recording audio or video answers, reviewing recorded answers,
 * answering or reviewing test questions, and reviewing a past record. Each set method inflates a
 * page per sub-question, restores earlier answers from the answer stores and wires the controls so
 * they write back to those stores. It then installs a new TestBottomDrawerPageAdapter and records
 * the page count that jumpToPage checks. Dragging the title strip changes the view's layout height
 * between screen-based limits and reports each change to OnHeightChangeListener. Page selection is
 * passed to OnPageChangeListener. Every voice and video presenter a media page creates is kept so
 * that pause() and destroy() can reach it, and callers are expected to call destroy when the
 * drawer goes away.
 */
package com.calbenix.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.lzy.okgo.OkGo
import com.imagepicker.bean.ImageItem
import com.calbenix.adapter.ImagePickerAdapter
import com.calbenix.adapter.TestBottomDrawerPageAdapter
import com.calbenix.adapter.TestLookParserOptionAdapter
import com.calbenix.delegate.TestMaterialQuestionFragment
import com.calbenix.interview.R
import com.calbenix.interview.TestVideoActivity
import com.calbenix.interview.databinding.ItemInterviewTestBottomDrawerBinding
import com.calbenix.interview.databinding.ItemInterviewTestCorrectBottomDrawerBinding
import com.calbenix.interview.databinding.ItemParseBottomDrawerBinding
import com.calbenix.interview.databinding.ItemTestBottomDrawerBinding
import com.calbenix.interview.databinding.ViewTestBottomDrawerBinding
import com.calbenix.model.PaperMainBean
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.AnswerJumpInter
import com.calbenix.utils.DensityUtil
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestMediaAnswerListUtils
import com.calbenix.utils.TestRecordAnswerListUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CustomChooseInterviewAnswerTypeDialog
import com.calbenix.view.richtext.RichText
import java.io.File
import java.util.Date
import javax.security.auth.DestroyFailedException
import javax.security.auth.Destroyable

class TestBottomDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in initView with attachToRoot true, so the drawer layout becomes this
     * LinearLayout's child; it is lateinit and must be set before isIntelligentCourse's setter or
     * any set method runs.
     */
    private lateinit var binding: ViewTestBottomDrawerBinding
    private var mView: View? = null
    /**
     * Captured from layoutParams on ACTION_DOWN and then changed in place, so it is the same
     * object the view uses; it is lateinit, and reading it before the first touch throws, which is
     * why onConfigurationChanged checks isMLayoutParamsIsLoad first.
     */
    private lateinit var mLayoutParams: ViewGroup.LayoutParams
    /**
     * Raw Y of the last touch event, replaced on every move so each ACTION_MOVE applies only the
     * distance since the previous event, not since the finger went down.
     */
    private var mTitleStartY: Float = 0f
    /**
     * The property initializer writes the field directly, so the setter, and its call to binding,
     * only runs on later assignments; each assignment locks or unlocks swiping on the pager and
     * the value is also passed to the choice option views built afterwards.
     */
    var isIntelligentCourse: Boolean = false
        set(value) {
            // Stored before the pager is updated so code reading the flag later sees the same
            // value the pager was given.
            field = value
            binding.vpBottomDrawerContent.setNoScroll(value)
        }
    /**
     * Replaced by every set method; jumpToPage does nothing while it is null, and onPageSelected
     * reports a count of 0 in that case.
     */
    var mAdapter: TestBottomDrawerPageAdapter? = null
    var answerJumpInter: AnswerJumpInter? = null
    /**
     * Page the host should move to after a single-option answer is chosen, written by
     * saveAnswerAndRemove inside initDoView; for example, answering the last of three
     * sub-questions on page 4 stores 5.
     */
    var mTargetPageIndex: Int = 0
    /**
     * Question index of the sub-question whose single-option answer most recently set
     * mTargetPageIndex.
     */
    var mQuestionIndex: Int = 0
    /**
     * Page count of the adapter installed last; jumpToPage accepts only indices 0 to mPageCount -
     * 1.
     */
    private var mPageCount: Int = 0
    private var mOnPageChangeListener: OnPageChangeListener? = null
    private var mOnHeightChangeListener: OnHeightChangeListener? = null
    /**
     * Screen height, read again on every drag move and on configuration change so that rotation is
     * taken into account.
     */
    var screenH = 0
    /**
     * Smallest drawer height, taken from the x200 dimension; onConfigurationChanged reuses the
     * value from the last drag.
     */
    var minScreenLimit = 0
    /**
     * Largest drawer height: screen height minus minScreenLimit, or the x550 dimension when the
     * screen is not taller than that minimum.
     */
    var maxScreenLimit = 0
    /**
     * Becomes true on the first ACTION_DOWN, once mLayoutParams holds a value.
     */
    private var isMLayoutParamsIsLoad = false
    /**
     * Copy of the mIntelligentCourse argument to setTestData; setBottomDrawerTitle reads it, while
     * the public isIntelligentCourse is a separate flag.
     */
    private var mIsIntelligentCourse = false
    /**
     * Every voice and video presenter created by the media set methods; destroy() releases them in
     * order and then empties the list.
     */
    private val mDestroyableRes = ArrayList<Destroyable>()
    /**
     * The same presenters as mDestroyableRes, kept for pause(); entries build up across set calls
     * because nothing in this class removes them.
     */
    private val mPauseableRes = ArrayList<IPauseable>()
    /**
     * Answer containers of the correction and report pages, which hideMediaView and showMediaView
     * move off and back on screen.
     */
    private val mMediaAnswerViews = ArrayList<InterviewTestAnswerView>()
    /**
     * Replaced with a fresh copy of the selected options on every check change of a choice
     * question.
     */
    private var duoXuan: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>? =
        null

    /**
     * Set to true by the first setBottomDrawerTitle overload when the last question of an
     * intelligent course is shown.
     */
    private var mIsShowJiaoJuanDialog = false

    companion object {
        /**
         * Four distinct request codes from 100 to 103, plus IMAGE_ITEM_ADD at -1, which lies
         * outside that range.
         */
        const val REQUEST_CODE_SELECT = 100
        const val REQUEST_CODE_PREVIEW = 101
        const val REQUEST_CODE_TEXT_RECOGNITION_CHECK = 102
        const val REQUEST_CODE_TEXT_TITEL_CHECK = 103
        const val IMAGE_ITEM_ADD = -1

        /**
         * Handles a tap on a recorded answer by reading the presenter's state code: 2 pauses
         * playback, 0 starts playing the stored file, 3 resumes from the pause, and any other code
         * (1 is the recording state in setInterviewTestData) does nothing. It is the shared form
         * of the in-page play handler, keyed for the correction and report pages.
         */
        fun onAnswerClick(voiceRecorderPresenter: VoiceRecorderPresenter, isTeacherCorrect: Boolean, correctId: Int, paperId: Int, questionIndex: Int, v: View) {
                if (voiceRecorderPresenter.currentState() == 2) {
                    //播放中点击，暂停播放
                    voiceRecorderPresenter.pausePlay()

                } else if (voiceRecorderPresenter.currentState() == 0) {
                    //闲置点击，开始播放录音
                    var path = ""
                    // When correctId is non-zero the answer was stored under correctId, otherwise
                    // under paperId; for example, correctId 57 reads key 57, and correctId 0 with
                    // paperId 12 reads key 12.
                    path = if (isTeacherCorrect) {
                        TestMediaAnswerListUtils.getAnswerPath(correctId, questionIndex)
                    } else {
                        TestMediaAnswerListUtils.getAnswerPath(paperId, questionIndex)
                    }
                    // An empty path means no answer is stored for this question, so the tap is
                    // ignored instead of starting playback with no source.
                    if (path.isNotEmpty()) {
                        voiceRecorderPresenter.startPlay(path)
                    }

                } else if (voiceRecorderPresenter.currentState() == 3) {
                    //暂停播放中点击，继续播放录音
                    voiceRecorderPresenter.startPlay()
                }
        }

        // Switching question: both players pause, the drawer shows that question's page and the content scrolls back to the top.
        fun onNavClick(drawerView: TestBottomDrawerView, moduleId: Int, questionIndex: Int, voicePresenter: VoiceRecorderPresenter, videoPresenter: VideoPlayerPresenter, scrollView: ScrollView, v: View) {
            voicePresenter.pause()
            videoPresenter.pause()
            // jumpToPage ignores an out-of-range index, but the players are still paused and the
            // scroll view still returns to the top.
            drawerView.jumpToPage(questionIndex)
            scrollView.scrollTo(0, 0)
        }
    }

    init {
        // Runs after the property initializers, so binding exists before anything else in the
        // class uses it.
        initView()
    }

    /**
     * After a rotation or other configuration change, a drawer taller than the new screen is
     * shrunk to screenH - minScreenLimit. For example, a height of 1800 on a new screen height of
     * 1080 with minScreenLimit 200 becomes 880, and the listener gets that height with a
     * difference of 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only after a drag has captured mLayoutParams; before that the lateinit field has no
        // value and the drawer keeps the height from its layout.
        if (isMLayoutParamsIsLoad) {
            screenH = DensityUtil.getScreenHeight(context)
            if (mLayoutParams.height > screenH) {
                val absoluteDiffHeight = 0
                mLayoutParams.height = screenH - minScreenLimit
                mOnHeightChangeListener?.onHeightChangeListener(
                    mLayoutParams.height,
                    absoluteDiffHeight
                )
            }
        }
    }

    private fun initView() {
        binding = ViewTestBottomDrawerBinding.inflate(LayoutInflater.from(context), this, true)
        mView = binding.root
        // Returning true consumes the whole gesture, so the ACTION_MOVE events that follow reach
        // touchBottomView and are not taken by child views.
        binding.flBottomDrawerTitle.setOnTouchListener { v, event ->
            touchBottomView(event)
            true
        }
        // At construction isIntelligentCourse still has its initial false, so this normally
        // unlocks swiping; the property setter applies later changes.
        if (isIntelligentCourse) {
            binding.vpBottomDrawerContent.setNoScroll(true)
        } else {
            binding.vpBottomDrawerContent.setNoScroll(false)
        }
        binding.vpBottomDrawerContent.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reports the selected position together with the adapter's page count, or 0 when no
            // adapter is installed yet.
            override fun onPageSelected(position: Int) {
                mOnPageChangeListener?.onPageChange(position, mAdapter?.count ?: 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mOnPageChangeListener = listener
    }

    fun setOnHeightChangeListener(listener: OnHeightChangeListener) {
        mOnHeightChangeListener = listener
    }

    /**
     * Resizes the drawer from title-strip drags: ACTION_DOWN records the start point, and each
     * ACTION_MOVE changes the height by the finger's vertical movement, keeps it within the
     * limits, tells the height listener and applies the new params. Other actions are ignored.
     */
    private fun touchBottomView(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Takes the view's current params object, so later height changes act on the
                // view's own params.
                mLayoutParams = layoutParams
                isMLayoutParamsIsLoad = true
                mTitleStartY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                var moveY = event.rawY
                // Moving the finger up gives a negative difference and so a taller drawer; for
                // example, rawY going from 900 to 860 gives -40, height +40 and absoluteDiffHeight
                // +40.
                var diffHeight = moveY - mTitleStartY
                mTitleStartY = moveY

                mLayoutParams.height -= diffHeight.toInt()
                var absoluteDiffHeight = -diffHeight.toInt()

                screenH = DensityUtil.getScreenHeight(context)
                // Limits are recomputed on every move, so a change in screen height between moves
                // takes effect at once.
                minScreenLimit = context.resources.getDimension(R.dimen.x200).toInt()
                // For example, screenH 2000 and minScreenLimit 200 give a maximum of 1800; the
                // x550 fallback applies only when the screen is not taller than the minimum.
                maxScreenLimit = if (screenH > minScreenLimit) {
                    screenH - minScreenLimit
                } else {
                    context.resources.getDimension(R.dimen.x550).toInt()
                }
                // The minimum is checked before the maximum, so if the maximum is below the
                // minimum the maximum wins. For example, screenH 300 with min 200 gives max 100:
                // the height is first raised to 200 and then lowered to 100.
                if (mLayoutParams.height <= minScreenLimit) {
                    mLayoutParams.height = minScreenLimit
                    // When a limit is hit the reported difference is 0, so listeners moving other
                    // views with the drawer do not move them past the limit.
                    absoluteDiffHeight = 0
                }
                if (mLayoutParams.height >= maxScreenLimit) {
                    mLayoutParams.height = maxScreenLimit
                    absoluteDiffHeight = 0
                }

                // The listener is told before the params are applied, with the height already
                // clamped.
                mOnHeightChangeListener?.onHeightChangeListener(
                    mLayoutParams.height,
                    absoluteDiffHeight
                )

                // Assigning layoutParams again makes the view request a new layout, so the changed
                // height is drawn.
                layoutParams = mLayoutParams
                Log.d(
                    "123",
                    "screenH:$screenH" + "_minScreenLimit:" + minScreenLimit + "___maxScreenLimit:" + maxScreenLimit + "__mLayoutParams.height:" + mLayoutParams.height + "____absoluteDiffHeight:" + absoluteDiffHeight
                )
            }
        }
    }

    /**
     * Builds the pages for recording interview answers. Each page restores its answer mode,
     * recorded file and state from TestMediaAnswerListUtils under moduleId and the question index,
     * and attaches its own voice and video presenters. The index is subQuestionStartIndex plus the
     * position in the list; for example, start 3 and the third sub-question give 5.
     */
    fun setInterviewTestData(
        moduleId: Int,
        pageIndex: Int,
        subQuestionStartIndex: Int,
        subQuestionList: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>
    ) {
        val items = ArrayList<View>()
        subQuestionList.forEachIndexed { index, subQuestion ->
            val bindingV = ItemInterviewTestBottomDrawerBinding.inflate(LayoutInflater.from(context))
            val itemView = bindingV.root
            val questionIndex = subQuestionStartIndex + index

            //题干回显
            val questionContent = subQuestion.smallMainQuestionContent
            // Renders the question text as rich text in the page's question view.
            TestUtils.convertExamRichText(bindingV.rtQuestionContent, questionContent)
            // The two radio buttons act as one choice saved as standard 1 or 2; checking one
            // unchecks the other. The other's listener then fires but does nothing, because it
            // only acts when its own button is checked.
            bindingV.rbGwy1.setOnCheckedChangeListener { buttonView, isChecked ->
                if (bindingV.rbGwy1.isChecked) {
                    TestMediaAnswerListUtils.putMediaAnswerStandard(moduleId, questionIndex, 1)
                    bindingV.rbSydw1.setChecked(false)
                }
            }

            bindingV.rbSydw1.setOnCheckedChangeListener { buttonView, isChecked ->
                if (bindingV.rbSydw1.isChecked) {
                    TestMediaAnswerListUtils.putMediaAnswerStandard(moduleId, questionIndex, 2)
                    bindingV.rbGwy1.setChecked(false)
                }
            }

            //录音操作
            val voiceRecorderPresenter = VoiceRecorderPresenter()
                .prepare(
                    AudioStateListener(bindingV, moduleId, questionIndex),
                    context
                )
            // Registering the presenter here is what lets destroy() and pause() reach it after the
            // page is built.
            mDestroyableRes.add(voiceRecorderPresenter)
            mPauseableRes.add(voiceRecorderPresenter)

            //视频播放
            val videoPlayerPresenter = VideoPlayerPresenter()
                .prepare(VideoStateListener(bindingV))
            // Video presenter registered the same way, so every page owns one voice and one video
            // presenter.
            mDestroyableRes.add(videoPlayerPresenter)
            mPauseableRes.add(videoPlayerPresenter)

            //重新选择
            bindingV.tvChooseAgain.visibility = View.GONE
            // Shown only when a stored answer is restored below; it reopens the mode dialog so the
            // answer can be recorded again.
            bindingV.tvChooseAgain.setOnClickListener {
                showChooseAnswerTypeDialog(
                    moduleId,
                    questionIndex,
                    voiceRecorderPresenter,
                    videoPlayerPresenter,
                    itemView
                )
            }

            //选择答题方式
            val chooseAnswerTypeView =
                bindingV.itvAnswerContainer.mChooseAnswerTypeView
            // A mode must be chosen with one of the two radio buttons before recording; otherwise
            // a toast asks the user to choose an answer mode and no dialog opens.
            chooseAnswerTypeView.setOnClickListener {
                if (!bindingV.rbSydw1.isChecked && !bindingV.rbGwy1.isChecked) {
                    ToastUtils.showToast("请选择答题方式")
                } else {
                    showChooseAnswerTypeDialog(
                        moduleId,
                        questionIndex,
                        voiceRecorderPresenter,
                        videoPlayerPresenter,
                        itemView
                    )
                }
            }

            //麦克风
            val clAudioRecording =
                bindingV.itvAnswerContainer.mAudioRecordingView
            // Microphone tap: state 1 (recording) moves the container to the ready-to-play state
            // and stops; state 0 (idle) shows the recording state and starts. The container state
            // is changed before the presenter call, and any other state is ignored.
            clAudioRecording.setOnClickListener {
                if (voiceRecorderPresenter.currentState() == 1) {
                    //录音中点击，停止录音
                    bindingV.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                    voiceRecorderPresenter.stopRecord()

                } else if (voiceRecorderPresenter.currentState() == 0) {
                    //闲置点击，开始录制音频
                    bindingV.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORDING")
                    voiceRecorderPresenter.startRecord()
                }
            }

            //播放
            val clAudioRecordSuccess =
                bindingV.itvAnswerContainer.mAudioRecordSuccessView
            // Same state handling as onAnswerClick, but the file is always looked up under
            // moduleId.
            clAudioRecordSuccess.setOnClickListener {
                if (voiceRecorderPresenter.currentState() == 2) {
                    //播放中点击，暂停播放
                    voiceRecorderPresenter.pausePlay()

                } else if (voiceRecorderPresenter.currentState() == 0) {
                    //闲置点击，开始播放录音
                    val path = TestMediaAnswerListUtils.getAnswerPath(moduleId, questionIndex)
                    if (path.isNotEmpty()) {
                        voiceRecorderPresenter.startPlay(path)
                    }

                } else if (voiceRecorderPresenter.currentState() == 3) {
                    //暂停播放中点击，继续播放录音
                    voiceRecorderPresenter.startPlay()
                }
            }

            //视频录制播放
            val videoRecordView = bindingV.itvAnswerContainer.mVideoRecordView
            // The video view calls this listener on play, which drives this page's own video
            // presenter and binding.
            videoRecordView.mOnPlayClickListener = (
                PlayClickListener(
                    videoPlayerPresenter,
                    moduleId,
                    questionIndex,
                    bindingV
                )
            )

            //数据初始化还原
            val standard = TestMediaAnswerListUtils.getAnswerStandard(moduleId, questionIndex)
            // These three reads decide how the page is restored; all are keyed by moduleId and the
            // question index, as the writes above are.
            val answerType = TestMediaAnswerListUtils.getAnswerType(moduleId, questionIndex)
            val answerPath = TestMediaAnswerListUtils.getAnswerPath(moduleId, questionIndex)
            val containerView = bindingV.itvAnswerContainer
            // A stored answer is restored only when both path and type are present and the file
            // still exists on disk; otherwise the page starts idle.
            if (answerPath.isNotEmpty() && answerType.isNotEmpty() && File(answerPath).exists()) {
                bindingV.tvChooseAgain.visibility = View.VISIBLE
                if (answerType == "ANSWER_TYPE_AUDIO") {
                    //音频
                    containerView.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                    // Loads the recording's length through DurationListener, which receives this
                    // page's binding.
                    voiceRecorderPresenter.getPlayDuration(
                        answerPath,
                        "",
                        DurationListener(bindingV)
                    )
                } else if (answerType == "ANSWER_TYPE_VIDEO") {
                    //视频
                    containerView.setCurrentState("STATE_VIDEO_RECORD")
                    // The video view shows a cover frame and takes the stored file as its source,
                    // so it can play without recording again.
                    containerView.mVideoRecordView.mIsCoverShow = true
                    containerView.mVideoRecordView.mSourcePath = answerPath
                }
                // Standards 0 and 1 both check rbGwy1, and anything else checks rbSydw1. Checking
                // fires the listeners above, which write the standard back, so a stored 0 becomes
                // 1.
                if (standard == 0 || standard == 1) {
                    bindingV.rbGwy1.setChecked(true)
                } else {
                    bindingV.rbSydw1.setChecked(true)
                }
            } else {
                //还原到闲置状态
                containerView.setCurrentState("STATE_IDLE")
            }

            items.add(itemView)
        }
        // Page count and adapter are replaced together, so jumpToPage's bounds always match the
        // installed pages.
        mPageCount = items.size
        mAdapter = TestBottomDrawerPageAdapter(items)
        binding.vpBottomDrawerContent.setAdapter(mAdapter)
    }


    /**
     * Builds read-only pages that play back a submitted interview answer and show its analysis. A
     * non-zero correctId marks a teacher's correction and selects it as the key into the media
     * store; otherwise paperId is used.
     */
    fun setInterviewTestCorrectAndViewReportData(
        correctId: Int,
        paperId: Int,
        moduleId: Int,
        pageIndex: Int,
        subQuestionStartIndex: Int,
        subQuestionList: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>
    ) {
        val isTeacherCorrect = correctId != 0
        val items = ArrayList<View>()
        subQuestionList.forEachIndexed { index, subQuestion ->
            val bindingV = ItemInterviewTestCorrectBottomDrawerBinding.inflate(LayoutInflater.from(context))
            val itemView = bindingV.root
            val questionIndex = subQuestionStartIndex + index
            // The answer heading reads as the student's answer in correction mode and as the
            // user's own answer otherwise.
            if (isTeacherCorrect) {
                bindingV.tvAnswerTitleTip.setText("学员回答")
            } else {
                bindingV.tvAnswerTitleTip.setText("我的回答")
            }
            val examV2UserAnswerType = subQuestion.studentSubmitRecord?.answerType
            // Answer types 0 and 1 check rbGwyType; any other value, including a null record or
            // type, checks rbSydwType.
            if (examV2UserAnswerType == 0 || examV2UserAnswerType == 1) {
                bindingV.rbGwyType.setChecked(true)
            } else {
                bindingV.rbSydwType.setChecked(true)
            }
            //题干回显
            val questionContent = subQuestion.smallMainQuestionContent
            TestUtils.convertExamRichText(bindingV.rtQuestionContent, questionContent)
            //解析回显
            TestUtils.convertExamRichText(
                bindingV.tvQuestionParser, if (subQuestion.smallMainAnalysis.isNullOrBlank()) {
                    "无"
                } else {
                    subQuestion?.smallMainAnalysis
                }, R.color.Black
            )
            //录音操作
            val voiceRecorderPresenter = VoiceRecorderPresenter()
                .prepare(
                    CorrectAudioStateListener(bindingV),
                    context
                )
            mDestroyableRes.add(voiceRecorderPresenter)
            mPauseableRes.add(voiceRecorderPresenter)

            //视频播放
            val videoPlayerPresenter = VideoPlayerPresenter()
                .prepare(CorrectVideoStateListener(bindingV))
            mDestroyableRes.add(videoPlayerPresenter)
            mPauseableRes.add(videoPlayerPresenter)
            //播放
            val clAudioRecordSuccess =
                bindingV.itvAnswerContainer.mAudioRecordSuccessView
            // Playback uses the same keying as onAnswerClick: correctId when correcting, otherwise
            // paperId.
            clAudioRecordSuccess.setOnClickListener(AnswerClickListener(voiceRecorderPresenter, isTeacherCorrect, correctId, paperId, questionIndex))

            //视频录制播放
            val videoRecordView = bindingV.itvAnswerContainer.mVideoRecordView
            videoRecordView.mOnPlayClickListener = (
                CorrectPlayClickListener(
                    videoPlayerPresenter,
                    isTeacherCorrect,
                    correctId,
                    paperId,
                    questionIndex,
                    bindingV
                )
            )

            //数据初始化还原
            val answerType = TestMediaAnswerListUtils.getAnswerType(
                if (isTeacherCorrect) correctId else paperId,
                questionIndex
            )
            val answerPath = TestMediaAnswerListUtils.getAnswerPath(
                if (isTeacherCorrect) correctId else paperId,
                questionIndex
            )
            val containerView = bindingV.itvAnswerContainer
            // Unlike the recording pages, the file on disk is not checked here; a stored path and
            // type are enough to show the playback state.
            if (answerPath.isNotEmpty() && answerType.isNotEmpty()) {
                if (answerType == "ANSWER_TYPE_AUDIO") {
                    //音频
                    containerView.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                    // Fetches the duration through CorrectDurationListener for this page's
                    // binding.
                    voiceRecorderPresenter.getPlayDuration(
                        answerPath,
                        "",
                        CorrectDurationListener(bindingV)
                    )
                } else if (answerType == "ANSWER_TYPE_VIDEO") {
                    //视频
                    containerView.setCurrentState("STATE_VIDEO_RECORD")
                    containerView.mVideoRecordView.mIsCoverShow = true
                    containerView.mVideoRecordView.mSourcePath = answerPath
                }
            } else {
                //还原到闲置状态
                containerView.setCurrentState("STATE_IDLE")
            }

            // Only these pages register their containers, so hideMediaView and showMediaView
            // affect correction and report pages alone.
            mMediaAnswerViews.add(containerView)

            items.add(itemView)
        }
        mPageCount = items.size
        mAdapter = TestBottomDrawerPageAdapter(items)
        binding.vpBottomDrawerContent.setAdapter(mAdapter)
    }

    /**
     * 选择答题方式dialog
     */
    private fun showChooseAnswerTypeDialog(
        moduleId: Int,
        questionIndex: Int,
        voiceRecorderPresenter: VoiceRecorderPresenter,
        videoPlayerPresenter: VideoPlayerPresenter,
        itemView: View
    ) {
        // Mode dialog for a recording page: when a type is chosen, both of the page's presenters
        // are destroyed before the page state changes and the dialog is then dismissed.
        val dialog = CustomChooseInterviewAnswerTypeDialog(context)
        dialog.setOnChooseTypeListener { type ->
            voiceRecorderPresenter.destroy()
            videoPlayerPresenter.destroy()
            // Audio opens the microphone panel, whose tap starts recording.
            if (type == "ANSWER_TYPE_AUDIO") {
                // Looked up by id inside this page's itemView, so only the page that opened the
                // dialog changes.
                itemView.findViewById<InterviewTestAnswerView>(R.id.itv_answer_container)
                    .setCurrentState("STATE_AUDIO_RECORDING_READY")
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds the pages for answering test questions, or in parse mode for reviewing them. In parse
     * mode a sub-question already submitted goes straight to the analysis view. Any other
     * sub-question gets the answering view with a hidden look-analysis button wired to
     * changeParserView. Outside parse mode every page gets the answering view.
     */
    fun setTestData(
        paperId: Int,
        pageIndex: Int,
        subQuestionStartIndex: Int,
        subQuestionList: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>,
        targetFragment: TestMaterialQuestionFragment,
        isParserTest: Boolean,
        isSingleCategoryTest: Boolean = false,
        mIsAi: Boolean,
        mIntelligentCourse: Boolean
    ) {
        // Kept for setBottomDrawerTitle, which only treats the last question as an
        // intelligent-course paper end when this is true.
        mIsIntelligentCourse = mIntelligentCourse
        val items = ArrayList<View>()
        subQuestionList.forEachIndexed { index, subQuestion ->
            val bindingV = ItemTestBottomDrawerBinding.inflate(LayoutInflater.from(context))
            val itemView = bindingV.root
            val questionIndex = subQuestionStartIndex + index
            val questionContent = subQuestion.smallMainQuestionContent
            val questionParser = subQuestion.smallMainAnalysis
            val questionType = subQuestion.smallMainType
            if (isParserTest) {
                val answerDetail = TestAnswerListUtils.getAnswerDetail(paperId, questionIndex)
                // The submitted flag is the one changeParserView sets through putAnswer, so a page
                // opened again after viewing its analysis stays in analysis mode.
                if (answerDetail.getMHasSubmit()) {
                    // true re-renders the question text, because this page never passed through
                    // initDoView.
                    initParserView(
                        paperId,
                        itemView,
                        questionType,
                        questionContent,
                        questionIndex,
                        subQuestion,
                        true
                    )
                } else {
                    // Answering layout: option view shown, analysis list and container hidden, the
                    // look-analysis button hidden until something else shows it.
                    itemView.findViewById<TestChoiceOptionView>(R.id.cov_options)
                        .visibility = View.VISIBLE
                    itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_look_parser).visibility = View.GONE
                    // The button turns this page into its analysis view on the spot, with no
                    // rebuild of the adapter.
                    itemView.findViewById<TextView>(R.id.tv_look_parser).setOnClickListener {
                        changeParserView(
                            paperId,
                            questionIndex,
                            targetFragment,
                            itemView,
                            questionType,
                            questionContent,
                            subQuestion
                        )
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_parser_container).visibility =
                        View.GONE
                    initDoView(
                        paperId,
                        pageIndex,
                        itemView,
                        questionType,
                        questionContent,
                        questionParser,
                        targetFragment,
                        questionIndex,
                        subQuestion,
                        index,
                        subQuestionStartIndex,
                        subQuestionList,
                        isParserTest,
                        isSingleCategoryTest,
                        mIsAi
                    )
                }
            } else {
                // Same answering layout without the look-analysis button's listener, since this is
                // not parse mode.
                itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).visibility =
                    View.VISIBLE
                itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_look_parser).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_parser_container).visibility =
                    View.GONE
                initDoView(
                    paperId,
                    pageIndex,
                    itemView,
                    questionType,
                    questionContent,
                    questionParser,
                    targetFragment,
                    questionIndex,
                    subQuestion,
                    index,
                    subQuestionStartIndex,
                    subQuestionList,
                    isParserTest,
                    isSingleCategoryTest,
                    mIsAi
                )
            }
            items.add(itemView)
        }
        mPageCount = items.size
        mAdapter = TestBottomDrawerPageAdapter(items)
        binding.vpBottomDrawerContent.setAdapter(mAdapter)
    }

    /**
     * Switches a page from answering to analysis: it saves the current answer again with the
     * submitted flag, adds the time since the fragment's mEnterTime to the question's used time,
     * then builds the analysis view without re-rendering the question text.
     */
    fun changeParserView(
        paperId: Int,
        questionIndex: Int,
        targetFragment: TestMaterialQuestionFragment,
        itemView: View,
        questionType: Int,
        questionContent: String,
        subQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
    ) {
        val tempAnswer = TestAnswerListUtils.getAnswer(paperId, questionIndex)
        // The answer is copied into a new list before being stored again with the submitted flag
        // set.
        val answer = ArrayList(tempAnswer)
        TestAnswerListUtils.putAnswer(paperId, questionIndex, answer, true)
        // Elapsed time in milliseconds; for example, opening the analysis 42000 ms after
        // mEnterTime adds 42000, which initParserView shows as 42秒.
        val usedTime = Date().time - targetFragment.mEnterTime
        TestAnswerListUtils.addAnswerUsedTime(paperId, questionIndex, usedTime)
        val answerDetail = TestAnswerListUtils.getAnswerDetail(paperId, questionIndex)
        initParserView(
            paperId,
            itemView,
            questionType,
            questionContent,
            questionIndex,
            subQuestion,
            false
        )
    }

    /**
     * Fills a page's analysis view: it hides the option view, sets up the option and resource
     * lists, and for type 0 shows only the shared analysis blocks. Other types also get the
     * correct answer, user answer, time, error, difficulty, count and rate fields. refreshContent
     * controls whether the question text is rendered again.
     */
    private fun initParserView(
        paperId: Int,
        itemView: View,
        questionType: Int,
        questionContent: String,
        questionIndex: Int,
        subQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean,
        refreshContent: Boolean
    ) {
        itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_look_parser).visibility = View.GONE
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.ll_parser_container).visibility = View.VISIBLE
        // Both lists get a vertical LinearLayoutManager before adapters are set; change animations
        // are turned off and nested scrolling is disabled so the lists lay out inside the page's
        // own scrolling.
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options)
            .setLayoutManager(LinearLayoutManager(context))
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_exam_resource)
            .setLayoutManager(LinearLayoutManager(context))
        (itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).isNestedScrollingEnabled = false
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).isFocusableInTouchMode =
            false
        // requestFocus on the lists, with focusable-in-touch-mode off.
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).requestFocus()
        (itemView.findViewById<NoScrollRecyclerView>(R.id.rv_exam_resource).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_exam_resource).isNestedScrollingEnabled =
            false
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_exam_resource).isFocusableInTouchMode =
            false
        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_exam_resource).requestFocus()
        // Skipped when coming from changeParserView, where initDoView has already rendered the
        // same text.
        if (refreshContent) {
            TestUtils.convertExamRichText(
                itemView.findViewById<com.calbenix.view.richtext.RichText>(R.id.rt_choice_question_content),
                questionContent
            )
        }
        // Type 0 has no option-based answer, so the statistics block stays at its layout default.
        if (questionType != 0) {
            itemView.findViewById<LinearLayout>(R.id.ll_parser_answer_container).visibility =
                View.VISIBLE
            // Commas, backslashes and double quotes are removed; for example, "A","C" becomes AC.
            itemView.findViewById<TextView>(R.id.tv_correct_answer).text =
                subQuestion.smallMainRightOption.replace(",", "").replace("\\", "").replace("\"", "")
            val answerDetail = TestAnswerListUtils.getAnswerDetail(paperId, questionIndex)
            // Used time is stored in milliseconds and shown in whole seconds, rounded down; 42500
            // shows 42秒, and an empty answer list shows "未答".
            itemView.findViewById<TextView>(R.id.tv_answer_time).text = if (answerDetail.getMAnswerList().isNotEmpty()) "${(answerDetail.getMUsedTime() / 1000).toInt()}秒" else "未答"
            // Commas are removed from the common wrong answer, and a blank result shows "无".
            itemView.findViewById<TextView>(R.id.tv_common_error_answer).text =
                if (subQuestion.smallMainEasyWrongItem?.replace(",", "")
                        .isNullOrBlank()
                ) "无" else subQuestion.smallMainEasyWrongItem.replace(",", "")
            itemView.findViewById<TextView>(R.id.tv_difficulty).text = TestUtils.getDifficultyByCode(subQuestion.smallMainDifficult)
            // A blank exercise count is shown as 1.
            itemView.findViewById<TextView>(R.id.tv_total_answer_time).text =
                (if (subQuestion.smallMainNumberOfExercises
                        .isNullOrBlank()
                ) "1" else subQuestion.smallMainNumberOfExercises) + "次"
            // The correct rate is a fraction string multiplied by 100 before two-decimal
            // formatting, so "0.756" becomes 75.6 and then gets %. A non-numeric string makes
            // toFloat throw.
            itemView.findViewById<TextView>(R.id.tv_answer_correct_rate).text =
                if (subQuestion.smallMainCorrectRate.isNullOrBlank()) "无" else NumberUtils.formatDecimal(
                    subQuestion.smallMainCorrectRate.toFloat() * 100,
                    2
                ) + "%"
            // Stored option names are joined with no separator, giving the same form as the
            // stripped correct answer; for example, ["A","C"] becomes AC.
            val answer = TestAnswerListUtils.getAnswer(paperId, questionIndex)
            var answerString = ""
            if (answer.isNotEmpty()) {
                answer.forEach {
                    answerString += it
                }
            }
            // The adapter receives the raw correct option string, the joined user answer and the
            // question type to mark the options.
            val adapter = TestLookParserOptionAdapter(
                context,
                subQuestion.smallMainRightOption,
                answerString,
                subQuestion.smallMainType
            )
            adapter.setData(subQuestion.examV2SmallQuestionOptionList)
            itemView.findViewById<NoScrollRecyclerView>(R.id.rv_options).setAdapter(adapter)
            itemView.findViewById<TextView>(R.id.tv_user_answer).text =
                if (answerString.isBlank()) "未答" else answerString
        }
        // The written analysis is shown for every type, with "无" when blank.
        TestUtils.convertExamRichText(
            itemView.findViewById<RichText>(R.id.tv_question_parser), if (subQuestion.smallMainAnalysis.isNullOrBlank()) "无" else subQuestion.smallMainAnalysis, R.color.Black
        )
        // The video analysis link appears only when an address exists; a tap opens
        // TestVideoActivity with that address.
        if (subQuestion.smallMainVideoAnalysisAddress.isNullOrBlank()) {
            itemView.findViewById<LinearLayout>(R.id.ll_parser_video_analyze_container).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_parser_video_analyze_container).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_show_video_analyze).setOnClickListener {
                TestVideoActivity.startAction(context, subQuestion.smallMainVideoAnalysisAddress ?: "")
            }
        }
        // Exam point path: "|null" pieces are dropped, one leading "|考点," of four characters is
        // cut off, later ones become line breaks and commas become " > ". For example,
        // "|考点,A,B|考点,C" shows as "A > B<br>C".
        val smallMainExampointPathName = subQuestion.smallMainExampointPathName?.replace("|null", "")
        if (smallMainExampointPathName.isNullOrBlank()) {
            itemView.findViewById<RichText>(R.id.tv_exam_point).text = "无"
        } else {
            val examPoint = if (smallMainExampointPathName.startsWith("|考点,")) {
                smallMainExampointPathName.substring(4)
            } else {
                smallMainExampointPathName
            }.replace("|考点,", "<br>").replace(",", " > ")
            TestUtils.convertExamRichText(itemView.findViewById<RichText>(R.id.tv_exam_point), examPoint, R.color.ColorMain)
        }
        // The newer solution idea is preferred, and the older field is used only when the newer
        // one is blank.
        val solutionIdea = if (subQuestion.smallMainNewSpikeIdea.isNullOrBlank()) {
            subQuestion.smallMainSpikeIdea
        } else {
            subQuestion.smallMainNewSpikeIdea
        }
        if (solutionIdea.isNullOrBlank()) {
            itemView.findViewById<LinearLayout>(R.id.ll_solution_idea_container).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_solution_idea_container).visibility = View.VISIBLE
            TestUtils.convertExamRichText(itemView.findViewById<RichText>(R.id.tv_solution_idea), solutionIdea, R.color.TextLite)
        }
        // The dispute block is shown only when a statement exists, as plain text.
        if (subQuestion.smallMainDisputeStatement.isNullOrBlank()) {
            itemView.findViewById<LinearLayout>(R.id.ll_argument_container).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_argument_container).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_argument).text = subQuestion.smallMainDisputeStatement
        }
    }

    /**
     * Fills a page's answering view by question type. Types 0, 5 and 7 take free answers: an AI
     * text block in single-category tests, a text summary in AI mode, otherwise an image grid.
     * Every other type gets a choice option view outside AI mode, with its selections and removals
     * saved under paperId.
     */
    private fun initDoView(
        paperId: Int,
        pageIndex: Int,
        itemView: View,
        questionType: Int,
        questionContent: String,
        questionParser: String,
        targetFragment: TestMaterialQuestionFragment,
        questionIndex: Int,
        subQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean,
        index: Int,
        subQuestionStartIndex: Int,
        subQuestionList: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>,
        parserTest: Boolean,
        isSingleCategoryTest: Boolean,
        mIsAi: Boolean
    ) {
        // Types are compared as numbers only; 0, 5 and 7 share the free-answer layout and every
        // other value falls to else.
        when (questionType) {
            0, 5, 7 -> {
                itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).visibility =
                    View.GONE
                TestUtils.convertExamRichText(
                    itemView.findViewById<RichText>(R.id.rt_choice_question_content),
                    questionContent
                )
                // Single-category layout: the AI text, view-analysis and take-photo actions are
                // all passed to targetFragment with this page's views.
                if (isSingleCategoryTest) {
                    itemView.findViewById<LinearLayout>(R.id.ll_single_category_test_container).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_images_container).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_tv_container).visibility = View.GONE
                    TestUtils.convertExamRichText(
                        itemView.findViewById<RichText>(R.id.rt_choice_question_content),
                        questionContent
                    )
                    itemView.findViewById<LinearLayout>(R.id.ll_ai_text).setOnClickListener { v ->
                        targetFragment.onAiTextClick(
                            itemView.findViewById<TextView>(R.id.tv_ai_text),
                            itemView.findViewById<LinearLayout>(R.id.ll_ai_text),
                            itemView.findViewById<TextView>(R.id.tv_ai_text).text.toString().trim()
                        )
                    }
                    itemView.findViewById<TextView>(R.id.tv_view_parser).setOnClickListener {
                        targetFragment.onViewParserClick(questionParser)
                    }
                    itemView.findViewById<TextView>(R.id.tv_take_photo).setOnClickListener { v ->
                        targetFragment.addNewPicWithText(
                            null,
                            itemView.findViewById<TextView>(R.id.tv_ai_text),
                            itemView.findViewById<LinearLayout>(R.id.ll_ai_text)
                        )
                    }
                    // The first stored answer string is shown as the AI text; an empty list or an
                    // empty first string hides the block.
                    val answer = TestAnswerListUtils.getAnswer(paperId, questionIndex)
                    if (answer.isNullOrEmpty() || answer.first().length <= 0) {
                        itemView.findViewById<LinearLayout>(R.id.ll_ai_text).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_ai_text).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_ai_text).text = answer.first()
                    }
                } else {
                    // AI mode shows the text container, and when a first answer exists it fills
                    // tv_ai and changes the action label to "查看编辑".
                    if (mIsAi) {
                        itemView.findViewById<LinearLayout>(R.id.ll_tv_container).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_single_category_test_container).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_images_container).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_ai_content).setOnClickListener {
                        }
                        val answer = TestAnswerListUtils.getAnswer(paperId, questionIndex)

                        if (answer.isNullOrEmpty() || answer.first().length <= 0) {
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_ai).text = answer.first()
                            itemView.findViewById<TextView>(R.id.tv_ai_content).text =
                                "查看编辑"
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_tv_container).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_single_category_test_container).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_images_container).visibility = View.VISIBLE
                        // A new image list backs the picker adapter; taps pass the position,
                        // question index, adapter and list to targetFragment, which can change
                        // them.
                        val images = ArrayList<ImageItem>()
                        val picAdapter = ImagePickerAdapter(context, images, 3)
                        picAdapter.setOnItemClickListener { view, position ->
                            targetFragment.onChoosePicItemTap(position, questionIndex, picAdapter, images)
                        }
                        // The grid uses four columns, a fixed size and no nested scrolling, so it
                        // lays out inside the page.
                        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_images)
                            .setLayoutManager(GridLayoutManager(context, 4))
                        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_images)
                            .setHasFixedSize(true)
                        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_images)
                            .setAdapter(picAdapter)
                        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_images)
                            .setNestedScrollingEnabled(false)
                        itemView.findViewById<NoScrollRecyclerView>(R.id.rv_images)
                            .setFocusableInTouchMode(false)
                        // Restores images saved earlier by onUploadImagesSuccess for this question
                        // into the same list the adapter holds.
                        val answerDetail = TestAnswerListUtils.getAnswerDetail(paperId, questionIndex)
                        if (answerDetail.getMSelImageList().isNotEmpty()) {
                            images.clear()
                            images.addAll(answerDetail.getMSelImageList())
                            picAdapter.setImages(images)
                        }
                    }
                }

            }

            else -> {
                // AI mode for choice types uses the same text layout as the free-answer AI branch,
                // so no option view is filled.
                if (mIsAi){
                    TestUtils.convertExamRichText(itemView.findViewById<RichText>(R.id.rt_choice_question_content), questionContent)

                    itemView.findViewById<LinearLayout>(R.id.ll_tv_container).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_single_category_test_container).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_images_container).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_ai_content).setOnClickListener {
                    }
                    val answer = TestAnswerListUtils.getAnswer(paperId, questionIndex)

                    if (answer.isNullOrEmpty() || answer.first().length <= 0) {
                    } else {   itemView.findViewById<TextView>(R.id.tv_ai).text = answer.first()
                        itemView.findViewById<TextView>(R.id.tv_ai_content).text =
                            "查看编辑"}
                }else{
                    itemView.findViewById<LinearLayout>(R.id.ll_tv_container).visibility = View.GONE
                    itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_single_category_test_container).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_images_container).visibility = View.GONE
                    TestUtils.convertExamRichText(
                        itemView.findViewById<RichText>(R.id.rt_choice_question_content),
                        questionContent
                    )
                    // Types 1 and 3 pass true and types 2 and 4 pass false as setData's first
                    // argument; any other type leaves the option view without data.
                    when (questionType) {
                        1 -> itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).setData(
                            true,
                            subQuestion.examV2SmallQuestionOptionList,
                            isIntelligentCourse
                        )

                        2 -> itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).setData(
                            false,
                            subQuestion.examV2SmallQuestionOptionList,
                            isIntelligentCourse
                        )

                        3 -> itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).setData(
                            true,
                            subQuestion.examV2SmallQuestionOptionList,
                            isIntelligentCourse
                        )

                        4 -> itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).setData(
                            false,
                            subQuestion.examV2SmallQuestionOptionList,
                            isIntelligentCourse
                        )
                    }
                    // Selections and removals are restored from the store before the listener is
                    // attached.
                    val answer = TestAnswerListUtils.getAnswer(paperId, questionIndex)
                    val remove = TestAnswerListUtils.getRemove(paperId, questionIndex)
                    itemView.findViewById<TestChoiceOptionView>(R.id.cov_options)
                        .setCheck(answer, remove)
                    itemView.findViewById<TestChoiceOptionView>(R.id.cov_options)
                        .setOnCheckChangeListener(object :
                            TestChoiceOptionView.OnCheckChangeListener {
                            // Removal changes always pass isRemoveUncheck true, so they never set
                            // the jump target.
                            override fun onRemoveChange(
                                selectedOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>,
                                removeOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>
                            ) {
                                saveAnswerAndRemove(
                                    selectedOptions = selectedOptions,
                                    removeOptions = removeOptions,
                                    isRemoveUncheck = true
                                )
                            }

                            override fun onCheckChange(
                                selectedOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>,
                                removeOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>,
                                isRemoveUncheck: Boolean
                            ) {
                                // A fresh list is built on every change, so duoXuan never shares
                                // the view's list.
                                duoXuan = arrayListOf()
                                duoXuan?.addAll(selectedOptions)
                                saveAnswerAndRemove(selectedOptions, removeOptions, isRemoveUncheck)
                            }

                            // Saves the selected and removed option names, sorted, under paperId
                            // and this sub-question's index, and for a single-option question sets
                            // the page to move to.
                            private fun saveAnswerAndRemove(
                                selectedOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>,
                                removeOptions: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean>,
                                isRemoveUncheck: Boolean
                            ) {
                                val answer = ArrayList<String>()
                                selectedOptions.forEach {
                                    answer.add(it.smallOptionName)
                                }
                                // Sorted so the stored answer does not depend on tap order;
                                // choosing C then A stores ["A","C"].
                                answer.sort()
                                // subQuestionStartIndex + index equals questionIndex, so this
                                // writes where initParserView and the restore above read.
                                TestAnswerListUtils.putAnswer(
                                    paperId,
                                    subQuestionStartIndex + index,
                                    answer
                                )
                                // The jump target is set only for a single-option view, outside
                                // parse mode, with a non-empty answer, and not for a removal.
                                if (itemView.findViewById<TestChoiceOptionView>(R.id.cov_options).getIsOptionSingle() && !parserTest && answer.isNotEmpty() && !isRemoveUncheck) {
                                    // The last sub-question of the page moves on to the next page,
                                    // and any other stays; for example, with three sub-questions
                                    // on page 4, index 2 gives 5 and index 0 gives 4.
                                    mTargetPageIndex =
                                        if (index == subQuestionList.size - 1) pageIndex + 1 else pageIndex
                                    mQuestionIndex = questionIndex
                                }
                                val removes = ArrayList<String>()
                                removeOptions.forEach {
                                    removes.add(it.smallOptionName)
                                }
                                // Removed names are sorted and stored in the same way as the
                                // answers.
                                removes.sort()
                                TestAnswerListUtils.putRemove(
                                    paperId,
                                    subQuestionStartIndex + index,
                                    removes
                                )
                            }
                        })
                }


            }
        }
    }

    /**
     * Builds read-only review pages for a past record: free-answer types show the user's text or
     * images and correction links, and choice types show the correct answer and statistics. The
     * user's choice comes from TestRecordAnswerListUtils under recordId, not from the live test
     * store.
     */
    fun setParseData(
        recordId: Int,
        pageIndex: Int,
        subQuestionStartIndex: Int,
        subQuestionList: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>,
        isSingleQuestion: Boolean,
        isSLAndZYCategoryTest: Boolean,
        isHomeworkCorrect: Boolean
    ) {
        val items = ArrayList<View>()
        subQuestionList.forEachIndexed { index, subQuestion ->
            val bindingV = ItemParseBottomDrawerBinding.inflate(LayoutInflater.from(context))
            val itemView = bindingV.root
            // Both lists get layout managers and no change animations before any adapter is
            // attached, the same setup as initParserView.
            bindingV.rvRecordOptions.setLayoutManager(LinearLayoutManager(context))
            bindingV.rvRecordExamResource.setLayoutManager(LinearLayoutManager(context))
            (bindingV.rvRecordOptions.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations =
                false
            bindingV.rvRecordOptions.isNestedScrollingEnabled = false
            bindingV.rvRecordOptions.isFocusableInTouchMode = false
            bindingV.rvRecordOptions.requestFocus()
            (bindingV.rvRecordExamResource.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations =
                false
            bindingV.rvRecordExamResource.setNestedScrollingEnabled(false)
            val questionIndex = subQuestionStartIndex + index
            val questionContent = subQuestion.smallMainQuestionContent
            val questionParser = subQuestion.smallMainAnalysis
            val questionType = subQuestion.smallMainType
            when (questionType) {
                0, 5, 7 -> {
                    // A single question hides the subjective answer block, and otherwise it is
                    // shown.
                    if (isSingleQuestion) {
                        bindingV.llUserSubjectiveAnswerContainer.visibility = View.GONE
                    } else {
                        bindingV.llUserSubjectiveAnswerContainer.visibility = View.VISIBLE
                    }
                    bindingV.llUserAnswerContainer.visibility = View.GONE
                    TestUtils.convertExamRichText(
                        bindingV.rtRecordChoiceQuestionContent,
                        questionContent
                    )
                    val examUserAnswer = subQuestion.examV2UserAnswer
                    val answerContent = examUserAnswer?.userAnswerContent
                    // This category shows the answer as text, with the no-picture label when it is
                    // blank; other categories use the image grid.
                    if (isSLAndZYCategoryTest) {
                        if (answerContent.isNullOrBlank()) {
                            bindingV.tvNoPic.visibility = View.VISIBLE
                            bindingV.tvSubjectiveUserAnswer.visibility = View.GONE
                        } else {
                            bindingV.tvNoPic.visibility = View.GONE
                            bindingV.tvSubjectiveUserAnswer.visibility = View.VISIBLE
                            bindingV.tvSubjectiveUserAnswer.text =
                                subQuestion.examV2UserAnswer.userAnswerContent
                        }
                        bindingV.rvRecordImages.visibility = View.GONE
                    } else {
                        bindingV.rvRecordImages.setLayoutManager(GridLayoutManager(context, 4))
                        bindingV.rvRecordImages.setHasFixedSize(true)
                        val images = ArrayList<String>()
                        // Splitting an empty string still yields one empty element, so the
                        // no-picture label appears here only when answerContent is null.
                        images.addAll(answerContent?.split(",") ?: arrayListOf())
                        if (images.isEmpty()) {
                            bindingV.tvNoPic.visibility = View.VISIBLE
                            bindingV.rvRecordImages.visibility = View.GONE
                        }
                    }
                    // Homework correction labels the answer as another person's, and otherwise as
                    // the user's own.
                    if (isHomeworkCorrect) {
                        bindingV.tvUserAnswerTitleTip.text = "他的答案"
                    } else {
                        bindingV.tvUserAnswerTitleTip.text = "我的答案"
                    }
                    //老师批改
                    if (subQuestion.subjectiveQuestionCorrection != null) {
                        bindingV.tvTeacherCorrect.visibility = View.VISIBLE
                        bindingV.tvTeacherCorrect.setOnClickListener {
                        }
                    } else if (!isHomeworkCorrect && subQuestion.subjectiveQuestionCorrectionV2 != null) {
                        bindingV.tvTeacherCorrect.visibility = View.VISIBLE
                        bindingV.tvTeacherCorrect.setOnClickListener {
                        }
                    } else {
                        bindingV.tvTeacherCorrect.visibility = View.GONE
                    }
                }

                else -> {
                    bindingV.llUserSubjectiveAnswerContainer.visibility = View.GONE
                    TestUtils.convertExamRichText(
                        bindingV.rtRecordChoiceQuestionContent,
                        questionContent
                    )
                    // A blank exercise count is shown as 1次.
                    val answerCountStr =
                        (if (subQuestion.smallMainNumberOfExercises.isNullOrBlank()) "1" else subQuestion.smallMainNumberOfExercises) + "次"
                    // Single-question pages use the compact container with only the correct
                    // answer, count and rate.
                    if (isSingleQuestion) {
                        bindingV.llUserAnswerContainerSingle.visibility = View.VISIBLE
                        bindingV.llUserAnswerContainer.visibility = View.GONE
                        bindingV.tvCorrectAnswerSingle.text =
                            subQuestion.smallMainRightOption.replace(",", "").replace("\\","").replace("\"","")
                        bindingV.tvTotalAnswerTimeSingle.text = answerCountStr
                        bindingV.tvAnswerCorrectRateSingle.text =
                            if (subQuestion.smallMainCorrectRate.isNullOrBlank()) "无" else NumberUtils.formatDecimal(
                                subQuestion.smallMainCorrectRate.toFloat() * 100,
                                2
                            ) + "%"
                    } else {
                        val examUserAnswer = subQuestion.examV2UserAnswer
                        bindingV.llUserAnswerContainerSingle.visibility = View.GONE
                        bindingV.llUserAnswerContainer.visibility = View.VISIBLE
                        bindingV.tvRecordCorrectAnswer.text =
                            subQuestion.smallMainRightOption.replace(",", "").replace("\\", "").replace("\"", "")
                        // The record's answer time is shown in seconds as stored, and "未答" appears
                        // when no answer record exists.
                        bindingV.tvRecordAnswerTime.text =
                            if (examUserAnswer != null) "${examUserAnswer.userAnswerAnswerTime}秒" else "未答"
                        bindingV.tvRecordCommonErrorAnswer.text =
                            if (subQuestion.smallMainEasyWrongItem?.replace(
                                    ",",
                                    ""
                                ).isNullOrBlank()
                            ) "无" else subQuestion.smallMainEasyWrongItem.replace(",", "")
                        bindingV.tvRecordDifficulty.text =
                            TestUtils.getDifficultyByCode(subQuestion.smallMainDifficult)
                        bindingV.tvRecordTotalAnswerTime.text = answerCountStr
                        bindingV.tvRecordAnswerCorrectRate.text =
                            if (subQuestion.smallMainCorrectRate.isNullOrBlank()) "无" else NumberUtils.formatDecimal(
                                subQuestion.smallMainCorrectRate.toFloat() * 100,
                                2
                            ) + "%"
                    }
                    // Option names from the record are joined with no separator, as in
                    // initParserView, so the adapter can compare them with the correct option
                    // string.
                    val userAnswer = TestRecordAnswerListUtils.getAnswer(recordId, questionIndex)
                    var answerString = ""
                    if (userAnswer.isNotEmpty()) {
                        userAnswer.forEach {
                            answerString += it
                        }
                    }
                    val adapter = TestLookParserOptionAdapter(
                        context,
                        subQuestion.smallMainRightOption,
                        answerString,
                        subQuestion.smallMainType
                    )
                    adapter.setData(subQuestion.examV2SmallQuestionOptionList)
                    bindingV.rvRecordOptions.setAdapter(adapter)
                    bindingV.tvRecordUserAnswer.text =
                        if (answerString.isBlank()) "未答" else answerString
                }
            }
            // The written analysis, video link and exam point below are shown for every type, in
            // the same way as initParserView.
            TestUtils.convertExamRichText(
                bindingV.tvRecordQuestionParser,
                if (questionParser.isNullOrBlank()) "无" else questionParser,
                R.color.Black
            )
            if (subQuestion.smallMainVideoAnalysisAddress.isNullOrBlank()) {
                bindingV.llVideoAnalyzeContainer.visibility = View.GONE
            } else {
                bindingV.llVideoAnalyzeContainer.visibility = View.VISIBLE
                bindingV.tvRecordShowVideoAnalyze.setOnClickListener {
                    TestVideoActivity.startAction(
                        context,
                        subQuestion.smallMainVideoAnalysisAddress ?: ""
                    )
                }
            }
            val smallMainExampointPathName =
                subQuestion.smallMainExampointPathName?.replace("|null", "")
            if (smallMainExampointPathName.isNullOrBlank()) {
                bindingV.tvRecordExamPoint.text = "无"
            } else {
                // Same exam point rewriting as initParserView; for example, "|考点,A,B" shows as "A
                // > B".
                val examPoint = if (smallMainExampointPathName.startsWith("|考点,")) {
                    smallMainExampointPathName.substring(4)
                } else {
                    smallMainExampointPathName
                }.replace("|考点,", "<br>").replace(",", " > ")
                TestUtils.convertExamRichText(
                    bindingV.tvRecordExamPoint,
                    examPoint,
                    R.color.ColorMain
                )
            }
            // Only the older solution idea field is read here, and it is shown as plain text, not
            // rich text.
            val solutionIdea = subQuestion.smallMainSpikeIdea
            if (solutionIdea.isNullOrBlank()) {
                bindingV.llRecordSolutionIdeaContainer.visibility = View.GONE
            } else {
                bindingV.llRecordSolutionIdeaContainer.visibility = View.VISIBLE
                bindingV.tvRecordSolutionIdea.text = solutionIdea
            }
            // Extended content appears only when present, rendered as rich text.
            val formatContent = subQuestion.smallMainExtendedContent
            if (formatContent.isNullOrBlank()) {
                bindingV.llRecordExtendContainer.visibility = View.GONE
            } else {
                bindingV.llRecordExtendContainer.visibility = View.VISIBLE
                TestUtils.convertExamRichText(bindingV.tvExtend, formatContent, R.color.TextLite)
            }
            if (subQuestion.smallMainDisputeStatement.isNullOrBlank()) {
                bindingV.llRecordArgumentContainer.visibility = View.GONE
            } else {
                bindingV.llRecordArgumentContainer.visibility = View.VISIBLE
                bindingV.tvRecordArgument.text = subQuestion.smallMainDisputeStatement
            }
            items.add(itemView)
        }
        // The last set call decides the adapter and page count, as in the other modes.
        mPageCount = items.size
        mAdapter = TestBottomDrawerPageAdapter(items)
        binding.vpBottomDrawerContent.setAdapter(mAdapter)
    }

    /**
     * Saves uploaded image URLs as a question's answer, together with the picker adapter's current
     * images. The answer is one comma-joined string, either replacing the stored one or appended
     * to it; an empty URL list stores a null answer with the images.
     */
    fun onUploadImagesSuccess(
        imageUrls: ArrayList<String>,
        append: Boolean,
        questionIndex: Int,
        picAdapter: ImagePickerAdapter?,
        paperId: Int
    ) {
        if (imageUrls.isNotEmpty()) {
            // For example, ["u3","u4"] becomes "u3,u4".
            val uploadAnswer = imageUrls.joinToString(",")
            //答案字符串化
            val answer = ArrayList<String>()
            // Appending adds to the first stored answer string; for example, "u1,u2" plus "u3"
            // gives "u1,u2,u3", and "u1," plus "u3" gives "u1,u3" with no doubled comma.
            if (append) {
                val originAnswer = ArrayList(TestAnswerListUtils.getAnswer(paperId, questionIndex))
                if (originAnswer.isNotEmpty()) {
                    // An empty first string or no stored answer means the upload becomes the whole
                    // answer.
                    if (originAnswer.first().length == 0) {
                        answer.add(uploadAnswer)
                    } else {
                        val answerIndex = originAnswer.first()
                        val tempAnswer =
                            if (answerIndex.endsWith(",")) "$answerIndex$uploadAnswer" else "$answerIndex,$uploadAnswer"
                        answer.add(tempAnswer)
                    }
                } else {
                    answer.add(uploadAnswer)
                }
            } else {
                answer.add(uploadAnswer)
            }
            // The image list is stored alongside the answer, and initDoView reads it back through
            // getMSelImageList.
            TestAnswerListUtils.putAnswerWithImageItems(
                paperId,
                questionIndex,
                answer,
                picAdapter?.getImages()
            )
        } else {
            TestAnswerListUtils.putAnswerWithImageItems(
                paperId,
                questionIndex,
                null,
                picAdapter?.getImages()
            )
        }
    }

    fun jumpToPage(pageIndex: Int) {
        // Does nothing before any set method or for an index outside 0 to mPageCount - 1.
        if (mAdapter != null && pageIndex >= 0 && pageIndex < mPageCount) {
            binding.vpBottomDrawerContent.setCurrentItem(pageIndex)
        }
    }

    /**
     * Sets the header for answering mode: position as "cur / total", type and title texts, and a
     * star whose image depends on hasQuestion. hasQuestion must be passed, because the !! throws
     * NullPointerException when it is left at its default null.
     */
    fun setBottomDrawerTitle(
        type: String,
        title: String,
        curIndex: Int,
        totalIndex: Int,
        hasQuestion: Boolean? = null
    ) {
        binding.tvQuestionIndex.text = "$curIndex / $totalIndex"
        binding.tvQuestionType.text = title
        binding.tvQuestionType1.text = type
        binding.flHasQuestion.visibility = View.VISIBLE
        binding.imgIsStar.visibility = View.VISIBLE
        if (hasQuestion!!) {
            binding.imgIsStar.setBackgroundResource(R.mipmap.has_star)
        } else {
            binding.imgIsStar.setBackgroundResource(R.mipmap.no_star)
        }
        // Reaching the last question, for example 10 / 10, sets the flag only in an intelligent
        // course, as set by setTestData.
        if (curIndex == totalIndex) {
            // 是否显示交卷
            if (mIsIntelligentCourse) {
                mIsShowJiaoJuanDialog = true
            }
        }
    }

    /**
     * Header for review mode: subjective or single-question pages get the blue background, and
     * others are green when correct and red when not.
     */
    fun setBottomDrawerTitle(
        type: String,
        title: String,
        curIndex: Int,
        totalIndex: Int,
        isCorrect: Boolean,
        isSubjective: Boolean,
        isSingleQuestion: Boolean = false
    ) {
        binding.tvQuestionIndex.text = "$curIndex / $totalIndex"
        binding.tvQuestionType.text = title
        binding.tvQuestionType1.text = type
        if (isSubjective || isSingleQuestion) {
            binding.rlBottomDrawerHead.setBackgroundResource(R.color.BlueLite)
        } else {
            if (isCorrect) {
                binding.rlBottomDrawerHead.setBackgroundResource(R.color.GreenLitePlus)
            } else {
                binding.rlBottomDrawerHead.setBackgroundResource(R.color.RedLitePlus)
            }
        }
    }

    fun setBottomDrawerAnswerQuestionClickListener(listener: OnClickListener) {
        // The listener goes on the star image that the first setBottomDrawerTitle overload makes
        // visible.
        binding.imgIsStar.setOnClickListener(listener)
    }

    /**
     * Releases every registered presenter in order and then empties the list; if one throws
     * DestroyFailedException, the rest are not reached and the list is not cleared.
     */
    @Throws(DestroyFailedException::class)
    fun destroy() {
        mDestroyableRes.forEach {
            it.destroy()
        }
        mDestroyableRes.clear()
    }

    /**
     * Pauses every presenter created since this view was built, across all set calls.
     */
    fun pause() {
        mPauseableRes.forEach {
            it.pause()
        }
    }

    /**
     * A translation of 9999 pixels moves the containers far off screen without changing their
     * visibility or layout size; showMediaView puts them back at 0.
     */
    fun hideMediaView() {
        mMediaAnswerViews.forEach {
            it.translationX = 9999f
        }
    }

    fun showMediaView() {
        mMediaAnswerViews.forEach {
            it.translationX = 0f
        }
    }

    /**
     * 提交单个测试答案
     *
     */
    fun submitSingleTest(answerDetail: TestAnswerDetailBean) {
        // Builds the form fields for one answered question; option names are joined with a
        // trailing comma, so ["A","C"] is sent as "A,C,".
        val params = HashMap<String, String>()
        var answer = ""
        answerDetail.getMAnswerList()?.forEach {
            answer += "$it,"
        }
        // User id and record id come from SpUtils; the remaining ids come from the answer detail.
        params["userId"] = SpUtils.getUserId().toString()
        params["fkPointId"] = answerDetail.getMPath()
        params["fkExamV2BigQuestionMain"] = answerDetail.getMModuleId().toString()
        params["fkExamV2SmallQuestionMain"] = answerDetail.getMQuestionId().toString()
        params["fkExamV2QuestionMain"] = answerDetail.getMBasicQuestionId().toString()
        params["fkExamV2PaperMain"] = answerDetail.getMPaperId().toString()
        // The stored used time is in milliseconds, as changeParserView adds it, and is sent as
        // whole seconds.
        params["userAnswerAnswerTime"] = (answerDetail.getMUsedTime() / 1000).toString()
        params["userAnswerContent"] = answer
        params["fkExamV2UserAnswerRecord"] = SpUtils.getFkExamV2UserAnswerRecord().toString()
        // Posts the fields as a form to Address.URL_SINGLE_TEST, and SubmitSingleTestCallback
        // handles the response.
        OkGo.post<String>(Address.URL_SINGLE_TEST)
            .params(params)
            .execute(SubmitSingleTestCallback())
    }

    //设置智能课程默认选中
    fun setCheckedIntelligentCourse(index: Int) {
        // findViewById returns the first cov_options in this drawer's current view tree, which
        // holds only the pages the pager has attached.
        findViewById<TestChoiceOptionView>(R.id.cov_options).setCheckedIntelligentCourse(index)
    }


    /**
     * Called from onPageSelected with the new position and the current page count.
     */
    interface OnPageChangeListener {
        fun onPageChange(index: Int, totalSize: Int)
    }

    /**
     * Called with the new height and the signed change in pixels, positive when the drawer grows
     * and 0 when a limit was hit.
     */
    interface OnHeightChangeListener {
        fun onHeightChangeListener(curHeight: Int, diffHeight: Int)
    }

    fun putBtnVisible() {
    }
}
