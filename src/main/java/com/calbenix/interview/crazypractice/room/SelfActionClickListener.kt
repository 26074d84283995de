/*
 * Handles the media dialog: the confirm button toggles the camera and the cancel button toggles
 * the microphone on the recorder. Each toggle reads the recorder's attached state, flips it, then
 * passes the new state to the teacher or student video panel so its icon matches.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.calbenix.view.dialog.BaseTipDialog

/**
 * 视频/音频开关选择监听
 */

class SelfActionClickListener(
    private val dialog: BaseTipDialog,
    private val activity: TrainingRoomActivity
) :
    BaseTipDialog.OnBtnClickListener {

    //视频选择
    override fun go() {
        dialog.dismiss()
        // Throws if the recorder has not been created yet.
        activity.mRecorder!!.let { recorder ->
            if (recorder.isVideoAttached) {
                recorder.detachVideo()
            } else {
                recorder.attachVideo()
                // The local preview is bound only when video is attached; detaching leaves it
                // alone.
                recorder.setPreview(activity.selfVideoView)
            }
            // Publish runs after either branch so the new video state is pushed out; the audio
            // path below does not call it.
            recorder.publish()

            // The flag is read after the toggle, so the panel gets the new state; mIsTeacher picks
            // which panel is updated.
            if (activity.mIsTeacher) {
                activity.binding.videoViewTeacher.refreshVideoUi(recorder.isVideoAttached)
            } else {
                activity.binding.videoViewStudent.refreshVideoUi(recorder.isVideoAttached)
            }
        }
    }

    //音频选择
    override fun cancel() {
        dialog.dismiss()
        // Audio is toggled with no publish call, unlike the video path above.
        activity.mRecorder!!.let { recorder ->
            if (recorder.isAudioAttached) {
                recorder.detachAudio()
                Log.d("LLLLLLLL", "detachAudio_697")
            } else {
                recorder.attachAudio()
                Log.d("LLLLLLLL", "attachAudio_700")
            }
            if (activity.mIsTeacher) {
                activity.binding.videoViewTeacher.refreshAudioUi(recorder.isAudioAttached)
            } else {
                activity.binding.videoViewStudent.refreshAudioUi(recorder.isAudioAttached)
            }
        }
    }
}
