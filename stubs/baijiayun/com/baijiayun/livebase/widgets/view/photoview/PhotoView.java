// Stand-in for BaiJiaYun's com.baijiayun.livebase.widgets.view.photoview.PhotoView: an image view
// (used in layouts and as a Glide target). Zooming is not part of the stand-in.
package com.baijiayun.livebase.widgets.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
