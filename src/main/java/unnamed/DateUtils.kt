package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text for the screens.
 */
object DateUtils {

    /**
     * A creation time as "yyyy-MM-dd HH:mm". Milliseconds since 1970 (a number, or digits in
     * text) are formatted; any other text is shown as it is; null gives "".
     */
    @JvmStatic
    fun formatDate(time: Any?): String {
        val millis = when (time) {
            null -> return ""
            is Number -> time.toLong()
            else -> time.toString().trim().toLongOrNull() ?: return time.toString()
        }
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
    }
}
