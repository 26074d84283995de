package com.calbenix.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片旋转
 */
public class PhotoUtils {

    /**
     * Rotates clockwise by degree. A multiple of 360 returns the source bitmap itself.
     */
    public static Bitmap rotateImageView(int degree, Bitmap bitmap) {
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
