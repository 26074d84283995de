// Stand-in for BaiJiaYun's com.baijiayun.livecore.ppt.PPTView: the live room's document view. No
// document is drawn: it is a plain FrameLayout that keeps its settings, reports its attachment to a
// room and reports taps (a click, at the last touch position).
package com.baijiayun.livecore.ppt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.ppt.listener.SimplePPTStatusListener;

public class PPTView extends FrameLayout {
    /** A tap on the document, with its position in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Lifecycle lifecycle;
    private LiveRoom room;
    private SimplePPTStatusListener statusListener;
    private boolean attachReported;
    private boolean flingEnable;
    private boolean turnPagesAuth;
    private boolean pageViewShown = true;
    private float lastX;
    private float lastY;

    public PPTView(Context context) {
        super(context);
    }

    public void addLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void attachLiveRoom(LiveRoom room) {
        this.room = room;
        reportAttached();
    }

    public void setPPTStatusListener(SimplePPTStatusListener listener) {
        this.statusListener = listener;
        reportAttached();
    }

    public void hidePageView() {
        pageViewShown = false;
    }

    public void setFlingEnable(boolean enable) {
        flingEnable = enable;
    }

    public void setPPTTurnPagesAuth(boolean auth) {
        turnPagesAuth = auth;
    }

    public void setOnViewTapListener(final OnViewTapListener listener) {
        if (listener == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(v -> listener.onViewTap(v, lastX, lastY));
        }
    }

    /** Would map a position onto the current page; with no document there is no page to map. */
    public void getPPTPagePositionInfo(Object info) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    private void reportAttached() {
        if (attachReported || room == null || statusListener == null) return;
        attachReported = true;
        final SimplePPTStatusListener listener = statusListener;
        handler.post(listener::onPPTViewAttached);
    }
}
