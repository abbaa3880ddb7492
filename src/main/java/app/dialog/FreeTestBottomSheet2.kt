/*
 * Lets the user set a start and an end moment, each behind a checkbox, and reports them to the
 * host activity. setupViews first restores any dates from the arguments and only then attaches
 * listeners. Tapping a field chains a date picker into a time picker, which writes into that
 * field's Calendar and into startTime or endTime. Those two fields are the state shared by the
 * checkbox listeners, the pickers and the save button.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale
import app.constants.DateUtils3
import androidx.core.content.ContextCompat
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.mvp.BaseDialogFragment
import app.payment.di.isNotEmpty
import app.payment.di.shake
import app.ui.binding.FreeTestAttemptTimeBinding

/**
 * Bottom sheet for choosing an optional start and end time for a free test; a null or empty date
 * leaves its checkbox unchecked. Results go to the host activity only when save is pressed; the
 * dates and their times are kept in the arguments, so the system can make the sheet again.
 */
class FreeTestBottomSheet2() :
    BaseDialogFragment() {

    /**
     * Every value goes into the arguments, a null date included; a time is read back only when its
     * date is not empty.
     */
    constructor(startDate: String?, endDate: String?, startTime: Long, endTime: Long) : this() {
        arguments = Bundle().apply {
            putString("startDate", startDate)
            putString("endDate", endDate)
            putLong("startTime", startTime)
            putLong("endTime", endTime)
        }
    }

    /**
     * Read on each use, so the host activity must implement FreeTestCallback when save is pressed,
     * or the cast throws.
     */
    private val callback: FreeTestCallback get() = requireActivity() as FreeTestCallback
    private val startDate: String? get() = requireArguments().getString("startDate")
    private val endDate: String? get() = requireArguments().getString("endDate")
    companion object

    private lateinit var binding: FreeTestAttemptTimeBinding

    /**
     * Set to the current moment in setupViews and changed in place by the pickers, so a reopened
     * picker starts from the last date chosen in this sheet, not from the times the sheet opened
     * with.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Defaults to three minutes ahead, so a start checked without picking a time stays after the
     * current time for a while; a date the sheet opens with brings its own time.
     */
    private var startTime: Long = System.currentTimeMillis() + 180000
    /**
     * Replaced from the arguments when an end date is given.
     */
    private var endTime: Long = System.currentTimeMillis()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FreeTestAttemptTimeBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        startCalendar = getInstance()
        endCalendar = getInstance()
        // Index 0 is the start pair and 1 the end pair. This runs before the checkbox listeners
        // are attached, so checking the boxes here fires none of them; otherwise the start
        // listener would replace the given text with a freshly formatted time, and the end
        // listener would replace endTime with startTime plus three hours.
        listOf(startDate, endDate).forEachIndexed { i, date ->
            if (date.isNotEmpty()) {
                if (i == 0) startTime = requireArguments().getLong("startTime") else endTime = requireArguments().getLong("endTime")
                findTextViewById(i).text = date
                findCheckBoxById(i).isChecked = true
                findTextViewById(i).isEnabled = true
                findTextViewById(i).background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_white_outline_gray_r6
                )
            }
        }

        // Checking shows startTime as it stands, which is the three-minutes-ahead default if
        // nothing was picked; unchecking clears the text but keeps startTime.
        binding.cbStartDateAndTime.setOnCheckedChangeListener { _, isChecked ->
            binding.tvStartDateAndTime.isEnabled = binding.cbStartDateAndTime.isChecked
            binding.tvStartTimeError.visibility = GONE
            if (isChecked) {
                binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_white_outline_gray_r6
                )
                binding.tvStartDateAndTime.text = DateUtils3.formatDateTime(startTime)
            } else {
                binding.tvStartDateAndTime.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                )
                binding.tvStartDateAndTime.text = ""
            }
        }
        // Runs on both check and uncheck. With the start box checked, the derived end is written
        // even when unchecking; the unchecked branch then clears the text while endTime keeps that
        // value. With the start box unchecked, endTime is left as it was.
        binding.cbEndDateAndTime.setOnCheckedChangeListener { _, isChecked ->
            binding.tvEndDateAndTime.isEnabled = binding.cbEndDateAndTime.isChecked
            binding.tvEndTimeError.visibility = GONE
            if (binding.cbStartDateAndTime.isChecked) {
                // Default the end time to three hours after the start time.
                endTime = startTime + (DateUtils.HOUR_IN_MILLIS * 3)
                binding.tvEndDateAndTime.text = DateUtils3.formatDateTime(endTime)
            }
            if (isChecked) {
                binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_white_outline_gray_r6
                )
            } else {
                binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rectangle_filled_gray_outline_gray_r6
                )
                binding.tvEndDateAndTime.text = ""
            }
        }
        binding.tvStartDateAndTime.setOnClickListener {
            binding.tvStartTimeError.visibility = GONE
            startCalendar?.run {
                showDatePicker(this, binding.tvStartDateAndTime, true, binding.tvStartTimeError)
            }
        }
        binding.tvEndDateAndTime.setOnClickListener {
            binding.tvEndTimeError.visibility = GONE
            endCalendar?.run { showDatePicker(this, binding.tvEndDateAndTime, false, binding.tvEndTimeError) }
        }
        // An unchecked field is reported with -1 millis, the anytime string for the start and an
        // empty string for the end. A checked field sends its shown text, upper-cased with the
        // root locale so the case mapping does not follow the device language.
        binding.btnSave.setOnClickListener {
            if (binding.cbStartDateAndTime.isChecked) {
                callback.onTimerStarted(binding.tvStartDateAndTime.text.toString().uppercase(Locale.ROOT), startTime)
            } else {
                callback.onTimerStarted(getString(R.string.anytime), -1)
            }
            if (binding.cbEndDateAndTime.isChecked) {
                callback.onTimerEnded(binding.tvEndDateAndTime.text.toString().uppercase(Locale.ROOT), endTime)
            } else {
                callback.onTimerEnded("", -1)
            }
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Not hideable, so the sheet cannot be dragged into the hidden state, and it opens fully
     * expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            setHideable(false)
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    /**
     * The picker opens on the date held in cal and gets the current moment as its minimum date. A
     * chosen date is written straight into cal, and the time picker for the same field follows.
     */
    private fun showDatePicker(cal: Calendar, editText: TextView, isStartTime: Boolean, timeError: TextView) {
        DatePickerFragment()
            .apply {
                setDate(cal[YEAR], cal[MONTH], cal[DAY_OF_MONTH])
                setMinDate(getInstance().timeInMillis)
                setListener { year, month, dayOfMonth ->
                    cal[YEAR] = year
                    cal[MONTH] = month
                    cal[DAY_OF_MONTH] = dayOfMonth
                    showTimePicker(cal, editText, isStartTime, timeError)
                }
            }
            .show(childFragmentManager, DatePickerFragment.TAG)
    }

    /**
     * The chosen hour and minute complete cal; its millis become the shown text and the startTime
     * or endTime value, while seconds stay those of the moment cal was made in setupViews.
     */
    private fun showTimePicker(calendar: Calendar, editText: TextView, isStartTime: Boolean, timeError: TextView) =
        TimePickerDialog()
            .apply {
                setTime(calendar[HOUR_OF_DAY], calendar[MINUTE], false)
            }
            .also {
                it.setListener { hour, minute ->
                    calendar[HOUR_OF_DAY] = hour
                    calendar[MINUTE] = minute
                    val date = calendar.time.time
                    editText.text = DateUtils3.formatMillisAsDateTime(date)
                    if (isStartTime) {
                        startTime = date
                    } else {
                        endTime = date
                    }
                    // A moment before now is rejected. The checkbox is unchecked first, which
                    // fires its listener and hides the error view; the error is shown only after
                    // that, so this order keeps it visible.
                    if (calendar.time.before(Calendar.getInstance().time)) {
                        if (isStartTime) {
                            binding.cbStartDateAndTime.isChecked = false
                        } else {
                            binding.cbEndDateAndTime.isChecked = false
                        }
                        editText.text = ""
                        timeError.text = getString(R.string.event_time_after_current_time)
                        timeError.visibility = VISIBLE
                        timeError.shake()
                    }
                }
            }
            .show(childFragmentManager, TimePickerDialog.TAG)

    /**
     * Any index other than 0 maps to the end pair.
     */
    private fun findCheckBoxById(i: Int) = when (i) {
        0 -> binding.cbStartDateAndTime
        else -> binding.cbEndDateAndTime
    }

    private fun findTextViewById(i: Int) = when (i) {
        0 -> binding.tvStartDateAndTime
        else -> binding.tvEndDateAndTime
    }
}
