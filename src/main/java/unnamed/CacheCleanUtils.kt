package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Clearing the app's cached files (settings screen "clear cache").
 */
object CacheCleanUtils {

    /**
     * Deletes everything in the internal cache folder and, when external storage is mounted, in
     * the external cache folder. True when all of it could be deleted.
     */
    @JvmStatic
    fun clearAllCache(context: Context): Boolean {
        var ok = deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            ok = deleteContents(context.externalCacheDir) && ok
        }
        return ok
    }

    private fun deleteContents(dir: File?): Boolean {
        if (dir == null || !dir.isDirectory) return true
        var ok = true
        for (child in dir.listFiles().orEmpty()) {
            ok = child.deleteRecursively() && ok
        }
        return ok
    }
}
