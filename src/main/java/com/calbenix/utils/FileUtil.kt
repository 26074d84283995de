package com.calbenix.utils

import android.webkit.MimeTypeMap
import java.io.File

/**
 * 文件夹删除、大小统计与 MIME 类型
 */
object FileUtil {

    /** Deletes the file or folder at path with everything in it; a missing path is ignored. */
    fun deleteDir(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).deleteRecursively()
    }

    /** Total bytes of all files under the folder; a missing folder counts 0, a file its length. */
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** MIME type from the file extension, or a generic stream type when it is unknown. */
    fun getMimeType(file: File): String {
        val extension = file.name.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
