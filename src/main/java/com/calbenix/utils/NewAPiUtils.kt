package com.calbenix.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * In-app broadcasts across Android versions: receivers are registered as not exported (the flag
 * API 33+ asks for), and broadcasts are sent to this app's package only.
 */
object NewAPiUtils {

    fun registerReceiverTool(context: Context?, receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (context == null || receiver == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun sendBroadcastHandler(context: Context?, intent: Intent) {
        if (context == null) return
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }
}
