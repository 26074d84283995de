package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate

import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks

/**
 * The response is ignored. onError is not overridden, so failures follow the base class.
 */
internal class RecordTimeEnterRoomCallback(delegate: AppCompatDelegate?) : LoaderNetCallBacks<Model<String>>(delegate,true) {
    override fun onResult(t: Model<String>) {
        // The result is not used.
    }

}
