/*
 * On every touch, asks the touched view's parent not to intercept, then returns false so the view
 * still handles the event.
 */
package com.calbenix.view

import android.view.MotionEvent
import android.view.View

class LivePlayDocViewTouchListener32() : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 禁止父控件拦截触摸事件
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
