/*
 * Handles the duration result for the overall teacher comment: it refreshes that state under tag
 * TeacherCommentTotal using data's path rather than the callback's, stores the path as the
 * container tag and stops loading dialogs.
 */
package com.calbenix.delegate

import com.calbenix.model.InterviewCorrectRecordBean
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.view.loading.LoaderDialog

class InterviewCorrectFinishOrReportAllDurationListener(
        val delegate: InterviewCorrectFinishOrReportDetailDelegate,
        val data: InterviewCorrectRecordBean
) : VoiceRecorderPresenter.OnGetDuration {
    override fun onDuration(duration: Long, path: String, tag: String) {
        delegate.refreshRecorderState(data.commentAllPath, duration, "TeacherCommentTotal")
        delegate.binding.llAllContainer.tag = data.commentAllPath
        LoaderDialog.stopAllLoading()
        // Starts the next lookup for the express comment, whose listener then requests the content
        // comment.
        delegate.mVoiceRecorderPresenter?.getPlayDuration(
                data.commentExpressPath,
                "TeacherCommentExpress",
                InterviewCorrectFinishOrReportExpressDurationListener(delegate, data)
        )
    }
}
