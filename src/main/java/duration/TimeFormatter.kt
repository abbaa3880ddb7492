/*
 * Turns a duration into clock-style text: minutes:seconds, or hours:minutes:seconds from one hour
 * up.
 */
package duration

import android.annotation.SuppressLint

object TimeFormatter {
    /** The same text for a duration given in milliseconds. */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatDuration(millis / 1000f)

    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatDuration(duration: Float): String {
        val secondsPerMinute = 60
        // Fractions are truncated. For example, 3725.9 seconds gives 62 minutes and 5 seconds, so
        // the result is 1:02:05, while 125 seconds gives 2:05.
        val minutes = (duration / secondsPerMinute).toInt()
        val seconds = (duration % secondsPerMinute).toInt()

        return if (minutes >= 60) {
            val hours = minutes / 60
            val remainingMinutes = minutes % 60
            String.format("%d:%02d:%02d", hours, remainingMinutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
    }
}
