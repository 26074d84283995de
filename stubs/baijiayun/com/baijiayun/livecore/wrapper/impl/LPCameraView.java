// Stand-in for BaiJiaYun's com.baijiayun.livecore.wrapper.impl.LPCameraView: the view this device's
// camera preview is shown in. The app treats it as an LPVideoView (casts and passes it as one), so
// it is one; no camera image is drawn.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;

public class LPCameraView extends LPVideoView {
    public LPCameraView(Context context) {
        super(context);
    }

    public LPCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
