/*
 * Shows an audio file's duration, as reported by the voice recorder presenter, as the playback
 * time in the correction drawer; the path and tag are unused.
 */
package com.calbenix.view

import com.calbenix.interview.databinding.ItemInterviewTestCorrectBottomDrawerBinding
import com.calbenix.presenter.VoiceRecorderPresenter

/**
 * 音频时长回调
 */
internal class CorrectDurationListener(private val binding: ItemInterviewTestCorrectBottomDrawerBinding) :
    VoiceRecorderPresenter.OnGetDuration {

    override fun onDuration(duration: Long, path: String, tag: String) {
        binding.itvAnswerContainer.setAudioPlayingTime(duration)
    }
}
