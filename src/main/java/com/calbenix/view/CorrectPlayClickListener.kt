/*
 * Turns play clicks in the correction drawer into video presenter calls, chosen by the presenter's
 * current state. In state 0 it opens the stored answer video, in state 1 (playing) it stops, and
 * in state 2 (paused) it resumes with a null path in the same content view. Seeking pauses first
 * and then plays from the chosen time. Speed strings are parsed to floats.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestCorrectBottomDrawerBinding
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.utils.TestMediaAnswerListUtils

/**
 * 播放点击
 */
internal class CorrectPlayClickListener(
    private val videoPlayerPresenter: VideoPlayerPresenter,
    /**
     * 是否正确题目
     */
    private val isCorrect: Boolean,
    private val correctId: Int,
    /**
     * 试卷id
     */
    private val paperId: Int,
    /**
     * 题目序号
     */
    private val questionIndex: Int,
    private val binding: ItemInterviewTestCorrectBottomDrawerBinding
) : InterviewTestVideoView.OnPlayClickListener {

    override fun onPlayClick(isNowPause: Boolean): Boolean {
        when (videoPlayerPresenter.currentState()) {
            0 -> {
                // The answer is looked up by correctId when isCorrect is set and by paperId
                // otherwise, always with the question index; for example isCorrect=false,
                // paperId=7 and index 3 look up (7, 3).
                videoPlayerPresenter.startPlay(
                    TestMediaAnswerListUtils.getAnswerPath(
                        if (isCorrect) correctId else paperId,
                        questionIndex
                    ),
                    binding.itvAnswerContainer.mVideoRecordView.mContentView
                )
            }
            1 -> {//播放中
                videoPlayerPresenter.stopPlay()
            }
            2 -> {//暂停
                videoPlayerPresenter.startPlay(
                    null,
                    binding.itvAnswerContainer.mVideoRecordView.mContentView
                )
            }
        }
        // Returns true for every state, including values other than 0, 1 and 2, which do nothing.
        return true
    }

    override fun onSeekStart() {
        videoPlayerPresenter.pause()
    }

    override fun onSeekFinish(newCurrentTime: Long) {
        videoPlayerPresenter.seekToPlay(newCurrentTime)
    }

    override fun onSetSpeed(speed: String) {
        // toFloat throws NumberFormatException if the speed text is not a number.
        videoPlayerPresenter?.setSpeed(speed.toFloat())
    }
}
