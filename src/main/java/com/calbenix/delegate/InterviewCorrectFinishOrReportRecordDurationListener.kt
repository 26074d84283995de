/*
 * Reports a recorded duration to the delegate using the presenter's current playPath instead of
 * the callback's path argument, while keeping the callback's tag.
 */
package com.calbenix.delegate

import com.calbenix.presenter.VoiceRecorderPresenter

class InterviewCorrectFinishOrReportRecordDurationListener(
    val delegate: InterviewCorrectFinishOrReportDetailDelegate,
    val mVoiceRecorderPresenter: VoiceRecorderPresenter
) : VoiceRecorderPresenter.OnGetDuration {
    override fun onDuration(duration: Long, path: String, tag: String) {
        delegate.refreshRecordStateTime(mVoiceRecorderPresenter.playPath, duration, true, tag)
    }
}
