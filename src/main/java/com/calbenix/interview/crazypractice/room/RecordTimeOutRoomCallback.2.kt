package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate

import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks

/**
 * Same as the enter-room callback: the response is ignored and errors use base handling.
 */
internal class RecordTimeOutRoomCallback(delegate: AppCompatDelegate?) : LoaderNetCallBacks<Model<String>>(delegate,true) {
    override fun onResult(t: Model<String>) {
        // The result is not used.
    }
}
