package com.calbenix.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.calbenix.LibApp
import com.calbenix.uri.Host
import java.io.File
import java.io.FileOutputStream

/**
 * 图片地址、压缩与保存
 */
object ImageUtils {

    /**
     * Server image paths are relative to the static image host; full URLs (containing "http")
     * pass unchanged. Null or blank gives "".
     */
    fun formatImageUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val path = url.trim()
        if (path.contains("http")) return path
        return Host.HOST_STA_IMAGE.trimEnd('/') + "/" + path.trimStart('/')
    }

    /**
     * Decodes the image at path scaled down, keeping its ratio, to fit inside maxWidth x
     * maxHeight. A smaller image is not enlarged. Null when the file cannot be decoded.
     */
    fun zipBitmapFile(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** Writes the bitmap as JPEG (quality 90) to folder/fileName, creating the folder. */
    fun bitmapToFile(bitmap: Bitmap?, folder: String, fileName: String): File {
        val dir = File(folder)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)
        if (bitmap != null) {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } else if (file.exists()) {
            file.delete()
        }
        return file
    }

    /**
     * A copy of the image at path fitted into 1000x1000, written beside it as "<name>_zip.jpg".
     */
    fun zipBitmap(path: String): File {
        val source = File(path)
        val name = source.name.substringBeforeLast('.')
        val folder = source.parent ?: LibApp.instance().cacheDir.absolutePath
        return bitmapToFile(zipBitmapFile(path, 1000, 1000), folder, "${name}_zip.jpg")
    }

    /**
     * Draws what the view shows and adds it to the photo album as "<name>_<time>.jpg".
     */
    fun saveBitmapToFile(view: View, name: String) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val fileName = "${name}_${System.currentTimeMillis()}.jpg"
        val app = LibApp.instance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            app.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = bitmapToFile(bitmap, dir.absolutePath, fileName)
            FileUtils.refreshPhoto(file.absolutePath)
        }
    }
}
