/*
 * Shows one recorded answer for a question: it reads a serialized CrazyTestInfoModel and several
 * ints from the fragment arguments, renders the AI answer text, then sets up either audio playback
 * (when the voice URL ends in ".wav") or video playback in binding.itvAnswerContainer. The
 * presenters are created once and only on demand, and their listeners push playback times and
 * state strings back into that container view. getPlayUrlAndToPlay asks the server for the answer
 * history, swaps mModel for the entry with the same fkExamV2SmallQuestionMain and hands it to the
 * caller. The binding must be inflated in createFragmentView before onViewCreated runs initData,
 * and both presenters are released in onDestroy.
 */
package com.calbenix.interview.crazypractice.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseFragment
import com.calbenix.interview.databinding.FragmentCrazyTestInfoItemBinding
import com.calbenix.model.CrazyTestInfoModel
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.InterviewTestVideoView

class CrazyTestInfoItemFragment : BaseFragment() {
    /**
     * Sent as the "id" query parameter when mFrom is 1 or 4.
     */
    private var mPaperId: Int = 0
    /**
     * Source selector read from KEY_FROM; it picks the query parameters in getPlayUrlAndToPlay
     * and, for every value but 4, is also sent as "subjectType".
     */
    private var mFrom = 1
    /**
     * Sent as "subjectRecordId" for every mFrom other than 1 and 4.
     */
    private var mFkExamV2SmallQuestionMain = 0
    /**
     * Read by the request only when mFrom is 4.
     */
    private var mSubjectType = 0
    /**
     * Assigned in initData and possibly replaced by getPlayUrlAndToPlay; reading it before
     * initData has set it (for example when KEY_MODEL is missing) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: CrazyTestInfoModel



    /**
     * Stays null unless the ".wav" audio branch ran, so every use goes through a null check.
     */
    private var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null
    /**
     * Stays null on the audio branch, because that branch returns before initVideoPlayerPresenter.
     */
    private var mVideoPlayerPresenter: VideoPlayerPresenter? = null
    private lateinit var binding: FragmentCrazyTestInfoItemBinding



    override fun initView(view: View?) {
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }


    /**
     * initData runs here rather than in initView so that binding, set in createFragmentView,
     * already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Presenters are released before the base teardown; the safe calls cover whichever branch
     * never created one.
     */
    override fun onDestroy() {
        mVoiceRecorderPresenter?.destroy()
        mVideoPlayerPresenter?.destroy()
        super.onDestroy()
    }

    public override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and without the container, so the root is not
        // attached here.
        binding = FragmentCrazyTestInfoItemBinding.inflate(getLayoutInflater())
        return binding.root
    }

    override fun initData() {
        try {
            // A missing model makes the nullable cast yield null and the elvis return early,
            // leaving the fields at their defaults and the player views unconfigured; a value of
            // another type throws ClassCastException, which the catch below swallows.
            mModel = arguments?.getSerializable(KEY_MODEL) as CrazyTestInfoModel? ?: return
            // The double-bang cannot fail here, since a null arguments bundle already returned on
            // the line above.
            mPaperId = arguments?.getInt(KEY_PAPER_ID, 0)!!
            mFrom = arguments?.getInt(KEY_FROM, 1)!!
            mSubjectType = arguments?.getInt(KEY_SUBJECTTYPE, 0)!!
            mFkExamV2SmallQuestionMain = arguments?.getInt(KEY_FKEXAM_V2_SMALL_QUESTION_MAIN, 0)!!

            TestUtils.convertExamRichText(binding.paperVideoTipText, mModel.subjectDetailsAiAnswer)
            // A null URL or one without the ".wav" suffix falls through to the video setup below.
            if (mModel.subjectDetailsVoiceUrl != null) {
                if (mModel.subjectDetailsVoiceUrl!!.endsWith(".wav")) {
                    //音频文件
                    binding.itvAnswerContainer.setVisibility(
                        View.VISIBLE
                    )
                    initVoiceRecorderPresenter()
                    binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                    // The date part is split on "-" and the time kept as is, so a value shaped
                    // "A-B-C T" is shown as "A年B月C日 T"; a date part with fewer than three pieces
                    // throws index-out-of-bounds, caught below, which skips the rest of the setup.
                    if (mModel.createTime != null) {
                        if (mModel.createTime != null && mModel.createTime.contains(" ")) {
                            val createTimeTime: String = mModel.createTime.split(" ")[1]
                            val createTimeDate: Array<String?> =
                                mModel.createTime.split(" ")[0].split("-").toTypedArray()

                            binding.itvAnswerContainer.setAudioFileTime(
                                createTimeDate[0] + "年" + createTimeDate[1]
                                        + "月" + createTimeDate[2] + "日 " + createTimeTime
                            )
                        } else {
                            // A value without a space is shown unchanged.
                            binding.itvAnswerContainer.setAudioFileTime(mModel.createTime)
                        }
                    } else {
                        binding.itvAnswerContainer.setAudioFileTime("")
                    }

                    // The progress bar maximum and the initial "0 of total" display both come from
                    // lengthOfTime.
                    binding.itvAnswerContainer.setProgressBarMaxTime(mModel.lengthOfTime.toInt())
                    binding.itvAnswerContainer.setAudioPlayingTime(0, mModel.lengthOfTime.toLong())

                    // The play button of this listener only returns true; actual start, pause and
                    // resume are driven by the click on mAudioRecordSuccessView below, while
                    // dragging pauses playback and releasing seeks to the new position.
                    binding.itvAnswerContainer.mOnPlayClickListener = (object :
                        InterviewTestVideoView.OnPlayClickListener {
                        override fun onPlayClick(isNowPause: Boolean): Boolean {
                            return true
                        }

                        override fun onSetSpeed(speed: String) {
                        }

                        override fun onSeekStart() {
                            mVoiceRecorderPresenter?.pausePlay()
                        }

                        override fun onSeekFinish(newCurrentTime: Long) {
                            mVoiceRecorderPresenter?.seekToPlay(newCurrentTime)
                        }
                    })
                    // States other than 0, 2 and 3 (including a missing presenter) make the click
                    // do nothing.
                    binding.itvAnswerContainer
                        .mAudioRecordSuccessView
                        .setOnClickListener({ view: View? ->
                            // 状态 2 播放中则暂停，0 空闲则开始播放，3 已暂停则继续播放
                            if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 2) {
                                mVoiceRecorderPresenter!!.pausePlay()
                            } else if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 0) {
                                // An empty display URL leaves the player idle instead of starting
                                // it.
                                if (mModel.subjectDetailsVoiceUrlShow.isNotEmpty()) {
                                    mVoiceRecorderPresenter?.startPlay(mModel.subjectDetailsVoiceUrlShow,mModel.lengthOfTime.toLong())
                                }
                            } else if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 3) {
                                mVoiceRecorderPresenter!!.resumePlay()
                            }
                        })

                    // Returning here keeps the audio branch from also building the video player.
                    return
                }
            }
            // Video branch: the presenter is created first, because the play listener below checks
            // it for null before every action.
            initVideoPlayerPresenter()
            //定义初始状态
            binding.itvAnswerContainer
                .setCurrentState("STATE_VIDEO_RECORD")
            //设置封面始终展示
            binding.itvAnswerContainer.mVideoRecordView.mIsCoverShow = true
            // The same display URL serves both as the cover source and, on first play, as the
            // stream to start.
            binding.itvAnswerContainer.mVideoRecordView.mSourcePath = mModel.subjectDetailsVoiceUrlShow
            binding.itvAnswerContainer
                .mVideoRecordView
                .mOnPlayClickListener = (object : InterviewTestVideoView.OnPlayClickListener {
                    // Always returns true, whichever state branch runs.
                    override fun onPlayClick(isNowPause: Boolean): Boolean {
                        if (mVideoPlayerPresenter == null) return true
                        // 状态 0 开始播放，1 停止，2 从暂停处继续
                        when (mVideoPlayerPresenter!!.currentState()) {
                            0 -> {
                                if (mModel.subjectDetailsVoiceUrlShow.isNotEmpty()) {
                                    mVideoPlayerPresenter!!.startPlay(
                                        mModel.subjectDetailsVoiceUrlShow,
                                        binding.itvAnswerContainer.mVideoRecordView.mContentView
                                    )
                                }
                            }
                            1 -> mVideoPlayerPresenter!!.stopPlay()
                            // Resuming passes a null source together with the same content view,
                            // so only the first start supplies the URL.
                            2 ->
                                mVideoPlayerPresenter!!.startPlay(
                                    null,
                                    binding.itvAnswerContainer.mVideoRecordView.mContentView
                                )
                        }
                        return true
                    }

                    override fun onSetSpeed(speed: String) {
                        if (mVideoPlayerPresenter == null) return
                        // Listener callbacks run after initData has returned, so a speed string
                        // that is not a number throws NumberFormatException outside the try block.
                        mVideoPlayerPresenter?.setSpeed(speed.toFloat())
                    }

                    override fun onSeekStart() {
                        if (mVideoPlayerPresenter == null) return
                        mVideoPlayerPresenter?.pause()
                    }

                    override fun onSeekFinish(newCurrentTime: Long) {
                        if (mVideoPlayerPresenter == null) return
                        mVideoPlayerPresenter?.seekToPlay(newCurrentTime)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creating the presenter only when the field is null keeps a repeated initData from preparing
     * a second recorder.
     */
    private fun initVoiceRecorderPresenter() {
        if (mVoiceRecorderPresenter == null) {
            val onAudioStateChangeListener: VoiceRecorderPresenter.OnAudioStateChangeListener =
                object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                    override fun onAudioTimeChange(
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long,
                        tag: String
                    ) {
                        // 1 录音中，2 播放中
                        when (currentState) {
                            1 -> binding.itvAnswerContainer.setAudioRecordingTime(
                                usedTime
                            )

                            2 -> binding.itvAnswerContainer.setAudioPlayingTime(
                                usedTime, totalTime
                            )
                        }
                    }

                    override fun onAudioStart(
                        currentState: Int,
                        targetFilePath: String,
                        totalTime: Long,
                        tag: String
                    ) {
                        // Only the playing state switches the view; a start reported in any other
                        // state changes nothing here.
                        if (currentState == 2) {
                            binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                            binding.itvAnswerContainer.setAudioPlayingTime(0, totalTime)
                        }
                    }

                    override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {
                        binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                    }

                    override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {
                        binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                    }

                    override fun onAudioFinish(
                        preState: Int,
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                        // On finish the view returns to the ready state, clears the recording time
                        // with -1 and shows total of total, so the progress bar rests at its end.
                        binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
                        binding.itvAnswerContainer.setAudioRecordingTime(-1)
                        binding.itvAnswerContainer.setAudioPlayingTime(totalTime, totalTime)
                    }
                }
            // requireContext throws IllegalStateException if the fragment is not attached when
            // this runs.
            mVoiceRecorderPresenter =
                VoiceRecorderPresenter().prepare(onAudioStateChangeListener, requireContext())
        }
    }

    private fun initVideoPlayerPresenter() {
        // Every callback except buffering hides the loading indicator, so the spinner shows only
        // between a buffering report and the next time, start, pause or finish event.
        if (mVideoPlayerPresenter == null) mVideoPlayerPresenter =
            VideoPlayerPresenter().prepare(object : VideoPlayerPresenter.OnVideoStateChangeListener {
                override fun onVideoTimeChange(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvAnswerContainer.mVideoRecordView.mCurrentTime = usedTime
                    binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                }

                override fun onVideoStart(currentState: Int, targetFilePath: String, totalTime: Long) {
                    binding.itvAnswerContainer.mVideoRecordView.mCurrentState =
                        "STATE_START"

                    binding.itvAnswerContainer.mVideoRecordView.mDuration = totalTime
                    binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                }

                override fun onVideoPause(currentState: Int, usedTime: Long, totalTime: Long) {
                    binding.itvAnswerContainer.mVideoRecordView.mCurrentState =
                        "STATE_PAUSE"

                    binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                }

                override fun onVideoFinish(currentState: Int, totalTime: Long) {
                    binding.itvAnswerContainer.mVideoRecordView.mCurrentState =
                        "STATE_FINISH"
                    binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                }

                override fun onVideoBuffering(usedTime: Long, totalTime: Long) {
                    binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = true
                }
            })
    }

    /**
     * Builds the query from mFrom: for 4 it sends id=mPaperId and subjectType=mSubjectType; for 1
     * it sends subjectType "1" and id=mPaperId; for 2 or any other value it sends
     * subjectType=mFrom and subjectRecordId=mFkExamV2SmallQuestionMain; the user id is added in
     * all cases.
     */
    fun getPlayUrlAndToPlay(callback: UrlCallback) {
        val map = HashMap<String, String?>()
        if (mFrom == 4) {
            //单独处理
            map.put("id", mPaperId.toString())
            map.put("subjectType", mSubjectType.toString())
            map.put("fkIntelligentUser", SpUtils.getCxUserId().toString())
        } else {
            map.put("fkIntelligentUser", SpUtils.getCxUserId().toString())
            map.put("subjectType", mFrom.toString() + "")
            when (mFrom) {
                1 -> {
                    map.put("id", mPaperId.toString() + "")
                }

                2 -> map.put("subjectRecordId", mFkExamV2SmallQuestionMain.toString() + "")
                else -> map.put("subjectRecordId", mFkExamV2SmallQuestionMain.toString() + "")
            }
        }

        // Tagging the request with this fragment lets it be cancelled through OkGo by that tag.
        OkGo.get<Model<MutableList<CrazyTestInfoModel>?>?>(Address.CRAZY_DATI_HISTORY_INFO).tag(this)
            .params(map).execute(
                object : LoaderNetCallBacks<Model<MutableList<CrazyTestInfoModel>?>>(this, true) {
                    override fun onResult(result: Model<MutableList<CrazyTestInfoModel>?>) {
                        if (result.success) {
                            // An empty list produces no callback and no message.
                            if (result.entity!!.size > 0) {
                                val rulesList: MutableList<CrazyTestInfoModel> = result.entity!!
                                for (m in rulesList) {
                                    // Matching uses the current model's own
                                    // fkExamV2SmallQuestionMain, not the field read from the
                                    // arguments; the first match wins and the loop stops, and with
                                    // no match the callback is never invoked.
                                    if (m.fkExamV2SmallQuestionMain == mModel.fkExamV2SmallQuestionMain) {
                                        // 找到对于的ID  直接返回
                                        mModel = m
                                        callback.getUrl(m)
                                        break
                                    }
                                }
                            }
                        } else {
                            // On an unsuccessful result only the server message is shown; the
                            // callback is not called.
                            ToastUtils.showToast(result.message)
                        }
                    }

                    override fun onError(response: Response<Model<MutableList<CrazyTestInfoModel>?>>?) {
                        // Transport failures show a fixed network-error toast and likewise skip
                        // the callback.
                        ToastUtils.showToast("网络错误")
                    }
                })
    }

    /**
     * Receives the refreshed model from getPlayUrlAndToPlay; it is called at most once per request
     * and only when a matching entry was found.
     */
    interface UrlCallback {
        fun getUrl(urlModule: CrazyTestInfoModel?)
    }

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    companion object {
        private const val KEY_PAPER_ID = "KEY_PAPER_ID"
        private const val KEY_FROM = "KEY_FROM"
        private const val KEY_FKEXAM_V2_SMALL_QUESTION_MAIN = "KEY_FKEXAM_V2_SMALL_QUESTION_MAIN"
        private const val KEY_MODEL = "KEY_MODEL"
        private const val KEY_SUBJECTTYPE = "KEY_SUBJECTTYPE"


        /**
         * comfrom is stored under KEY_FROM and becomes mFrom; the question model is serialized
         * into the bundle so it is restored as a separate object.
         */
        fun newInstance(
            paperId: Int,
            subjectType: Int,
            fkExamV2SmallQuestionMain: Int,
            comfrom: Int,
            question: CrazyTestInfoModel
        ): CrazyTestInfoItemFragment {
            val fragment = CrazyTestInfoItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MODEL, question)
            bundle.putInt(KEY_PAPER_ID, paperId)
            bundle.putInt(KEY_SUBJECTTYPE, subjectType)
            bundle.putInt(KEY_FROM, comfrom)
            bundle.putInt(KEY_FKEXAM_V2_SMALL_QUESTION_MAIN, fkExamV2SmallQuestionMain)
            fragment.arguments = bundle
            return fragment
        }
    }
}
