package com.calbenix.store

import com.calbenix.LibApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Objects kept between runs: each key is one file under the app's cache folder "CacheUtils",
 * holding the Java-serialized value.
 */
class CacheUtils private constructor(private val dir: File) {

    companion object {
        @JvmStatic
        fun get(): CacheUtils {
            val dir = File(LibApp.instance().cacheDir, "CacheUtils")
            if (!dir.exists()) dir.mkdirs()
            return CacheUtils(dir)
        }
    }

    private fun file(key: String) = File(dir, key.hashCode().toString())

    /** Replaces what was stored under key; the value must be Serializable. A failed write leaves no file. */
    fun put(key: String, value: Any?) {
        val f = file(key)
        try {
            FileOutputStream(f).use { fos -> ObjectOutputStream(fos).use { it.writeObject(value) } }
        } catch (e: Exception) {
            e.printStackTrace()
            f.delete()
        }
    }

    /** The stored object, or null when nothing (readable) is stored under key. */
    fun getAsObject(key: String): Any? {
        val f = file(key)
        if (!f.exists()) return null
        return try {
            FileInputStream(f).use { fis -> ObjectInputStream(fis).use { it.readObject() } }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The stored object if it is a clazz, else null. */
    fun <T> getAsEntity(key: String, clazz: Class<T>): T? {
        val o = getAsObject(key)
        return if (clazz.isInstance(o)) clazz.cast(o) else null
    }

    fun remove(key: String): Boolean = file(key).delete()
}
