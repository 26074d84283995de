/*
 * Single-method callback that draws the image for a path into an ImageView.
 */
package com.imagepicker.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 视频选择页显示视频封面的方式，由使用方提供。
 */
public interface VideoLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
