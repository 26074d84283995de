/*
 * Forwards a recording's duration, path and tag to
 * InterviewCorrectDetailDelegate.refreshRecordStateTime, always passing true as the third
 * argument.
 */
package com.calbenix.delegate

import com.calbenix.presenter.VoiceRecorderPresenter

class InterviewCorrectDetailRecordDurationListener(val delegate: InterviewCorrectDetailDelegate) :
    VoiceRecorderPresenter.OnGetDuration {
    override fun onDuration(duration: Long, path: String, tag: String) {
        delegate.refreshRecordStateTime(path, duration, true, tag)
    }
}
