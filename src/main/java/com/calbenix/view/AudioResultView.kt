/*
 * Custom FrameLayout for an audio result whose state is held as one of the string constants in its
 * companion object. The state starts at STATE_IDLE and is read through currentState.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class AudioResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val STATE_IDLE = "STATE_IDLE"
        const val STATE_AUDIO_RECORDING_READY = "STATE_AUDIO_RECORDING_READY"
        const val STATE_AUDIO_RECORDING = "STATE_AUDIO_RECORDING"
        const val STATE_AUDIO_RECORD_SUCCESS_READY = "STATE_AUDIO_RECORD_SUCCESS_READY"
        const val STATE_AUDIO_RECORD_SUCCESS_PLAYING = "STATE_AUDIO_RECORD_SUCCESS_PLAYING"
        const val STATE_VIDEO_RECORD = "STATE_VIDEO_RECORD"
        /**
         * User-facing tips for starting a recording, tapping to play and tapping to pause.
         */
        const val TIP_AUDIO_RECORDING_READY = "开始录音"
        const val TIP_AUDIO_RECORD_SUCCESS_PLAY = "点击播放"
        const val TIP_AUDIO_RECORD_SUCCESS_PAUSE = "点击暂停"
    }

    private var mCurrentState = STATE_IDLE

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mImgGif: View

    lateinit var mImgDel: View

    lateinit var mAudioRecordSuccessView: View

    init {

        initView()

    }

    private fun initView() {


    }


    fun currentState(): String {
        return mCurrentState
    }

    fun setAudioPlayingTime(usedTime: Long?) {

    }

    fun setCurrentState(state: String) {

    }

}
