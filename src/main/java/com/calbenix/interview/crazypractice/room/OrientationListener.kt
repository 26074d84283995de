/*
 * Snaps raw sensor angles to 0, 90, 180 or 270 and saves the value in the activity's mOrientation.
 * It asks for a new screen orientation only when that value changes, locked or free according to
 * the player's lock state.
 */
package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.hardware.SensorManager.SENSOR_DELAY_NORMAL
import android.view.OrientationEventListener

import com.example.screenpixellibrary.ScreenPixelTool

/**
 * 视频旋转
 */
@SuppressLint("SourceLockedOrientationActivity")
internal class OrientationListener(private val activity: TrainingRoomPlaybackViewActivity) : OrientationEventListener(activity, SENSOR_DELAY_NORMAL) {
    override fun onOrientationChanged(orientation: Int) {
        // Taken before mOrientation is overwritten below, so the change check can compare the old
        // and new values.
        val currentOrientation: Int = activity.mOrientation
        if (orientation == ORIENTATION_UNKNOWN) {
            return  // 手机平放时，检测不到有效的角度
        }
        // 只在接近 0/90/180/270 度时更新方向
        var i = orientation
        // Readings outside the four windows are ignored; for example 85 becomes 90, while 45
        // returns with mOrientation unchanged.
        if (orientation > 350 || orientation < 10) {
            i = 0
        } else if (orientation >= 81 && orientation < 100) {
            i = 90
        } else if (orientation > 170 && orientation < 190) {
            i = 180
        } else if (orientation > 260 && orientation < 280) {
            i = 270
        } else {
            return
        }
        activity.mOrientation = i

        // When the screen is already landscape, a sideways reading needs no new request.
        if ((activity.mOrientation == 270 || activity.mOrientation == 90) && ScreenPixelTool.isLandscape(activity)) {
            return
        }

        if (currentOrientation == activity.mOrientation) {
            return
        }
        // When the player is locked, tablets are forced to landscape and phones keep their current
        // orientation; when unlocked, the system follows the sensor.
        if (activity.binding.dvLive.isLockScreen) {
            if (ScreenPixelTool.isPad(activity)) {
                activity.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activity.requestedOrientation = SCREEN_ORIENTATION_LOCKED
            }
        } else {
            activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
