// Stand-in for BaiJiaYun's com.baijiayun.videoplayer.widget.BJYPlayerView: the view a video plays
// in. No video is rendered: it is a FrameLayout that keeps its render type and holds the render
// view, a TextureView as in the SDK, whose frame (getBitmap, the app's screenshot) is plain black.
package com.baijiayun.videoplayer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class BJYPlayerView extends FrameLayout {
    private int renderType;

    public BJYPlayerView(Context context) {
        this(context, null);
    }

    public BJYPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJYPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(new Frame(context));
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    /** The render view: no media, so its current frame is a black picture of its size. */
    static class Frame extends TextureView {
        Frame(Context context) {
            super(context);
        }

        @Override
        public Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            return frame;
        }
    }
}
