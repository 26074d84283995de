// Stand-in for BaiJiaYun's com.baijiayun.playback.ppt.PPTView: a playback's document view. No
// document is drawn: it is a plain FrameLayout that keeps its room and reports taps (a click, at the
// last touch position).
package com.baijiayun.playback.ppt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.playback.PBRoom;

public class PPTView extends FrameLayout {
    /** A tap on the document, with its position in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private PBRoom room;
    private float lastX;
    private float lastY;

    public PPTView(Context context) {
        super(context);
    }

    public void attachRoom(PBRoom room) {
        this.room = room;
    }

    public void setOnViewTapListener(final OnViewTapListener listener) {
        if (listener == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(v -> listener.onViewTap(v, lastX, lastY));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }
}
