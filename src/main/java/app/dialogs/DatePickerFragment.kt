/*
 * The setters only store values in fields, so they must be called before the dialog is shown, and
 * onCreateDialog reads them when it builds the DatePickerDialog. A year of -1 marks that no date
 * was set. None of these fields is saved in a Bundle, so a recreated fragment falls back to today
 * with no limits, no title and no listener.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.callback.TimeCallback
import java.util.Calendar
import javax.inject.Inject

/**
 * The system date picker as a dialog fragment: opens on the date set with setDate (today
 * otherwise), offers only the days between the min and max dates when they are set, and reports
 * the chosen year, month (0-based) and day to its listener.
 */
class DatePickerFragment @Inject constructor() : DialogFragment() {

    /**
     * -1 means unset; any year of 0 or more is used as given.
     */
    private var year = -1
    private var month = 0
    private var day = 1
    private var minDate: Long? = null
    private var maxDate: Long? = null
    private var title: String? = null
    private var listener: TimeCallback? = null

    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    fun setMinDate(minDate: Long) {
        this.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        this.maxDate = maxDate
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setListener(listener: TimeCallback?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the year is checked, so a set month or day is replaced by today's too when the year
        // was never set.
        if (year < 0) {
            val today = Calendar.getInstance()
            setDate(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
        }
        // The listener gets the picker's values unchanged, with the month counted from 0, as
        // Calendar counts it.
        val dialog = DatePickerDialog(requireContext(), { _, y, m, d -> listener?.onTimeSet(y, m, d) }, year, month, day)
        // Each limit is applied only when it was set, as epoch milliseconds.
        minDate?.let { dialog.datePicker.minDate = it }
        maxDate?.let { dialog.datePicker.maxDate = it }
        // Without a title the system dialog keeps its default heading.
        title?.let { dialog.setTitle(it) }
        return dialog
    }

    companion object {
        const val TAG = "DatePickerFragment"
    }
}
