/*
 * On every touch, stops the parent from intercepting and returns false, leaving the event to the
 * touched view.
 */
package com.calbenix.view

import android.view.MotionEvent
import android.view.View

/**
 * 课件区域的点击事件
 */
class LivePlayDocViewTouchListener33 () : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
