// Stand-in for BaiJiaYun's com.baijiayun.livebase.widgets.view.photoview.PhotoView: an image view
// (used in layouts and as a Glide target). It zooms as the served PhotoView library's view does.
package com.baijiayun.livebase.widgets.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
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
