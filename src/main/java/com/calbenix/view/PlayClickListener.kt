/*
 * Turns play clicks in the answering drawer into video presenter calls, chosen by the presenter's
 * current state. In state 0 it opens this question's stored answer, found by module id and
 * question index. In state 1 (playing) it stops, and in state 2 (paused) it resumes with a null
 * path in the same content view. Seek start pauses playback and seek finish plays from the chosen
 * time.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestBottomDrawerBinding
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.utils.TestMediaAnswerListUtils

/**
 * 播放点击
 */
internal class PlayClickListener(
    private val videoPlayerPresenter: VideoPlayerPresenter,
    /**
     * 试卷id
     */
    private val moduleId: Int,
    /**
     * 题目序号
     */
    private val questionIndex: Int,
    private val binding: ItemInterviewTestBottomDrawerBinding
) : InterviewTestVideoView.OnPlayClickListener {

    override fun onPlayClick(isNowPause: Boolean): Boolean {
        when (videoPlayerPresenter.currentState()) {
            0 -> {
                videoPlayerPresenter.startPlay(
                    TestMediaAnswerListUtils.getAnswerPath(
                        moduleId,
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
        // The speed text must parse as a float, or toFloat throws.
        videoPlayerPresenter?.setSpeed(speed.toFloat())
    }
}
