/*
 * Builds either a weekly schedule or a single dated class and sends it through presenter.addClass.
 * The presenter also holds the picked subject, faculty and start and end times, and reports back
 * through onSubjectsLoaded, onFacultiesLoaded and onClassAdded. Weekdays live in the sorted days
 * set and the one-time date lives in date; the radio group decides which of them save reads.
 * Faculties and subjects are fetched once on creation and offered through pick dialogs.
 */
package co.valmera.app.ui.tutor.createclass

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.batch.schedule.BatchClassPresenterContract
import app.batch.schedule.BatchClassView
import app.constants.AppConstants.TriState
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.ui.binding.CreateClassBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.ui.base.BaseActivity
import androidx.appcompat.app.AlertDialog
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Adds classes to a batch (param_batch_details): a regular class on the weekdays picked (PARAM_DAY
 * is picked at the start), with its subject, or a one-time class with its name and date; either
 * with its teacher and its start and end times. A class added closes the screen with an OK
 * result.
 */
class CreateClassActivity : BaseActivity(), BatchClassView {

    @Inject
    lateinit var presenter: BatchClassPresenterContract<BatchClassView>

    private lateinit var binding: CreateClassBinding
    private var batch: BatchList? = null
    /**
     * Picked weekdays as Calendar numbers (Sunday 1 to Saturday 7), kept sorted, so Monday and
     * Wednesday are [2, 4].
     */
    private val days = sortedSetOf<Int>()
    /**
     * Null until a date is picked; save refuses a one-time class while it is null.
     */
    private var date: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateClass(this)
        binding = CreateClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        batch = intent.getParcelableExtra("param_batch_details")
        binding.toolbar.setTitle(R.string.add_class)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Each weekday view shows its day name and toggles that day when tapped.
        dayViews().forEach { (day, view) ->
            view.text = DateUtils2.getDayName(this, day)
            view.setOnClickListener { toggleDay(day) }
        }
        // A PARAM_DAY outside 1..7, or a missing one read as -1, preselects nothing.
        intent.getIntExtra("PARAM_DAY", -1).takeIf { it in 1..7 }?.let { toggleDay(it) }
        // The days recycler is hidden; weekdays are chosen through the seven day texts.
        binding.daysRecycler.visibility = View.GONE
        binding.regularRadio.isChecked = true
        binding.classTypeGroup.setOnCheckedChangeListener { _, _ -> showClassType() }
        showClassType()
        binding.startTimeLayout.setOnClickListener { pickTime(true) }
        binding.selectEndTimeLayout.setOnClickListener { pickTime(false) }
        binding.selectDateLayout.setOnClickListener { pickDate() }
        // pick does nothing on an empty list, so a tap before subjects load has no effect.
        binding.selectSubjectLayout.setOnClickListener { pick(presenter.subjects) { presenter.subject = it; onSubjectsLoaded() } }
        binding.selectFacultyLayout.setOnClickListener { pick(presenter.faculties) { presenter.faculty = it; onFacultiesLoaded() } }
        binding.doneButton.setOnClickListener { save() }
        presenter.fetchFaculties(batch?.batchCode, -1, "")
        presenter.fetchSubjects(batch?.batchId ?: -1)
    }

    /**
     * Listed Monday first for display; the numbers are Calendar constants, not positions.
     */
    private fun dayViews() = listOf(Calendar.MONDAY to binding.mondayText, Calendar.TUESDAY to binding.tuesdayText,
        Calendar.WEDNESDAY to binding.wednesdayText, Calendar.THURSDAY to binding.thursdayText, Calendar.FRIDAY to binding.fridayText,
        Calendar.SATURDAY to binding.saturdayText, Calendar.SUNDAY to binding.sundayText)

    private fun toggleDay(day: Int) {
        // remove returns false when the day was absent, so one call both adds and removes.
        if (!days.remove(day)) days.add(day)
        dayViews().forEach { (d, view) -> view.isSelected = d in days }
    }

    private fun isOneTime() = binding.oneTimeRadio.isChecked

    /**
     * A one-time class hides the days and subject and shows the name and date; the teacher and
     * times show for both types.
     */
    private fun showClassType() {
        val oneTime = isOneTime()
        binding.daysLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
        binding.selectSubjectLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
        binding.classNameLayout.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.selectDateLayout.visibility = if (oneTime) View.VISIBLE else View.GONE
    }

    /**
     * Times are stored on the presenter as "HH:mm:00" with English digits, so 9:05 pm becomes
     * "21:05:00"; only the label is formatted for display.
     */
    private fun pickTime(start: Boolean) {
        val picker = TimePickerDialog()
        picker.setListener { hour, minute ->
            val time = String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute)
            if (start) presenter.startTime = time else presenter.endTime = time
            (if (start) binding.startTimeText else binding.selectEndTimeText).text = DateUtils2.formatTime(time)
        }
        picker.show(supportFragmentManager, TimePickerDialog.TAG)
    }

    private fun pickDate() {
        val picker = DatePickerFragment()
        // The minimum is one second before now, so today can still be picked.
        picker.setMinDate(Calendar.getInstance().timeInMillis - 1000)
        picker.setListener { year, month, day ->
            date = Calendar.getInstance().apply { set(year, month, day) }
            binding.selectDateText.text = DateUtils3.formatDate(date!!.time, DateUtils3.dateFormat)
        }
        picker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    /** A list to pick one of, by name. */
    private fun pick(items: ArrayList<NameId>, onPicked: (NameId) -> Unit) {
        if (items.isEmpty()) return
        AlertDialog.Builder(this).setItems(items.map { it.name }.toTypedArray()) { dialog, which ->
            onPicked(items[which])
            dialog.dismiss()
        }.show()
    }

    /**
     * The first failing check shows its message and nothing is sent, so the order decides which
     * message appears when several fail.
     */
    private fun save() {
        val oneTime = isOneTime()
        val name = binding.classNameInput.text.toString().trim()
        when {
            !oneTime && days.isEmpty() -> showMessage(R.string.select_class_days)
            !oneTime && presenter.subject == null -> showMessage(R.string.please_select_course_subject)
            oneTime && name.isEmpty() -> showMessage(R.string.enter_class_name)
            oneTime && date == null -> showMessage(R.string.select_class_date)
            presenter.faculty == null -> showMessage(R.string.select_class_faculty)
            presenter.startTime.isEmpty() || presenter.endTime.isEmpty() -> showMessage(R.string.select_class_timings)
            !presenter.hasValidTimeChange() -> showMessage(R.string.end_time_should_after_start_time)
            // A one-time class goes as a single Timing with no day list: its day is the picked
            // date's weekday and its date is formatted yyyy-MM-dd.
            oneTime -> presenter.addClass(null, batch?.batchId ?: -1, Timing(day = date!!.get(Calendar.DAY_OF_WEEK),
                start = presenter.startTime, end = presenter.endTime, className = name,
                date = DateUtils3.formatDate(date!!.time, "yyyy-MM-dd"), isOneTimeClass = TriState.YES.value))
            else -> presenter.addClass(ArrayList(days.map { DayV2(it, arrayListOf(DayV2.ClassTiming(presenter.startTime, presenter.endTime))) }),
                batch?.batchId ?: -1, null)
        }
    }

    /**
     * Also called after a pick, to show the chosen faculty.
     */
    override fun onFacultiesLoaded() {
        presenter.faculty?.let { binding.selectFacultyText.text = it.name }
    }

    override fun onSubjectsLoaded() {
        presenter.subject?.let { binding.selectSubjectText.text = it.name }
    }

    override fun onClassAdded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClassUpdated() {}

    override fun showDataLoadError() {}

    override fun onDestroy() {
        // Detached before super, so the presenter stops calling this view.
        presenter.detachView()
        super.onDestroy()
    }
}
