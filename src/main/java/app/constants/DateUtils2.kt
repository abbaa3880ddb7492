/*
 * Stateless text helpers shared by the screens, many of them delegating to DateUtils3. Each date
 * method builds its own SimpleDateFormat, so no formatter is shared between threads, and each
 * picks a zone: the device's, UTC or Asia/Kolkata. What unreadable input yields differs by method
 * (null, the epoch, the current time or the input itself), so callers must check which one they
 * get. All durations go through durationSeconds.
 */
package app.constants

import android.content.Context
import android.net.Uri
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.Selectable
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Small text helpers the screens share: dates and durations, id lists as request parameters,
 * fee totals, search matching and video ids.
 */
object DateUtils2 {

    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /* ---------- Dates ---------- */

    @JvmStatic
    fun formatMillis(millis: Long?, pattern: String): String? = DateUtils3.formatMillis(millis, pattern)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = DateUtils3.formatDate(date, pattern)

    @JvmStatic
    fun formatDate(millis: Long?, pattern: String): String = DateUtils3.formatEpoch(millis, pattern)

    /** A date text read in the device's zone, or null when it cannot be read. */
    @JvmStatic
    fun parseDate(value: String?, pattern: String): Date? {
        // Null or empty text returns null without building a formatter, and text that does not
        // match pattern also returns null through the caught ParseException.
        if (value.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /** A server UTC timestamp as a Date; the epoch when it cannot be read. */
    @JvmStatic
    fun stringToDate(value: String?, pattern: String): Date {
        // Null, empty and unreadable text all return Date(0), so a caller cannot tell a failed
        // parse from the epoch itself.
        if (value.isNullOrEmpty()) return Date(0)
        return try {
            // UTC is set so the text is read as server time regardless of the device's zone.
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value) ?: Date(0)
        } catch (e: ParseException) {
            Date(0)
        }
    }

    @JvmStatic
    fun convertDateFormat(value: String?, pattern: String): Date? = stringToDate(value, pattern)

    /** A device-zone Date written as UTC text in pattern. */
    @JvmStatic
    fun convertTimeZoneFormat(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it) }

    @JvmStatic
    fun getCalendar(value: String?, pattern: String): Calendar = DateUtils3.parseToCalendar(value, pattern)

    /** A date text in India Standard Time as a Date; now when it cannot be read. */
    @JvmStatic
    fun getDateInstanceFromIstString(value: String?, pattern: String): Date {
        if (value.isNullOrEmpty()) return Date()
        return try {
            // The zone is fixed to India Standard Time, so the same text gives the same instant on
            // any device; the fallback here is the current time, unlike stringToDate's epoch.
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("Asia/Kolkata") }.parse(value) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /** The first pattern-length part of a date text (e.g. the date of a date time), parsed back. */
    @JvmStatic
    fun getFormattedDate(value: String?, pattern: String): String? =
        parseDate(value, pattern)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    /**
     * A new formatter per call, pinned to UTC, keeps the text independent of the device's zone.
     */
    @JvmStatic
    fun getCurrentTimeInUtc(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /** Now plus (future) or minus days, in epoch milliseconds. */
    @JvmStatic
    fun getMillisForDays(days: Int, future: Boolean): Long {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls over months and years and keeps the current time of day;
        // days 3 with future false gives three days before now.
        calendar.add(Calendar.DAY_OF_YEAR, if (future) days else -days)
        return calendar.timeInMillis
    }

    /** "HH:mm:ss" or "HH:mm" of the server as the display time, e.g. "02:30 PM". */
    @JvmStatic
    fun formatTime(time: String?): String {
        // The seconds form is tried first, since "14:30" fails "HH:mm:ss" and falls through to
        // "HH:mm". Text that neither pattern reads is returned as it came, and null becomes empty.
        val date = parseDate(time, "HH:mm:ss") ?: parseDate(time, "HH:mm") ?: return time ?: ""
        return SimpleDateFormat(DateUtils3.timeFormat, Locale.getDefault()).format(date)
    }

    /** The short name of a Calendar.DAY_OF_WEEK day (1 for Sunday). */
    @JvmStatic
    fun getDayName(context: Context, day: Int?): String {
        val calendar = Calendar.getInstance()
        // A null or out-of-range day leaves today's weekday, and 1 gives Sunday's short name in
        // the configuration's locale.
        if (day != null && day in 1..7) calendar.set(Calendar.DAY_OF_WEEK, day)
        return SimpleDateFormat("EEE", context.resources.configuration.locale ?: Locale.getDefault()).format(calendar.time)
    }

    /** How long until time today, as "1h 20m" or "20m"; empty when it has passed. */
    @JvmStatic
    fun getTimeLeft(context: Context, time: String?, pattern: String): String {
        val parsed = parseDate(time, pattern) ?: return ""
        val target = Calendar.getInstance()
        // Only the time of day is taken from the parsed value and copied onto today's calendar.
        val at = Calendar.getInstance().apply { this.time = parsed }
        target.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY))
        target.set(Calendar.MINUTE, at.get(Calendar.MINUTE))
        target.set(Calendar.SECOND, at.get(Calendar.SECOND))
        val left = target.timeInMillis - System.currentTimeMillis()
        // A time already past today returns empty; it does not roll over to tomorrow.
        if (left <= 0) return ""
        val hours = TimeUnit.MILLISECONDS.toHours(left)
        // For example, now 13:10:00 and time 14:30:00 leave 80 minutes, so hours 1 and minutes 80
        // % 60 = 20 give "1h 20m". Under a minute left gives "0m".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /* ---------- Durations ---------- */

    @JvmStatic
    fun padZero(value: String?): String = (value ?: "").padStart(2, '0')

    /** Seconds of an "HH:mm:ss" duration; 0 when it cannot be read. */
    private fun durationSeconds(duration: String?): Long {
        // Parts fold as base-60 digits: "1:05:03" gives (1*60+5)*60+3 = 3903, and "5:03" gives
        // 303. Parts that are not numbers are dropped, so the rest shift to smaller units, and
        // null gives 0.
        val parts = duration?.split(":")?.mapNotNull { it.trim().toLongOrNull() } ?: return 0
        return parts.fold(0L) { total, part -> total * 60 + part }
    }

    /**
     * Integer division drops the leftover seconds, so 3903 seconds gives 65.
     */
    @JvmStatic
    fun toMinutes(duration: String?): Long = durationSeconds(duration) / 60

    @JvmStatic
    fun toSeconds(duration: String?): Long = durationSeconds(duration)

    /** An "HH:mm:ss" duration as "1h 5m 3s", leaving out the zero parts. */
    @JvmStatic
    @JvmOverloads
    fun formatDuration(duration: String?, context: Context? = null): String {
        val seconds = durationSeconds(duration)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return buildString {
            if (h > 0) append("${h}h ")
            if (m > 0) append("${m}m ")
            // 3903 seconds gives "1h 5m 3s" and 3600 gives "1h"; the isEmpty() check makes a zero
            // duration print "0s" instead of nothing.
            if (s > 0 || isEmpty()) append("${s}s")
        }.trim()
    }

    /** Milliseconds as "m:ss" (unit 1) or "h:mm:ss" (other units). */
    @JvmStatic
    fun getMillisToMinuteSeconds(millis: Long, unit: Int): String {
        val seconds = millis / 1000
        // With unit 1 the minutes are not capped at 59: 3725000 ms gives "62:05", while other
        // units give "1:02:05".
        return if (unit == 1) String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
        else String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /* ---------- Id lists and tags ---------- */

    /** Ids joined with commas, as the API takes them; null for no ids. Of tags, the selected ones' ids. */
    @JvmStatic
    fun joinIds(ids: Collection<*>?): String? {
        // NameId items are kept only when selected and are replaced by their id, while anything
        // else passes through as is, so [3, 7] gives "3,7".
        val values = ids?.filter { it !is NameId || it.isSelected }?.map { if (it is NameId) it.id else it }
        // Returns null rather than a blank string when nothing is left, including when every tag
        // is deselected.
        return if (values.isNullOrEmpty()) null else values.joinToString(",")
    }

    /** Tag names joined with ", "; a tag is its name when it has one. */
    @JvmStatic
    fun joinTags(tags: Collection<*>?): String =
        tags?.joinToString(", ") { tag ->
            when (tag) {
                is Selectable -> tag.getItemName() ?: ""
                else -> tag?.toString() ?: ""
            }
        } ?: ""

    /* ---------- Counts ---------- */

    @JvmStatic
    fun formatCount(count: Number?): String = (count?.toLong() ?: 0L).toString()

    @JvmStatic
    fun formatCount(count: Long): String = count.toString()

    /**
     * getQuantityString picks the plural form from count and also formats count into the text.
     */
    @JvmStatic
    fun getBatchCountText(context: Context, count: Int): String =
        context.resources.getQuantityString(R.plurals.x_batch, count, count)

    @JvmStatic
    fun getCoursesCountText(context: Context, count: Int): String =
        context.resources.getQuantityString(R.plurals.x_course, count, count)

    /* ---------- Fees ---------- */

    /**
     * The amount a student pays: the discounted amount, plus the tax at taxValue percent when fees
     * exclude tax.
     */
    @JvmStatic
    fun calculateTotalAmount(discountedAmount: String?, taxType: Int?, taxValue: String?): Double {
        val amount = discountedAmount?.toDoubleOrNull() ?: 0.0
        val tax = taxValue?.toDoubleOrNull() ?: 0.0
        // Tax is added only in the fees-excluding-tax mode: amount 1000 with tax 18 gives 1000 +
        // 1000*18/100 = 1180, and any other mode returns 1000. An unreadable amount or tax counts
        // as 0.
        return if (taxType == AppConstants.TaxMode.FEES_EXCLUDING_TAX.value) amount + amount * tax / 100.0 else amount
    }

    /** The same total for amounts that come as numbers, as fee transactions carry them. */
    @JvmStatic
    fun calculateTotalAmount(discountedAmount: Double?, taxType: Int?, taxValue: Double?): Double =
        calculateTotalAmount(discountedAmount?.toString(), taxType, taxValue?.toString())

    /* ---------- Text ---------- */

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isTextNotEmpty(value: String?): Boolean = !value.isNullOrBlank()

    /** True when text contains the query, ignoring case. */
    @JvmStatic
    fun matchesQuery(text: String?, query: String?): Boolean =
        text != null && query != null && text.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))

    /**
     * isLetterOrDigit accepts Unicode letters and digits, not only ASCII, and empty or null gives
     * false.
     */
    @JvmStatic
    fun isAlphaNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isLetterOrDigit() }

    /** A batch code as typed: upper case, letters and digits only. */
    @JvmStatic
    fun toBatchCode(value: String?): String = value?.filter { it.isLetterOrDigit() }?.uppercase(Locale.getDefault()) ?: ""

    /** url with part inserted at index (clamped to the url). */
    @JvmStatic
    fun insertAt(url: String, part: String, index: Int): String {
        // Clamping makes a negative index insert at the start and a too-large one append: index 99
        // on a 10-character url adds part at the end.
        val at = index.coerceIn(0, url.length)
        return url.substring(0, at) + part + url.substring(at)
    }

    /* ---------- Videos ---------- */

    /** The YouTube video id of a watch, short or embed link; the text itself when none is found. */
    @JvmStatic
    fun extractVideoId(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        // A v query parameter wins over the path, as in watch links.
        uri.getQueryParameter("v")?.let { return it }
        // Text without a host, such as a bare video id, is returned as it came.
        val host = uri.host ?: return url
        // Any host containing "youtu" counts, and the last path segment is taken, which is the id
        // for both short links and /embed/ links.
        return if (host.contains("youtu")) uri.lastPathSegment ?: url else url
    }

    /* ---------- Uploads ---------- */

    /** The body that asks the server for count upload URLs for files of this extension. */
    @JvmStatic
    fun createUploadParams(extension: String?, count: Int, isPublic: Boolean): JsonObject {
        val params = JsonObject()
        // Gson stores a null extension as JSON null rather than leaving the property out.
        params.addProperty("extension", extension)
        params.addProperty("count", count)
        params.addProperty("isPublic", isPublic)
        return params
    }

}
