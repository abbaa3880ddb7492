/*
 * setTime and setListener must be called before the dialog is shown; onCreateDialog reads the
 * stored fields then. Nothing is saved in a Bundle, so a recreated fragment opens on the current
 * time with no listener.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.callback.PageCallback
import java.util.Calendar

/**
 * The system time picker as a dialog fragment: opens on the time set with setTime (now
 * otherwise) and reports the chosen hour (0-23) and minute to its listener.
 */
class TimePickerDialog : DialogFragment() {

    /**
     * -1 means unset, so hour 0 (midnight) counts as a set time.
     */
    private var hour = -1
    private var minute = 0
    private var is24Hour = false
    private var listener: PageCallback? = null

    fun setTime(hour: Int, minute: Int, is24Hour: Boolean) {
        this.hour = hour
        this.minute = minute
        this.is24Hour = is24Hour
    }

    fun setListener(listener: PageCallback?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (hour < 0) {
            val now = Calendar.getInstance()
            // is24Hour is kept from the earlier setTime call when falling back to the current
            // time.
            setTime(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], is24Hour)
        }
        // The listener gets the hour on the 24-hour scale even when the picker shows AM and PM.
        return android.app.TimePickerDialog(requireContext(), { _, h, m -> listener?.onPageSelected(h, m) }, hour, minute, is24Hour)
    }

    companion object {
        const val TAG = "TimePickerDialog"
    }
}
