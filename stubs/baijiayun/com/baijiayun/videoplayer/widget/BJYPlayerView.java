// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.widget.BJYPlayerView: the view a video plays
// in. No video is rendered: it is a plain FrameLayout that keeps its render type.
package com.baijiayun.videoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BJYPlayerView extends FrameLayout {
    private int renderType;

    public BJYPlayerView(Context context) {
        super(context);
    }

    public BJYPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BJYPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }
}
