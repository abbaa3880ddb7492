/*
 * Gson parses a schedule day from the day, start and end keys, while isSelected has no annotation
 * and is set here or by callers. Both companion helpers are @JvmStatic, so Java calls them as
 * Day.getDaysList without going through Companion.
 */
package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName

/**
 * A weekday of a batch's schedule: its number (Sunday = 0, as AppConstants.WeekDay), whether the
 * batch meets on it, and its start and end times.
 */
class Day(
    @SerializedName("day")
    var dayNumber: Int = 0,

    @SerializedName("start")
    var dayStartTime: String? = null,

    @SerializedName("end")
    var dayEndTime: String? = null,

    var isSelected: Boolean = false
) {

    companion object {
        /**
         * The seven weekdays from Sunday, each selected or not as asked, with no times.
         */
        @JvmStatic
        fun getDaysList(selected: Boolean): ArrayList<Day> {
            val days = ArrayList<Day>()
            for (dayNumber in 0..6) {
                days.add(Day(dayNumber, isSelected = selected))
            }
            return days
        }

        @JvmStatic
        fun getSelectedDaysCount(days: ArrayList<Day>?): Int {
            // A null list counts as 0; otherwise only days whose isSelected is true are counted.
            return days?.count { it.isSelected } ?: 0
        }
    }
}
