/*
 * Shared formatting and sharing helpers sit behind a private constructor. The instance methods are
 * reached through getInstance(), which returns one eagerly created object. The value checks and
 * the main-thread helper are static companion functions. Money and durations are parsed leniently,
 * with unreadable text treated as zero or giving an empty result.
 */
package app.constants

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import app.payment.di.isYes
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Money and name formatting, sharing, and the checks callers make on values that may be unset
 * (null, empty or -1).
 */
class AppUtils private constructor() {

    /** The kinds of video a content item plays, as the server names them. */
    enum class VideoPlayerType(val type: String) {
        YOUTUBE("youtube"),
        YOUTUBE_NEW("youtube_new"),
        YOUTUBE_HTML("youtube_html"),
        YOUTUBE_EXO("youtube_exo"),
        YOUTUBE_LIVE("youtube_live"),
        JW_PLAYER("jw_player"),
        EXO_HOSTED("exo_hosted"),
        AGORA("agora")
    }

    /** Whether a list is read from the server (ONLINE) or from what is kept on the device. */
    enum class NetworkMode(val value: Int) {
        ONLINE(0),
        OFFLINE(1)
    }

    /** An amount as rupees with Indian digit grouping, e.g. "₹1,23,456" or "₹12.50". */
    fun formatCurrency(amount: String?, decimals: Int = 2): String {
        // Null or unreadable text counts as 0.0, so "abc" prints as a zero amount rather than
        // failing.
        val value = amount?.toDoubleOrNull() ?: 0.0
        val format = NumberFormat.getCurrencyInstance(ErrorLogger.getIndiaLocale())
        // Setting both bounds fixes the fraction digits: decimals 0 shows "12.75" with no
        // fraction, and decimals 2 shows "12" as "12.00".
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(value)
    }

    /** An amount with two decimals and no symbol, e.g. "1234.50". */
    fun formatTwoDecimals(amount: String?): String =
        String.format(Locale.ENGLISH, "%.2f", amount?.toDoubleOrNull() ?: 0.0)

    /** Up to two capital letters: the first letters of the first two words of name. */
    fun getInitials(name: String?): String =
        name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.take(2)
            ?.joinToString("") { it.substring(0, 1).uppercase(Locale.getDefault()) } ?: ""

    /** An ISO-8601 duration such as "PT1H2M3S" as "1:02:03" ("2:03" under an hour). */
    fun formatIsoDuration(duration: String?): String {
        // Every part is optional, so "PT45S" and even a bare "P" match; text that does not start
        // with P, null included, fails the match and yields an empty string.
        val match = Regex("P(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matchEntire(duration ?: "") ?: return ""
        val (days, hours, minutes, seconds) = match.destructured
        // Days fold into hours: "P1DT2H" gives 26 hours and prints "26:00:00", while "PT45S" has
        // no hours and prints "0:45".
        val totalHours = (days.toIntOrNull() ?: 0) * 24 + (hours.toIntOrNull() ?: 0)
        val m = minutes.toIntOrNull() ?: 0
        val s = seconds.toIntOrNull() ?: 0
        return if (totalHours > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", totalHours, m, s)
        else String.format(Locale.ENGLISH, "%d:%02d", m, s)
    }

    fun shareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens WhatsApp with the text; the share sheet when WhatsApp is not installed. */
    fun shareViaWhatsApp(text: String?, context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Restricting the intent to one package makes resolveActivity return null when that app is
        // not installed, which sends the text to the system share sheet instead.
        intent.setPackage("com.whatsapp")
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        else shareText(context, text)
    }

    /** The signed-in tutor's id; -1 when the user is not a tutor. */
    fun getCurrentTutorId(context: Context): Int {
        val dataManager = co.valmera.app.ValmeraApplication.getInstance().dataManager
        // Compares getVersionCode() with the tutor role value and, on a match, returns
        // getCachedCount2().
        return if (dataManager.getVersionCode() == AppConstants.UserRole.TUTOR.value) dataManager.getCachedCount2() else -1
    }

    /** An HLS stream as a media source for the player. */
    fun createHlsSource(context: Context, url: String?): MediaSource =
        HlsMediaSource.Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.parse(url ?: "")))

    companion object {
        // The object is created with the class, so getInstance() never returns null and needs no
        // locking.
        private val INSTANCE = AppUtils()

        // This flag is process-wide: compareAndSet in shouldQueryHistory lets exactly one caller,
        // across threads, see true, and every later call sees false until the process restarts.
        private val historyQueried = AtomicBoolean(false)

        @JvmStatic
        fun getInstance(): AppUtils = INSTANCE

        /** A value is valid when it is set: not null, not -1, not empty. */
        @JvmStatic
        fun isValid(value: Int?): Boolean = value != null && value != -1

        @JvmStatic
        fun isValid(value: Long?): Boolean = value != null && value != -1L

        // The text "-1" is treated as unset, matching the Int and Long overloads.
        @JvmStatic
        fun isValid(value: String?): Boolean = !value.isNullOrEmpty() && value != "-1"

        @JvmStatic
        fun isTrue(value: Int?): Boolean = value.isYes()

        @JvmStatic
        fun toBoolean(value: Int?): Boolean = value.isYes()

        // hasText also rejects whitespace-only text, which isNotEmpty below accepts.
        @JvmStatic
        fun hasText(value: String?): Boolean = !value.isNullOrBlank()

        @JvmStatic
        fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

        @JvmStatic
        fun runOnMainThread(block: () -> Unit) {
            // Runs the block immediately when already on the main thread; otherwise the block is
            // posted and runs later, so the caller cannot assume it has run when this returns.
            if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
        }

        /** The purchase history is read once a process; later syncs read the current purchases. */
        @JvmStatic
        fun shouldQueryHistory(): Boolean = historyQueried.compareAndSet(false, true)

        @JvmStatic
        fun logPurchases(purchases: Map<*, *>?, productDetails: Map<*, *>?) {
            // Null purchases log nothing; each purchase is paired with the product detail under
            // the same key, or with null when there is none.
            purchases?.forEach { (key, purchase) ->
                AppLogger.d("AppUtils", "purchase $key: $purchase, product: ${productDetails?.get(key)}")
            }
        }
    }
}
