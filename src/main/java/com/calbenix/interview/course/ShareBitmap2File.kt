/*
 * Inserts a gallery row through MediaStore, streams the bitmap into it as PNG at quality 100, and
 * turns the outcome into a URI string or null; a row whose write fails is deleted before the
 * failure is reported.
 */
package com.calbenix.interview.course

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.calbenix.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves a share picture into the gallery (Pictures/SchoolApp, PNG).
 */
class ShareBitmap2File {

    /**
     * Writes bitmap to the gallery and returns its address, or null when it could not be saved.
     * Unless isShare, the user is told whether it worked.
     */
    fun saveImage(activity: Activity, bitmap: Bitmap, isShare: Boolean): String? {
        val now = System.currentTimeMillis()
        // The name pattern has one-second resolution, so two saves within the same second get the
        // same display name.
        val name = "school_${SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(Date(now))}.png"
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SchoolApp")
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
        val resolver = activity.contentResolver
        val uri = try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { insertUri ->
                val written = resolver.openOutputStream(insertUri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
                // written is false both when no output stream could be opened and when compress
                // reports failure.
                if (!written) {
                    resolver.delete(insertUri, null, null)
                    throw IllegalStateException("could not write $insertUri")
                }
            }
        } catch (e: Exception) {
            // Any exception, including the one thrown above, gives a null uri instead of
            // propagating; a null insert also ends as null without throwing.
            e.printStackTrace()
            null
        }
        if (!isShare) {
            // With isShare no toast is shown, so the caller must handle a null return itself.
            ToastUtils.showToast(if (uri != null) "图片已保存到相册" else "图片保存失败")
        }
        return uri?.toString()
    }
}
