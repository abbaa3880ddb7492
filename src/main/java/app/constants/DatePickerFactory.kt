/*
 * Builds a Material date picker limited to the range from min to max. Both the calendar bounds and
 * a CustomDateValidator get those same values. The title comes from the app's string resources,
 * and the given value is set as the preselected date.
 */
package app.constants

import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.CustomDateValidator
import co.edvin.yaakj.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

object DatePickerFactory
{
    fun buildDatePicker(min: Long, max: Long, selection: Long): MaterialDatePicker<Long?>
    {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setStart(min)
        constraintsBuilder.setEnd(max)
        constraintsBuilder.setValidator( CustomDateValidator(min, max))
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setTitleText(ValmeraApplication.context.getString(R.string.pick_a_date))
        // The selection is not checked against min and max here.
        builder.setSelection(selection)
        return builder.build()
    }
}
