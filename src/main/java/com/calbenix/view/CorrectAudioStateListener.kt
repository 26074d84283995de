/*
 * Shows voice playback events in the correction drawer and never records or stores an answer. Only
 * state 2 time events update the playing time, and a state 2 start switches the container to
 * playing from zero. Pause and resume switch between the ready and playing displays, ignoring the
 * state. Finish shows the total time as playback time and resets the recording timer to -1, as the
 * answering drawer's audio listener does.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestCorrectBottomDrawerBinding
import com.calbenix.presenter.VoiceRecorderPresenter

/**
 * 录制音频和视频播放回调
 */
internal class CorrectAudioStateListener(private val binding: ItemInterviewTestCorrectBottomDrawerBinding) :
    VoiceRecorderPresenter.OnAudioStateChangeListener {

    override fun onAudioTimeChange(
        currentState: Int,
        targetFilePath: String,
        usedTime: Long,
        totalTime: Long,
        tag: String
    ) {
        // Recording-state ticks are ignored here, so no recording timer is ever shown in this
        // drawer.
        when (currentState) {
            2 -> {
                binding.itvAnswerContainer.setAudioPlayingTime(usedTime)
            }
        }
    }

    override fun onAudioStart(
        currentState: Int,
        targetFilePath: String,
        totalTime: Long,
        tag: String
    ) {
        when (currentState) {
            2 -> {
                binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                binding.itvAnswerContainer.setAudioPlayingTime(0)
            }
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
        binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
        binding.itvAnswerContainer.setAudioRecordingTime(-1)
        binding.itvAnswerContainer.setAudioPlayingTime(totalTime)
    }
}
