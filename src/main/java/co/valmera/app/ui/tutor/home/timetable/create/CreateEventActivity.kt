/*
 * Collects an event's name, batches, time and SMS choice, and hands them to an injected presenter.
 * When creating, the presenter loads the tutor's batches into showBatchList, and they can then be
 * picked in a multi-choice dialog. When updating, the batch label is display-only and the
 * presenter is never asked for batches. The time is chosen with a date dialog and then a time
 * dialog, kept as a "yyyy-MM-dd HH:mm:ss" string and shown in the app's date-time format. save
 * checks the name and the time, then calls updateEvent or createEvent; the presenter replies with
 * showInvalidInput, or with a created or updated callback that closes the screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.event2.EventPresenter
import app.event2.EventView
import app.ui.binding.CreateEventBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Adds a timetable event for the tutor's batches picked here, at a date and time still to come,
 * with an SMS to their students if asked; with PARAM_IS_UPDATING it changes an event's name and
 * time instead (PARAM_EVENT_ID, _NAME, _DATE, _TIME, PARAM_BATCH_NAME). Saved, the screen closes
 * with an OK result.
 */
class CreateEventActivity : BaseActivity(), EventView {

    @Inject
    lateinit var presenter: EventPresenter<EventView>

    private lateinit var binding: CreateEventBinding
    /**
     * Null until the presenter delivers the batches. Each batch's isSelected flag records whether
     * it is picked and is what createEvent receives.
     */
    private var batches: ArrayList<BatchBaseModel>? = null
    /**
     * Null until a time is picked or passed in by the intent; save refuses to proceed while it is
     * null.
     */
    private var dateTime: String? = null
    private var updating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateEvent(this)
        binding = CreateEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        updating = intent.getBooleanExtra("PARAM_IS_UPDATING", false)
        binding.toolbar.setTitle(if (updating) R.string.edit_event else R.string.add_event)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.selectTimeText.setOnClickListener { pickDate() }
        binding.sendSmsText.setOnClickListener { binding.sendSmsCheckBox.toggle() }
        binding.doneButton.setOnClickListener { save() }
        if (updating) {
            binding.eventNameInput.setText(intent.getStringExtra("PARAM_EVENT_NAME"))
            binding.selectBatchText.text = intent.getStringExtra("PARAM_BATCH_NAME")
            val date = intent.getStringExtra("PARAM_EVENT_DATE")
            val time = intent.getStringExtra("PARAM_EVENT_TIME")
            // The stored time is shown only when both date and time extras are present.
            if (date != null && time != null) showDateTime("$date $time")
        } else {
            // The batch picker and the batch load exist only in create mode.
            binding.selectBatchText.setOnClickListener { pickBatches() }
            presenter.loadBatches()
        }
    }

    override fun showBatchList(batchList: ArrayList<BatchBaseModel>?) {
        batches = batchList
    }

    private fun pickBatches() {
        // A tap before the batches have loaded does nothing.
        val list = batches ?: return
        AlertDialog.Builder(this)
            .setMultiChoiceItems(list.map { it.name }.toTypedArray(), list.map { it.isSelected }.toBooleanArray()) { _, which, checked ->
                list[which].isSelected = checked
            }
            .setPositiveButton(R.string.done) { _, _ ->
                binding.selectBatchText.text = if (list.any { it.isSelected }) presenter.getBatchNames(list) else getString(R.string.select_batch)
            }
            .show()
    }

    /** The date first, then the time; a moment already past is refused. */
    private fun pickDate() {
        val datePicker = DatePickerFragment()
        // The minimum is one second before now, so today can still be picked.
        datePicker.setMinDate(Calendar.getInstance().timeInMillis - 1000)
        datePicker.setListener { year, month, day ->
            val date = Calendar.getInstance().apply { set(year, month, day) }
            val timePicker = TimePickerDialog()
            timePicker.setListener { hour, minute ->
                if (presenter.isValidDateTime(date, hour, minute)) {
                    showMessage(R.string.event_time_after_current_time)
                } else {
                    // For example, hour 9 and minute 5 give "09:05:00" after the date.
                    // Locale.ENGLISH keeps the digits ASCII, which the parse in showDateTime
                    // needs.
                    showDateTime(String.format(Locale.ENGLISH, "%s %02d:%02d:00", DateUtils3.formatDate(date.time, "yyyy-MM-dd"), hour, minute))
                }
            }
            // The time dialog opens only after a date is chosen, so dismissing the date dialog
            // leaves the earlier time in place.
            timePicker.show(supportFragmentManager, TimePickerDialog.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    private fun showDateTime(value: String) {
        dateTime = value
        // The raw string is kept for the presenter, and only the label shows it reformatted.
        binding.selectTimeText.text = DateUtils3.formatDate(DateUtils2.parseDate(value, "yyyy-MM-dd HH:mm:ss"), DateUtils3.DATE_TIME_FORMAT)
    }

    private fun save() {
        val name = binding.eventNameInput.text.toString().trim()
        // The name is checked first, then the time. The batches are not checked here; the
        // presenter rejects them through showInvalidInput.
        when {
            name.isEmpty() -> showMessage(R.string.enter_event_name)
            dateTime == null -> showMessage(R.string.select_event_time)
            // An intent without an event id sends -1.
            updating -> presenter.updateEvent(intent.getIntExtra("PARAM_EVENT_ID", -1), dateTime, name, binding.sendSmsCheckBox.isChecked)
            else -> presenter.createEvent(name, batches, dateTime, binding.sendSmsCheckBox.isChecked)
        }
    }

    override fun showInvalidInput() = showMessage(R.string.select_batch)

    override fun onEventCreated(sendSMS: Boolean, makeCall: Boolean?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onEventUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
