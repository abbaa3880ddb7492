/*
 * Parses a timestamp with a fixed pattern into a ZonedDateTime on API 26 and up, and returns null
 * below that.
 */
package leaderboard

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The Z letter expects a numeric offset such as +0530. Text that does not match makes
            // parse throw DateTimeParseException.
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            return ZonedDateTime.parse(isoDate, dtf)
        }
        return null
    }
}
