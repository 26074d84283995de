/*
 * Shows voice recorder events on one question's answer container in the answering drawer. In state
 * 1 the events drive the recording timer, and when recording starts the target file is stored as
 * this question's audio answer. In state 2 they drive the playback time and the switch to the
 * playing display. Pause and resume switch between the ready and playing displays whatever the
 * state is. Finish resets the recording timer with -1 and shows the total time as playback time,
 * so the container is ready to replay.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestBottomDrawerBinding
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.utils.TestMediaAnswerListUtils

/**
 * 录制音频和视频播放回调
 */
internal class AudioStateListener(
    private val binding: ItemInterviewTestBottomDrawerBinding,
    /**
     * 试卷id
     */
    private val moduleId: Int,
    /**
     * 题目序号
     */
    private val questionIndex: Int
) :
    VoiceRecorderPresenter.OnAudioStateChangeListener {

    override fun onAudioTimeChange(
        currentState: Int,
        targetFilePath: String,
        usedTime: Long,
        totalTime: Long,
        tag: String
    ) {
        // Only states 1 and 2 move a timer; any other state leaves the display unchanged.
        when (currentState) {
            1 -> {
                binding.itvAnswerContainer.setAudioRecordingTime(usedTime)
            }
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
            1 -> {
                // The file is stored under the module id and question index when recording begins,
                // with the type string that marks it as an audio answer.
                TestMediaAnswerListUtils.putMediaAnswer(
                    moduleId,
                    questionIndex,
                    targetFilePath,
                    "ANSWER_TYPE_AUDIO"
                )
            }
            2 -> {
                binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                // Playback is shown as starting from zero before the first time tick arrives.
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
