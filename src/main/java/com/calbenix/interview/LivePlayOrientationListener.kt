/*
 * Watches the device angle while the live player is open and decides whether the activity should
 * hold or free its screen orientation. Each reading is snapped to 0, 90, 180 or 270, stored in
 * mOrientation and compared with the previous value.
 */
package com.calbenix.interview

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

import com.example.screenpixellibrary.ScreenPixelTool

class LivePlayOrientationListener (private val activity: LivePlayActivity) :
    OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    override fun onOrientationChanged(orientation: Int) {
        val oldOrientation = activity!!.mOrientation
        //检测屏幕的方向：纵向或横向
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        val mCurrentOrientation: Int
        // Only readings within 10 degrees of a right angle count. For example, 95 gives 90, while
        // 45 or 350 are ignored and leave mOrientation as it was.
        if (orientation > 350 || orientation < 10) {
            mCurrentOrientation = 0
        } else if (orientation in 81..99) {
            mCurrentOrientation = 90
        } else if (orientation in 171..189) {
            mCurrentOrientation = 180
        } else if (orientation in 261..279) {
            mCurrentOrientation = 270
        } else {
            return
        }
        activity!!.mOrientation = mCurrentOrientation
        // A sideways reading while the screen is already landscape requests nothing, though
        // mOrientation has already been updated.
        if ((activity!!.mOrientation == 270 || activity!!.mOrientation == 90) && ScreenPixelTool.isLandscape(activity)) {
            return
        }
        if (oldOrientation == activity!!.mOrientation) {
            return
        }
        // With the doc view's screen lock on, tablets are held in landscape and phones are locked;
        // otherwise the sensor decides.
        activity!!.requestedOrientation = if (activity.binding.dvLive.isLockScreen) {
            if (ScreenPixelTool.isPad(activity)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
            }
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
