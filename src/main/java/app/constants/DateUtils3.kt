/*
 * Converts dates between text, Date, Calendar and epoch milliseconds, always through formatter.
 * formatter builds a new SimpleDateFormat per call, either in the device's zone and locale or in
 * UTC with Locale.US. The zone chosen on each side decides whether a conversion moves the clock.
 * The text-to-text methods all return an empty string for empty input or a ParseException, and
 * getFormattedDate turns that into null. The Calendar methods fall back to the current time
 * instead.
 */
package app.constants

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time text: the app's display patterns, and conversions between the server's UTC
 * timestamps and the device's time zone. A value that cannot be parsed gives back an empty
 * string (or null where the caller falls back itself).
 */
object DateUtils3 {

    /**
     * Mutable and shared through the JVM field, so assigning it changes the pattern for every
     * later reader in the process.
     */
    @JvmField
    var dateFormat = "dd MMM yyyy"

    @JvmField
    var timeFormat = "hh:mm a"

    const val fullDateFormat = "dd MMMM yyyy"

    const val DATE_FORMAT = "dd MMM, yyyy"

    const val TIME_FORMAT = "hh:mm a"

    const val DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"

    const val STANDARD_DATE_FORMAT = "yyyy-MM-dd"

    const val STANDARD_TIME_FORMAT = "HH:mm:ss"

    const val DISPLAY_DATE_FORMAT = "dd MMM yyyy"

    const val DEFAULT_DATE_FORMAT = "dd/MM/yyyy"

    /** The pattern of the server's timestamps, read in UTC. */
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Because each call builds a new formatter, no SimpleDateFormat instance, which is not
     * thread-safe, is shared. The UTC side reads and writes month and AM/PM words in English,
     * whatever the device language. These formatters stay lenient, so an out-of-range field rolls
     * over: 25:00 reads as 01:00 of the next day. parse(String) also reads a leading match and
     * ignores any text after it.
     */
    private fun formatter(pattern: String, utc: Boolean = false): SimpleDateFormat =
        SimpleDateFormat(pattern, if (utc) Locale.US else Locale.getDefault()).apply {
            if (utc) timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * parseGmtToLocal writes this plain 24-hour pattern and reformatDateTime reads it, so the
     * output of the first is valid input to the second.
     */
    @JvmStatic
    fun getDefaultDateTimePattern(): String = "yyyy-MM-dd HH:mm:ss"

    /** Epoch milliseconds in the device's zone, or null without a value. */
    @JvmStatic
    fun formatMillis(millis: Long?, pattern: String): String? =
        millis?.let { formatter(pattern).format(Date(it)) }

    /** Epoch milliseconds in the device's zone; empty without a value. */
    @JvmStatic
    fun formatEpoch(millis: Long?, pattern: String?): String = pattern?.let { formatMillis(millis, it) } ?: ""

    /**
     * Gives null for null millis, where formatDateTime below gives an empty string.
     */
    @JvmStatic
    fun formatMillisAsDateTime(millis: Long?): String? = formatMillis(millis, DATE_TIME_FORMAT)

    @JvmStatic
    fun formatDateTime(millis: Long?): String = formatEpoch(millis, DATE_TIME_FORMAT)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = date?.let { formatter(pattern).format(it) } ?: ""

    /**
     * Reads a timestamp given in UTC with inputPattern and writes it in the device's zone with
     * outputPattern.
     */
    @JvmStatic
    fun convertTimeZoneFormat(value: String?, inputPattern: String, outputPattern: String): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            // The value is parsed in UTC and written in the device zone, so at UTC+05:30 a value
            // reading 10:00 comes out as 15:30. With SERVER_PATTERN the 'Z' is only a quoted
            // literal, so UTC comes from the formatter's zone, not from the text. The !! never
            // fires, because parse(String) throws ParseException rather than returning null.
            formatter(outputPattern).format(formatter(inputPattern, true).parse(value)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /** Rewrites a date text from one pattern to another, with no change of zone. */
    @JvmStatic
    fun convertDateFormat(value: String?, inputPattern: String, outputPattern: String): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            // Both sides use the device zone, so the clock time is kept and only the layout
            // changes.
            formatter(outputPattern).format(formatter(inputPattern).parse(value)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /** Like convertTimeZoneFormat, but null when the value is missing or unreadable. */
    @JvmStatic
    fun getFormattedDate(value: String?, inputPattern: String, outputPattern: String): String? =
        convertTimeZoneFormat(value, inputPattern, outputPattern).ifEmpty { null }

    /** A UTC timestamp as text in the device's zone, in getDefaultDateTimePattern. */
    @JvmStatic
    fun parseGmtToLocal(value: String?, inputPattern: String): String =
        convertTimeZoneFormat(value, inputPattern, getDefaultDateTimePattern())

    /** A date text read in the device's zone; the current time when it cannot be read. */
    @JvmStatic
    fun parseToCalendar(value: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        if (!value.isNullOrEmpty()) {
            try {
                formatter(pattern).parse(value)?.let { calendar.time = it }
            } catch (e: ParseException) {
                AppLogger.e("DateUtils3", e.message)
            }
        }
        return calendar
    }

    /** A UTC timestamp as a Calendar in the device's zone. */
    @JvmStatic
    fun parseGmtCalendar(value: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        if (!value.isNullOrEmpty()) {
            try {
                // The Calendar holds the instant parsed in UTC and reports its fields in the
                // device zone.
                formatter(pattern, true).parse(value)?.let { calendar.time = it }
            } catch (e: ParseException) {
                AppLogger.e("DateUtils3", e.message)
            }
        }
        return calendar
    }

    /** A device-zone date time in getDefaultDateTimePattern rewritten with pattern. */
    @JvmStatic
    fun reformatDateTime(value: String?, pattern: String): String =
        convertDateFormat(value, getDefaultDateTimePattern(), pattern)

    /** Epoch milliseconds as the server's UTC timestamp; with endOfDay, at 23:59:59.999 of that day. */
    @JvmStatic
    fun formatIsoDate(millis: Long?, endOfDay: Boolean): String {
        val calendar = Calendar.getInstance()
        // A null millis leaves the calendar at the current time.
        if (millis != null) calendar.timeInMillis = millis
        if (endOfDay) {
            // The end of day is set in the device zone before the value is written in UTC. At
            // UTC+05:30 it is written as 18:29:59.999Z of the same date.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
        }
        return formatter(SERVER_PATTERN, true).format(calendar.time)
    }

    /** The reverse of convertTimeZoneFormat: a device-zone date text written in UTC. */
    @JvmStatic
    fun convertFormatToGmt(value: String?, inputPattern: String, outputPattern: String): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            // Parsed in the device zone and written in UTC, so at UTC+05:30 a value reading 15:30
            // comes out as 10:00.
            formatter(outputPattern, true).format(formatter(inputPattern).parse(value)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /** The Calendar.DAY_OF_WEEK of a date text (1 for Sunday); -1 when it cannot be read. */
    @JvmStatic
    fun getDayIndexOfDate(value: String?, pattern: String): Int {
        if (value.isNullOrEmpty()) return -1
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = formatter(pattern).parse(value)!!
            // Uses Calendar's numbering, from Sunday 1 through Saturday 7.
            calendar.get(Calendar.DAY_OF_WEEK)
        } catch (e: ParseException) {
            -1
        }
    }

    /** Seconds since midnight of a time text such as "14:30", "14:30:00" or "02:30 PM"; null if unreadable. */
    @JvmStatic
    fun timeToSeconds(time: String?): Int? {
        if (time.isNullOrEmpty()) return null
        // The patterns are tried in this order with strict parsing. "14:30:00" matches the first.
        // "02:30 PM" fails the first at the space and matches TIME_FORMAT. "14:30" fails both,
        // lacking seconds and then with hour 14 outside hh's 1 to 12, and matches "HH:mm".
        for (pattern in arrayOf(STANDARD_TIME_FORMAT, TIME_FORMAT, "HH:mm")) {
            try {
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(time)!!
                // The parser and the Calendar both use the default zone, so the hour read back is
                // the one parsed. "02:30 PM" gives 14 * 3600 + 30 * 60 = 52200.
                return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
