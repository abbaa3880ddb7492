/*
 * A plain holder for one day of the picker, not read by Gson; callers without month text use the
 * shorter constructor.
 */
package co.valmera.app.data.model.calendarview

/**
 * One day of the horizontal day picker: the weekday text, the day of the month, the date as
 * yyyy-MM-dd, the month text and whether attendance is already marked on it.
 */
class VerticalDayModelSelected(
    var dayText: String?,
    var dateNumber: Int,
    var date: String?,
    var monthText: String?,
    var isAlreadyMarked: Boolean
) {
    /**
     * Passes null as monthText.
     */
    constructor(dayText: String?, dateNumber: Int, date: String?, isAlreadyMarked: Boolean) :
            this(dayText, dateNumber, date, null, isAlreadyMarked)
}
