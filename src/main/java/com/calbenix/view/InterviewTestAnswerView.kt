/*
 * Inflates an interview answer panel and shows one of its four sections (answer-type choice, audio
 * duration, recorded audio, video) according to a string state. setCurrentState hides every
 * section, resets the duration label and recorder icon, then reveals the section for the given
 * state and stores that state for currentState. While a state is active, callers update the
 * recording time, recorder icon and playback time through the separate setters.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calbenix.interview.databinding.LayoutInterviewTestAnswerViewBinding
import com.calbenix.utils.NumberUtils

class InterviewTestAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * States are plain strings matched in setCurrentState; an unmatched string leaves every
     * section hidden but is still stored as the current state.
     */
    companion object {
        const val STATE_IDLE = "STATE_IDLE"
        const val STATE_AUDIO_RECORDING = "STATE_AUDIO_RECORDING"
        const val STATE_AUDIO_RECORDING_READY = "STATE_AUDIO_RECORDING_READY"
        const val STATE_AUDIO_RECORD_SUCCESS_READY = "STATE_AUDIO_RECORD_SUCCESS_READY"
        const val STATE_AUDIO_RECORD_SUCCESS_PLAYING = "STATE_AUDIO_RECORD_SUCCESS_PLAYING"
        const val STATE_VIDEO_RECORD = "STATE_VIDEO_RECORD"

        const val TIP_AUDIO_RECORDING_READY = "开始录音"
        const val TIP_AUDIO_RECORD_SUCCESS_PAUSE = "点击暂停"
        const val TIP_AUDIO_RECORD_SUCCESS_PLAY = "点击播放"
    }

    /**
     * Created in initView from init, so every setter below may be called once construction
     * finishes.
     */
    private lateinit var binding: LayoutInterviewTestAnswerViewBinding
    lateinit var mChooseAnswerTypeView: View
    lateinit var mAudioRecordingView: View
    lateinit var mAudioRecordSuccessView: View
    lateinit var mVideoRecordView: InterviewTestVideoView
    private var mCurrentState: String = STATE_IDLE

    init {
        initView()
    }

    fun setCurrentState(state: String) {
        binding.llChooseAnswerType.visibility = View.GONE
        binding.llAudioDuration.visibility = View.GONE
        binding.rlAudioAnswerSuccess.visibility = View.GONE
        binding.itvVideoAnswerSuccess.visibility = View.GONE

        // A negative time makes the duration label show the start tip, so each state change clears
        // any running timer text.
        setAudioRecordingTime(-1)
        setAudioRecordingState(false)
        when (state) {
            STATE_IDLE -> {
                binding.llChooseAnswerType.visibility = View.VISIBLE
            }
            // The ready and recording states differ only in the recorder icon's selected flag.
            STATE_AUDIO_RECORDING_READY -> {
                binding.llAudioDuration.visibility = View.VISIBLE
                setAudioRecordingState(false)
            }
            STATE_AUDIO_RECORDING -> {
                binding.llAudioDuration.visibility = View.VISIBLE
                setAudioRecordingState(true)
            }
            STATE_AUDIO_RECORD_SUCCESS_READY -> {
                binding.rlAudioAnswerSuccess.visibility = View.VISIBLE
                // The button names the next action: the play tip while idle after recording, the
                // pause tip while playing.
                binding.tvAudioPlayBtn.text = TIP_AUDIO_RECORD_SUCCESS_PLAY
            }
            STATE_AUDIO_RECORD_SUCCESS_PLAYING -> {
                binding.rlAudioAnswerSuccess.visibility = View.VISIBLE
                binding.tvAudioPlayBtn.text = TIP_AUDIO_RECORD_SUCCESS_PAUSE
            }
            STATE_VIDEO_RECORD -> {
                binding.itvVideoAnswerSuccess.visibility = View.VISIBLE
            }
        }
        this.mCurrentState = state
    }

    private fun initView() {

        // Attaching to this view makes the inflated layout its child, so no further addView call
        // is needed.
        binding = LayoutInterviewTestAnswerViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        mChooseAnswerTypeView = binding.llChooseAnswerType
        mAudioRecordingView = binding.llAudioDuration

        mAudioRecordSuccessView = binding.rlAudioAnswerSuccess
        mVideoRecordView = binding.itvVideoAnswerSuccess
    }


    fun setAudioRecordingState(isAudioRecording: Boolean) {
        binding.ivAudioRecorderStateIcon.isSelected = isAudioRecording
    }

    /**
     * For example, -1 gives the start tip, while 75 is formatted by NumberUtils.secondsToStrMin.
     */
    fun setAudioRecordingTime(usedTime: Long) {
        binding.tvVoiceDuration.text =
            if (usedTime < 0) TIP_AUDIO_RECORDING_READY else NumberUtils.secondsToStrMin(usedTime)
    }

    /**
     * A null or negative time leaves tvVoiceTime unchanged; the return exits the whole method.
     */
    fun setAudioPlayingTime(usedTime: Long?) {
        usedTime?.apply {
            if (this >= 0) {
                binding.tvVoiceTime.text = NumberUtils.secondsToStrMin(usedTime)
            } else {
                return
            }
        }
    }

    /**
     * Gives STATE_IDLE until setCurrentState is first called.
     */
    fun currentState(): String {
        return this.mCurrentState
    }
}
