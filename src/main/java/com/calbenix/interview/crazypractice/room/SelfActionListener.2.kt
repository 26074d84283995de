/*
 * Uses one dialog's two buttons as media toggles: confirming flips the camera and republishes, and
 * cancelling flips the microphone. Each button then refreshes the teacher or student video view,
 * chosen by mIsTeacher, with the new state.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.calbenix.view.dialog.BaseTipDialog

internal class SelfActionListenerForEnterView(private val dialog: BaseTipDialog, private val enterView: TrainingRoomEnterView) : BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        if (enterView.mRecorder!!.isVideoAttached) {

            enterView.mRecorder!!.detachVideo()
        } else {
            // Only the attach path points the preview at selfVideoView.
            enterView.mRecorder!!.attachVideo()
            enterView.mRecorder?.setPreview(enterView.selfVideoView)
        }
        // publish() runs after either video change, while the audio toggle in cancel() is not
        // followed by publish().
        enterView.mRecorder!!.publish()//发布音视频
        if (enterView.mIsTeacher) {
            enterView.binding.videoViewTeacher.refreshVideoUi(enterView.mRecorder!!.isVideoAttached)
        } else {
            enterView.binding.videoViewStudent.refreshVideoUi(enterView.mRecorder!!.isVideoAttached)
        }
    }

    override fun cancel() {
        dialog.dismiss()
        // mRecorder must be non-null here, as in go(), or the !! throws.
        if (enterView.mRecorder!!.isAudioAttached) {
            enterView.mRecorder!!.detachAudio() //分离音频
            Log.d("LLLLLLLL", "detachAudio_697")
        } else {
            enterView.mRecorder!!.attachAudio()  //附加音频
            Log.d("LLLLLLLL", "attachAudio_700")
        }
        if (enterView.mIsTeacher) {
            enterView.binding.videoViewTeacher.refreshAudioUi(enterView.mRecorder!!.isAudioAttached)
        } else {
            enterView.binding.videoViewStudent.refreshAudioUi(enterView.mRecorder!!.isAudioAttached)
        }
    }
}
