/*
 * Hook the grid screen uses to draw each image; ImageGridActivity always passes isGif as false.
 */
package com.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片选择器显示图片的方式，由应用提供（见 PickerImageLoader）。
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView, Boolean isGif);
}
