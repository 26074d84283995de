package com.calbenix.delegate.speech

/**
 * What CrazySpeechService reports while it listens. Every hook does nothing unless overridden.
 */
abstract class SpeechListener {
    /** The user started speaking. */
    open fun speechStart() {}

    open fun onVolumeChanged(volume: Int, data: ByteArray) {}

    /** A piece of recognized text, in speaking order. */
    open fun speechRecongnizing(content: String) {}

    /** Recognition is over (stopped, or it failed); no more text comes. */
    open fun speechRecongnizeEnd() {}

    /** A listening session ended normally. */
    open fun speechFinish() {}

    /** 15 seconds of the recording time are left. */
    open fun speech15Second() {}

    /** The recording reached its time limit and was stopped. */
    open fun speechOutOfBounds() {}

    /** The engine stopped with an error (nothing heard, network, engine missing). */
    open fun speechTimeOut() {}

    /** The speech engine could not start. */
    open fun speechInitFailure(e: Exception?) {}
}
