package com.calbenix.delegate.speech

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener

/**
 * Speech for the crazy-practice answers, on iFlytek: continuous recognition of the spoken answer
 * (startAnalysis / stopAnalysis, up to five minutes, reported to the SpeechListener given to
 * init) and reading a question aloud (speak / stopSpeak).
 */
class CrazySpeechService private constructor(private val context: Context) {

    companion object {
        /** Longest recording: five minutes. */
        private const val MAX_RECORD_MILLIS = 5 * 60 * 1000L
        private const val WARN_BEFORE_END_MILLIS = 15 * 1000L

        private var sInstance: CrazySpeechService? = null

        @JvmStatic
        fun getInstance(context: Context): CrazySpeechService {
            var service = sInstance
            if (service == null) {
                service = CrazySpeechService(context.applicationContext)
                sInstance = service
            }
            return service
        }
    }

    val STATE_STOP = 0
    private val STATE_RECORDING = 1

    private var state = STATE_STOP
    private var listener: SpeechListener? = null
    private var recognizer: SpeechRecognizer? = null
    private var synthesizer: SpeechSynthesizer? = null
    private val handler = Handler(Looper.getMainLooper())

    /** True when the user (or a finished recorder) ended the recording, false while it runs on its own. */
    var isClickStopRecord = false

    private val warnRunnable = Runnable { listener?.speech15Second() }
    private val limitRunnable = Runnable {
        stopAnalysis()
        listener?.speechOutOfBounds()
    }

    /** Creates the recognizer; listener hears everything from now on. */
    fun init(listener: SpeechListener) {
        this.listener = listener
        recognizer = SpeechRecognizer.createRecognizer(context, InitListener { code ->
            if (code != ErrorCode.SUCCESS) listener.speechInitFailure(Exception("speech engine init failed: $code"))
        })
    }

    fun currentState(): Int = state

    /** Starts listening; the recording stops by itself after five minutes. */
    fun startAnalysis() {
        state = STATE_RECORDING
        handler.postDelayed(warnRunnable, MAX_RECORD_MILLIS - WARN_BEFORE_END_MILLIS)
        handler.postDelayed(limitRunnable, MAX_RECORD_MILLIS)
        listen()
    }

    private fun listen() {
        recognizer?.startListening(recognizerListener)
    }

    /** Stops listening; the text heard so far still arrives, then speechRecongnizeEnd. */
    fun stopAnalysis() {
        handler.removeCallbacks(warnRunnable)
        handler.removeCallbacks(limitRunnable)
        if (state == STATE_STOP) return
        state = STATE_STOP
        recognizer?.stopListening()
    }

    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            listener?.onVolumeChanged(volume, data)
        }

        override fun onBeginOfSpeech() {
            listener?.speechStart()
        }

        override fun onEndOfSpeech() {}

        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            val text = results.resultString
            if (!text.isNullOrEmpty()) listener?.speechRecongnizing(text)
            if (!isLast) return
            listener?.speechFinish()
            // One engine session is short: keep listening until stopped.
            if (state == STATE_RECORDING) listen() else listener?.speechRecongnizeEnd()
        }

        override fun onError(error: SpeechError) {
            handler.removeCallbacks(warnRunnable)
            handler.removeCallbacks(limitRunnable)
            state = STATE_STOP
            listener?.speechTimeOut()
            listener?.speechRecongnizeEnd()
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
    }

    /** Reads text aloud. */
    fun speak(text: String, synthesizerListener: SynthesizerListener) {
        var s = synthesizer
        if (s == null) {
            s = SpeechSynthesizer.createSynthesizer(context, null)
            synthesizer = s
        }
        s?.startSpeaking(text, synthesizerListener)
    }

    fun stopSpeak() {
        synthesizer?.stopSpeaking()
    }

    /** Stops reading aloud and releases the synthesizer (made again by the next speak). */
    fun destroySpeak() {
        synthesizer?.stopSpeaking()
        synthesizer?.destroy()
        synthesizer = null
    }
}
