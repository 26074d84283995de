package com.calbenix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calbenix.LibApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取、缩放与保存
 */
public class BitmapUtils {

    /**
     * Decodes the file at path, or returns null when it cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes a drawable/mipmap resource scaled to exactly width x height.
     */
    public static Bitmap loadBitmap(int resId, int width, int height) {
        Bitmap src = BitmapFactory.decodeResource(LibApp.instance().getResources(), resId);
        if (src == null) {
            return null;
        }
        return changeBitmapSize(src, width, height);
    }

    /**
     * Scales to exactly width x height; a bitmap already that size is returned as it is.
     */
    public static Bitmap changeBitmapSize(Bitmap src, int width, int height) {
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    public static void save(Bitmap bitmap, File file) throws IOException {
        save(bitmap, file, 100);
    }

    /**
     * Writes PNG when the file name ends with ".png", JPEG at the given quality otherwise. Missing
     * parent folders are created and an existing file is overwritten.
     */
    public static void save(Bitmap bitmap, File file, int quality) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        }
    }
}
