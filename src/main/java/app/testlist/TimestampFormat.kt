/*
 * Converts timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' to display text through
 * DateUtils3; a null input gives null.
 */
package app.testlist

import android.content.Context
import app.constants.DateUtils3
import co.edvin.yaakj.R

internal fun formatFullDateTime(dateTime: String?, context: Context) = dateTime?.run {
    // Formats the date and time parts separately, then joins them with the
    // comma_separated_full_date_time string.
    String.format(
        context.getString(R.string.comma_separated_full_date_time),
        DateUtils3.convertTimeZoneFormat(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat),
        DateUtils3.convertTimeZoneFormat(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.timeFormat)
    )
}
/**
 * Returns only the date part.
 */
internal fun formatDateTimeIso(dateTime: String?, context: Context) =
    dateTime?.run { DateUtils3.convertTimeZoneFormat(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat) }


internal fun formatFullDateTimeWithZone(dateTime: String?, context: Context) = dateTime?.run {
    // Same steps and output as formatFullDateTime.
    String.format(
        context.getString(R.string.comma_separated_full_date_time),
        DateUtils3.convertTimeZoneFormat(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat),
        DateUtils3.convertTimeZoneFormat(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.timeFormat)
    )
}
