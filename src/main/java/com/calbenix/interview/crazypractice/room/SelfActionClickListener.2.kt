/*
 * Toggles the local recorder's media from one dialog: confirm attaches or detaches video, sets the
 * self preview when attaching, republishes and refreshes the video icon; cancel flips audio and
 * refreshes the audio icon.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.calbenix.view.dialog.BaseTipDialog

/**
 * 确定切换视频，取消切换音频
 */
class SelfActionClickListenerForRoomView(private val dialog: BaseTipDialog, private val trainingRoomView: TrainingRoomView) :
    BaseTipDialog.OnBtnClickListener {
    override fun go() {
        dialog.dismiss()
        if (trainingRoomView.mRecorder!!.isVideoAttached) {
            trainingRoomView.mRecorder!!.detachVideo()
        } else {
            trainingRoomView.mRecorder!!.attachVideo()
            trainingRoomView.mRecorder?.setPreview(trainingRoomView.selfVideoView)
        }
        // publish is called after either video change; the audio path in cancel makes no publish
        // call.
        trainingRoomView.mRecorder!!.publish()
        // mIsTeacher picks which tile shows the local user, teacher or student, so the matching
        // view is refreshed with the new attached state.
        if (trainingRoomView.mIsTeacher)
            trainingRoomView.binding.videoViewTeacher.refreshVideoUi(trainingRoomView.mRecorder!!.isVideoAttached)
        else
            trainingRoomView.binding.videoViewStudent.refreshVideoUi(trainingRoomView.mRecorder!!.isVideoAttached)
    }

    override fun cancel() {
        dialog.dismiss()
        if (trainingRoomView.mRecorder!!.isAudioAttached) {
            trainingRoomView.mRecorder!!.detachAudio()
            Log.d("LLLLLLLL", "detachAudio_697")
        } else {
            trainingRoomView.mRecorder!!.attachAudio()
            Log.d("LLLLLLLL", "attachAudio_700")
        }
        if (trainingRoomView.mIsTeacher)
            trainingRoomView.binding.videoViewTeacher.refreshAudioUi(trainingRoomView.mRecorder!!.isAudioAttached)
        else
            trainingRoomView.binding.videoViewStudent.refreshAudioUi(trainingRoomView.mRecorder!!.isAudioAttached)
    }

}
