/*
 * Copies video player events into the correction drawer's video view. Time ticks set the current
 * time; start sets the started state and the total duration; pause and finish set their own
 * states. Buffering is the only event that shows the loading indicator, and every other event
 * hides it, so the indicator stays up until the next tick or state change.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestCorrectBottomDrawerBinding
import com.calbenix.presenter.VideoPlayerPresenter

/**
 * 录制音频和视频播放回调
 */
internal class CorrectVideoStateListener(private val binding: ItemInterviewTestCorrectBottomDrawerBinding) :
    VideoPlayerPresenter.OnVideoStateChangeListener {

    override fun onVideoTimeChange(currentState: Int, usedTime: Long, totalTime: Long) {
        binding.itvAnswerContainer.mVideoRecordView.mCurrentTime = usedTime
        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
    }

    override fun onVideoStart(currentState: Int, targetFilePath: String, totalTime: Long) {
        binding.itvAnswerContainer.mVideoRecordView.mCurrentState = "STATE_START"
        // The view learns the video's total length only from this start event, not before playback
        // begins.
        binding.itvAnswerContainer.mVideoRecordView.mDuration = totalTime
        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
    }

    override fun onVideoPause(currentState: Int, usedTime: Long, totalTime: Long) {
        binding.itvAnswerContainer.mVideoRecordView.mCurrentState = "STATE_PAUSE"
        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
    }

    override fun onVideoFinish(currentState: Int, totalTime: Long) {
        binding.itvAnswerContainer.mVideoRecordView.mCurrentState = "STATE_FINISH"
        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
    }

    override fun onVideoBuffering(usedTime: Long, totalTime: Long) {
        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = true
    }
}
