/*
 * Adds scroll-state tracking and a bottom-reached callback to ScrollView, which by itself reports
 * only offsets. A finger down, caught in onInterceptTouchEvent, marks touch scrolling. After a
 * lift, or during a fling, each scroll restarts a 50 ms check on a main-thread Handler. The state
 * falls back to idle once two checks in a row see the same scrollY with no finger down. Listeners
 * get every offset change with the current state, a separate callback on state transitions, and
 * onReachBottom when the content end is reached at a new offset.
 */
package com.calbenix.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ScrollStateCheckScrollView: ScrollView {


    private var mIsTouched = false
    private var mScrollState = STATE_IDLE
    private var mPreLastScrollY = 0
    private var mReachBottomListener: ReachBottomListener? = null
    private val mHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // Starts at Int.MIN_VALUE so the first check after a reset takes a fresh sample instead of
        // declaring idle at once.
        private var mLastY = Int.MIN_VALUE

        override fun handleMessage(msg: Message): Boolean {
            val scrollY = scrollY
            // Example: the finger lifts at scrollY 300. At 50 ms mLastY still holds its reset
            // value, so it becomes 300 and the check is rescheduled. At 100 ms scrollY is still
            // 300, so the state turns idle and listeners get equal old and new offsets.
            if (!mIsTouched && mLastY == scrollY) {
                mLastY = Int.MIN_VALUE
                val previousScrollState = mScrollState
                mScrollState = STATE_IDLE
                if (mScrollState != previousScrollState) {
                    mOnScrollListener?.onStateChanged(mScrollState, previousScrollState)
                }
                mOnScrollListener?.onScrollChanged(
                    this@ScrollStateCheckScrollView,
                    scrollX, scrollY, scrollX, scrollY,
                    mScrollState
                )
            } else {
                mLastY = scrollY
                restartCheckStopTiming()
            }
            return true
        }
    })
    private var mOnScrollListener: OnScrollListener? = null

    companion object {
        const val STATE_IDLE = 0
        const val STATE_TOUCH_SCROLL = 1
        const val STATE_FLING = 2

        private const val MSG_SCROLL = 100
        private const val CHECK_SCROLL_STOP_DELAY_MILLIS: Long = 50
    }

    /**
     * Dropping any pending check before posting keeps at most one check queued, so repeated scroll
     * events push the deadline back instead of stacking.
     */
    private fun restartCheckStopTiming() {
        mHandler.removeMessages(MSG_SCROLL)
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, CHECK_SCROLL_STOP_DELAY_MILLIS)
    }

    interface OnScrollListener {
        fun onScrollChanged(
            scrollView: ScrollView,
            horizontalValue: Int,
            verticalValue: Int,
            oldHorizontalValue: Int,
            oldVerticalValue: Int,
            scrollState: Int
        )

        fun onStateChanged(currentState: Int, oldState: Int)
    }

    public constructor(context: Context): super(context)

    public constructor(context: Context, attr: AttributeSet): super(context, attr)

    public constructor(context: Context, attr: AttributeSet, defStyle: Int):
            super(context, attr, defStyle)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ACTION_DOWN is seen here before any child can consume it, so touch scrolling is
        // recognised even when the gesture starts on a child.
        handleDownEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleUpEvent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * Lifting is also caught here because a child that takes the gesture keeps it from onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleUpEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun handleDownEvent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsTouched = true
            }
        }
    }

    private fun handleUpEvent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsTouched = false
                restartCheckStopTiming()
            }
        }
    }

    fun setReachBottomListener(scrollToBottomListener: ReachBottomListener) {
        mReachBottomListener = scrollToBottomListener
    }

    fun setScrollListener(scrollListener: OnScrollListener) {
        mOnScrollListener = scrollListener
    }

    fun currentState(): Int {
        return mScrollState
    }

    override fun onScrollChanged(horizontalValue: Int, verticalValue: Int, oldHorizontalValue: Int, oldVerticalValue: Int) {
        super.onScrollChanged(horizontalValue, verticalValue, oldHorizontalValue, oldVerticalValue)
        val preScrollState = mScrollState
        if (mIsTouched) {
            mScrollState = STATE_TOUCH_SCROLL
        } else {
            mScrollState = STATE_FLING
            // While the offset keeps changing without a finger down, each change delays the idle
            // check again.
            restartCheckStopTiming()
        }
        if (mScrollState != preScrollState) {
            mOnScrollListener?.onStateChanged(mScrollState, preScrollState)
        }
        mOnScrollListener?.onScrollChanged(this, horizontalValue, verticalValue, oldHorizontalValue, oldVerticalValue, mScrollState)
        // The bottom is reached when the visible bottom equals the content range; for a range of
        // 2000 and a height of 800 that is scrollY 1200. Comparing with mPreLastScrollY stops
        // repeated callbacks at the same offset.
        if (scrollY + height == this.computeVerticalScrollRange() && scrollY != mPreLastScrollY) {
            mReachBottomListener?.onReachBottom(this)
        }
        mPreLastScrollY = scrollY
    }
    interface ReachBottomListener {
        fun onReachBottom(scrollView: ScrollView)
    }


}
