/*
 * Shows one of four answer panels, picked by a string state: the answer-type chooser, the audio
 * recording timer, the recorded-audio player, or the video answer. setCurrentState hides every
 * panel and resets the recording label and icon, then shows the panel for the new state, so no two
 * panels are shown together. Playback updates come in through setAudioPlayingTime, which caches
 * the total length in mDuration. The seek bar listener scales the bar position by that cached
 * length and reports seeks to mOnPlayClickListener. Bar progress is set in the same units as
 * usedTime, so setProgressBarMaxTime must use those units too for the scaling to hold.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.calbenix.interview.databinding.LayoutInterviewTestAnswerViewNewBinding
import com.calbenix.utils.NumberUtils

class InterviewTestAnswerViewNew : FrameLayout {

    companion object {
        const val STATE_IDLE = "STATE_IDLE"
        const val STATE_AUDIO_RECORDING_READY = "STATE_AUDIO_RECORDING_READY"
        const val STATE_AUDIO_RECORDING = "STATE_AUDIO_RECORDING"
        const val STATE_AUDIO_RECORD_SUCCESS_READY = "STATE_AUDIO_RECORD_SUCCESS_READY"
        const val STATE_AUDIO_RECORD_SUCCESS_PLAYING = "STATE_AUDIO_RECORD_SUCCESS_PLAYING"
        const val STATE_VIDEO_RECORD = "STATE_VIDEO_RECORD"

        const val TIP_AUDIO_RECORDING_READY = "开始录音"
        const val TIP_AUDIO_RECORD_SUCCESS_PAUSE = "点击暂停"
        const val TIP_AUDIO_RECORD_SUCCESS_PLAY = "点击播放"
    }

    private lateinit var binding: LayoutInterviewTestAnswerViewNewBinding

    lateinit var mChooseAnswerTypeView: View
    lateinit var mAudioRecordingView: View
    lateinit var mAudioRecordSuccessView: View
    lateinit var mVideoRecordView: InterviewTestVideoView
    private var mCurrentState = STATE_IDLE
    /**
     * Total playback length, cached by setAudioPlayingTime and read by the seek listener; while it
     * is 0, every seek position converts to 0.
     */
    private var mDuration: Long = 0L
    var mOnPlayClickListener: InterviewTestVideoView.OnPlayClickListener? = null


    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        // Any exception from inflation is printed and swallowed, so the constructor still returns.
        try {
            initView();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCurrentState(state: String) {
        binding.llChooseAnswerType.visibility = GONE
        binding.llAudioDuration.visibility = GONE
        binding.rlAudioAnswerSuccess.visibility = GONE
        binding.itvVideoAnswerSuccess.visibility = GONE
        // A negative time makes the label show the ready tip instead of a formatted time.
        setAudioRecordingTime(-1)
        setAudioRecordingState(false)
        // An unknown state leaves all four panels hidden but is still stored as the current state.
        when (state) {
            STATE_IDLE -> {
                binding.llChooseAnswerType.visibility = VISIBLE
            }
            STATE_AUDIO_RECORDING_READY -> {
                binding.llAudioDuration.visibility = VISIBLE
                setAudioRecordingState(false)
            }
            STATE_AUDIO_RECORDING -> {
                binding.llAudioDuration.visibility = VISIBLE
                setAudioRecordingState(true)
            }
            STATE_AUDIO_RECORD_SUCCESS_READY -> {
                binding.rlAudioAnswerSuccess.visibility = VISIBLE
            }
            // Both success states show the same panel; they differ only in the value currentState
            // returns.
            STATE_AUDIO_RECORD_SUCCESS_PLAYING -> {
                binding.rlAudioAnswerSuccess.visibility = VISIBLE
            }
            STATE_VIDEO_RECORD -> {
                binding.itvVideoAnswerSuccess.visibility = VISIBLE
            }
        }
        mCurrentState = state
    }

    fun setAudioRecordingState(isAudioRecording: Boolean) {
        binding.ivAudioRecorderStateIcon.isSelected = isAudioRecording
    }

    fun setAudioRecordingTime(usedTime: Long) {
        binding.tvVoiceDuration.text =
            if (usedTime < 0L) TIP_AUDIO_RECORDING_READY else NumberUtils.secondsToStrMin(usedTime)
    }

    /**
     * A null or negative usedTime is ignored, and a null allTime keeps the previous mDuration.
     * Example: usedTime 30 and allTime 120 set progress to 30 and cache 120.
     */
    fun setAudioPlayingTime(usedTime: Long?, allTime: Long?) {
        if (usedTime != null) {
            if (usedTime >= 0) {
                if (allTime != null) {
                    mDuration = allTime
                }
                binding.pbPlayProgress.progress = usedTime.toInt()
                binding.tvVoiceTime.text =
                    "${NumberUtils.secondsToStrMin(usedTime)}/${NumberUtils.secondsToStrMin(allTime)}"
            }
        }
    }

    fun setAudioFileTime(time :String){
        binding.audioFileTime.text = time
    }

    fun setProgressBarMaxTime(time :Int){
        binding.pbPlayProgress.max = time
    }

    fun currentState(): String {
        return mCurrentState
    }

    private fun initView() {
        binding = LayoutInterviewTestAnswerViewNewBinding.inflate(LayoutInflater.from(context), this, true)

        mChooseAnswerTypeView = binding.llChooseAnswerType
        mAudioRecordingView = binding.llAudioDuration
        mAudioRecordSuccessView = binding.rlAudioAnswerSuccess
        mVideoRecordView = binding.itvVideoAnswerSuccess

        binding.pbPlayProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                val allTime = mDuration
                // Float arithmetic avoids integer division. Example: progress 50, max 200 and
                // mDuration 120 give 0.25 × 120 = 30. This also runs when setAudioPlayingTime
                // moves the bar, so the label is rewritten from the bar's position.
                val d = (seekBar.progress * 1.0f / seekBar.max * allTime)
                binding.tvVoiceTime.text =
                    "${NumberUtils.secondsToStrMin(d.toLong())}/${NumberUtils.secondsToStrMin(allTime)}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Reported when the drag begins; the target position is sent only when the drag
                // ends.
                mOnPlayClickListener?.onSeekStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val allTime = mDuration
                val d = (seekBar.progress * 1.0f / seekBar.max * allTime)
                // Same scaling as the label, truncated by toLong, so 30.9 becomes 30.
                mOnPlayClickListener?.onSeekFinish(d.toLong())
            }

        })
    }

}
