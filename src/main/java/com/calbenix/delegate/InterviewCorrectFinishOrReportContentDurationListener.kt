/*
 * Last step of the chain begun by the overall comment listener. It shows the content comment's
 * duration under tag TeacherCommentContent, stores the path as the container tag and stops all
 * loading dialogs, with no further lookup.
 */
package com.calbenix.delegate

import com.calbenix.model.InterviewCorrectRecordBean
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.view.loading.LoaderDialog

class InterviewCorrectFinishOrReportContentDurationListener(
    val delegate: InterviewCorrectFinishOrReportDetailDelegate,
    val data: InterviewCorrectRecordBean
) : VoiceRecorderPresenter.OnGetDuration {
    override fun onDuration(duration: Long, path: String, tag: String) {
        delegate.refreshRecorderState(data.commentContentPath, duration, "TeacherCommentContent")
        delegate.binding.llCommentVoiceContainer.tag = data.commentContentPath
        LoaderDialog.stopAllLoading()
    }
}
