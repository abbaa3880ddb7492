/*
 * Starts from the Timing passed in: the name, date, times and presenter times are filled from it.
 * Faculties and subjects are then fetched, and when they arrive the ones whose names match the
 * class's are selected. save checks the fields and calls presenter.updateClass with the class id,
 * batch id, name, date and one-time flag; the times, subject and faculty are held by the
 * presenter, not passed. onClassUpdated ends with RESULT_OK.
 */
package co.valmera.app.ui.tutor.createclass

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.batch.schedule.BatchClassPresenterContract
import app.batch.schedule.BatchClassView
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.payment.di.isYes
import app.ui.binding.UpdateClassBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Changes one class of a batch (PARAM_EVENT, of param_batch_details): its teacher and times, and
 * its subject, or for a one-time class its name and date. The change saved closes the screen with
 * an OK result.
 */
class UpdateClassActivity : BaseActivity(), BatchClassView {

    @Inject
    lateinit var presenter: BatchClassPresenterContract<BatchClassView>

    private lateinit var binding: UpdateClassBinding
    private var batch: BatchList? = null
    /**
     * The class being edited; missing fields fall back to defaults, such as empty times or the id
     * -1.
     */
    private var timing: Timing? = null
    /**
     * Starts at now, then becomes the class's date, or for a weekly class the next date on its
     * weekday counting from today.
     */
    private var date = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUpdateClass(this)
        binding = UpdateClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        batch = intent.getParcelableExtra("param_batch_details")
        timing = intent.getParcelableExtra("PARAM_EVENT")
        binding.toolbar.setTitle(R.string.edit_class)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val oneTime = isYes(timing?.isOneTimeClass)
        binding.llClassName.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.llSelectDate.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.llSelectSubject.visibility = if (oneTime) View.GONE else View.VISIBLE
        // A weekly class keeps its weekday, which the request reads from a date of that day.
        if (oneTime) DateUtils2.parseDate(timing?.date, "yyyy-MM-dd")?.let { date.time = it }
        else while (date.get(Calendar.DAY_OF_WEEK) != timing?.day && timing?.day in 1..7) date.add(Calendar.DATE, 1)
        // Falls back to the subject name when the class has no name.
        binding.tvClassName.setText(timing?.className ?: timing?.subjectName)
        binding.tvSelectDate.text = DateUtils3.formatDate(date.time, DateUtils3.dateFormat)
        // The presenter starts with the class's own times, so hasValidTimeChange checks them even
        // when they are not changed.
        presenter.startTime = timing?.start ?: ""
        presenter.endTime = timing?.end ?: ""
        binding.tvStartDate.text = DateUtils2.formatTime(presenter.startTime)
        binding.tvEndDate.text = DateUtils2.formatTime(presenter.endTime)
        binding.llStartDate.setOnClickListener { pickTime(true) }
        binding.llEndDate.setOnClickListener { pickTime(false) }
        binding.llSelectDate.setOnClickListener { pickDate() }
        binding.llSelectSubject.setOnClickListener { pick(presenter.subjects) { presenter.subject = it; onSubjectsLoaded() } }
        binding.llSelectFaculty.setOnClickListener { pick(presenter.faculties) { presenter.faculty = it; onFacultiesLoaded() } }
        binding.bDone.setOnClickListener { save() }
        presenter.fetchFaculties(batch?.batchCode, -1, "")
        presenter.fetchSubjects(batch?.batchId ?: -1)
    }

    private fun pickTime(start: Boolean) {
        val picker = TimePickerDialog()
        picker.setListener { hour, minute ->
            val time = String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute)
            if (start) presenter.startTime = time else presenter.endTime = time
            (if (start) binding.tvStartDate else binding.tvEndDate).text = DateUtils2.formatTime(time)
        }
        picker.show(supportFragmentManager, TimePickerDialog.TAG)
    }

    private fun pickDate() {
        val picker = DatePickerFragment()
        // The picker opens on the current date value.
        picker.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        picker.setListener { year, month, day ->
            date.set(year, month, day)
            binding.tvSelectDate.text = DateUtils3.formatDate(date.time, DateUtils3.dateFormat)
        }
        picker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    /**
     * An empty list, such as one not loaded yet, makes a tap do nothing.
     */
    private fun pick(items: ArrayList<NameId>, onPicked: (NameId) -> Unit) {
        if (items.isEmpty()) return
        AlertDialog.Builder(this).setItems(items.map { it.name }.toTypedArray()) { dialog, which ->
            onPicked(items[which])
            dialog.dismiss()
        }.show()
    }

    /**
     * The first failing check shows its message; otherwise the date goes in DateUtils3.dateFormat,
     * the same text shown in the date field.
     */
    private fun save() {
        val oneTime = isYes(timing?.isOneTimeClass)
        val name = binding.tvClassName.text.toString().trim()
        when {
            oneTime && name.isEmpty() -> showMessage(R.string.enter_class_name)
            !oneTime && presenter.subject == null -> showMessage(R.string.please_select_course_subject)
            presenter.faculty == null -> showMessage(R.string.select_class_faculty)
            !presenter.hasValidTimeChange() -> showMessage(R.string.end_time_should_after_start_time)
            else -> presenter.updateClass(timing?.classId ?: -1, batch?.batchId ?: -1, name,
                DateUtils3.formatDate(date.time, DateUtils3.dateFormat), timing?.isOneTimeClass ?: 0)
        }
    }

    override fun onFacultiesLoaded() {
        // Matches by name only while nothing is chosen, so a faculty the user picked is never
        // replaced; with no match the faculty stays null and save asks for one.
        if (presenter.faculty == null) presenter.faculty = presenter.faculties.firstOrNull { it.name == timing?.facultyName }
        presenter.faculty?.let { binding.tvSelectFaculty.text = it.name }
    }

    override fun onSubjectsLoaded() {
        // Matches by name only while no subject is chosen; with no match, a weekly class cannot be
        // saved until a subject is picked.
        if (presenter.subject == null) presenter.subject = presenter.subjects.firstOrNull { it.name == timing?.subjectName }
        presenter.subject?.let { binding.tvSelectSubject.text = it.name }
    }

    override fun onClassAdded() {}

    override fun onClassUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showDataLoadError() {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
