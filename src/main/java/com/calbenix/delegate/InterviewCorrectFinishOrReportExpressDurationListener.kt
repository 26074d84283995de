/*
 * Middle step of the teacher comment duration chain. It refreshes the express comment state under
 * tag TeacherCommentExpress using data's path instead of the callback's, tags its container with
 * that path and stops loading.
 */
package com.calbenix.delegate

import com.calbenix.model.InterviewCorrectRecordBean
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.view.loading.LoaderDialog

class InterviewCorrectFinishOrReportExpressDurationListener(
        val delegate: InterviewCorrectFinishOrReportDetailDelegate,
        val data: InterviewCorrectRecordBean
) : VoiceRecorderPresenter.OnGetDuration {
    override fun onDuration(duration: Long, path: String, tag: String) {
        delegate.refreshRecorderState(data.commentExpressPath, duration, "TeacherCommentExpress")
        delegate.binding.llExpressContainer.tag = data.commentExpressPath
        LoaderDialog.stopAllLoading()
        // Passes the same delegate and data on, so the content comment is looked up next.
        delegate.mVoiceRecorderPresenter?.getPlayDuration(
                data.commentContentPath,
                "TeacherCommentContent",
                InterviewCorrectFinishOrReportContentDurationListener(delegate, data)
        )
    }
}
