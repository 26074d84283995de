/*
 * Uses the two buttons of a self-action dialog as toggles: go turns the camera on or off and
 * republishes, and cancel turns the microphone on or off. After each toggle, the teacher or
 * student video view, chosen by mIsTeacher, is redrawn from the recorder's new attached state.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.calbenix.view.dialog.BaseTipDialog

class SelfActionListener(private val dialog: BaseTipDialog, private val activity: TrainingRoomActivity) : BaseTipDialog.OnBtnClickListener{

    override fun go() {
        dialog.dismiss()
        val recorder = activity.mRecorder!!

        if (recorder.isVideoAttached) {
            recorder.detachVideo()
        } else {
            recorder.attachVideo()
            // A camera that is attached again gets selfVideoView as its preview once more.
            recorder.setPreview(activity.selfVideoView)
        }
        recorder.publish()
        val mIsTeacher = activity.mIsTeacher

        if (mIsTeacher) {
            activity.binding.videoViewTeacher.refreshVideoUi(recorder.isVideoAttached)
        } else {
            activity.binding.videoViewStudent.refreshVideoUi(recorder.isVideoAttached)
        }
    }

    override fun cancel() {

        dialog.dismiss()
        val recorder = activity.mRecorder!!

        // Cancel toggles audio here instead of only closing the dialog, and unlike go it does not
        // call publish.
        if (recorder.isAudioAttached()) {
            recorder.detachAudio()
            Log.d("LLLLLLLL", "detachAudio_697")
        } else {
            recorder.attachAudio()
            Log.d("LLLLLLLL", "attachAudio_700")

        }
        val mIsTeacher = activity.mIsTeacher

        if (mIsTeacher) {
            activity.binding.videoViewTeacher.refreshAudioUi(recorder.isAudioAttached)
        }else {
            activity.binding.videoViewStudent.refreshAudioUi(recorder.isAudioAttached)
        }
    }

}
