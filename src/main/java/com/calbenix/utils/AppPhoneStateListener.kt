package com.calbenix.utils

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Tracks whether a phone call is going on, once registered with TelephonyManager.listen for
 * LISTEN_CALL_STATE. Co-host calls are refused while one is.
 */
object AppPhoneStateListener : PhoneStateListener() {

    @Volatile
    var isPhoneInCall: Boolean = false
        private set

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        isPhoneInCall = state != TelephonyManager.CALL_STATE_IDLE
    }
}
