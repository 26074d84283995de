/*
 * Tracks one finger on this view. While the finger is down or moving, the touch point is stored
 * for a red 6dp dot drawn in onDraw, and the listener receives the point as fractions of the view
 * size. Observing a Lifecycle through addObserver makes ON_DESTROY clear the listener, the room
 * and the dot.
 */
package com.calbenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baijiayun.livecore.context.LiveRoom

/**
 * 自己的激光笔图层：盖在课件上，手指按住的位置画出红点，并把位置（占图层宽高的比例）报给监听器，
 * 由监听器换算到课件页上。随页面生命周期销毁。
 */
class LaserShapeLayerSelf(context: Context) : View(context), LifecycleObserver {

    /**
     * Pointer position as fractions of the layer size; isFull tells whether it is relative to the
     * full layer.
     */
    class LaserShapeInfo(var x: Float, var y: Float) {
        var isFull: Boolean = false
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var listener: ((LaserShapeInfo) -> Unit)? = null
    private var liveRoom: LiveRoom? = null
    private var pointX = -1f
    private var pointY = -1f

    fun setOnChangeLaserShapeListener(listener: (LaserShapeInfo) -> Unit) {
        this.listener = listener
    }

    fun setLiveRoom(liveRoom: LiveRoom?) {
        this.liveRoom = liveRoom
    }

    fun addObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        listener = null
        liveRoom = null
        pointX = -1f
        pointY = -1f
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass through when no listener is set, and the size check
        // avoids dividing by zero.
        if (listener == null || width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                pointX = event.x
                pointY = event.y
                // On an 800×400 view, a touch at (200, 100) reports (0.25, 0.25).
                listener?.invoke(LaserShapeInfo(event.x / width, event.y / height))
            }
            else -> {
                // Any other action, such as up or cancel, hides the dot.
                pointX = -1f
                pointY = -1f
            }
        }
        invalidate()
        // Consuming the down event keeps the following move events coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pointX >= 0 && pointY >= 0) {
            canvas.drawCircle(pointX, pointY, 6 * resources.displayMetrics.density, paint)
        }
    }
}
