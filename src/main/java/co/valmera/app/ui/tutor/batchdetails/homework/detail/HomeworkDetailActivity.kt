/*
 * Everything the screen shows comes from two presenter loads: the homework and its students. load
 * runs them together and reruns after any change made here or in a screen opened from here. Those
 * screens all return through changeLauncher. The presenter answers through the view methods, which
 * fill the header, the attachment list and the student adapter. Search reloads only the students
 * and keeps the current term in search, so a later full reload keeps the filter.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentAdapter
import app.constants.DateUtils3
import app.di.homework.HomeworkDetailPresenterContract
import app.di.homework.HomeworkDetailView
import app.payment.di.visibilityOf
import app.ui.binding.HomeworkDetail
import co.edvin.yaakj.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkStudentAdapter
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import javax.inject.Inject

/**
 * A homework of the batch (PARAM_HOMEWORK_ID, PARAM_BATCH_CODE, PARAM_BATCH_ID) as its tutor sees
 * it: topic, deadline, notes and attachments, and its students with their status. A student opens
 * their submission; Edit status approves submissions in bulk; the menu edits or deletes the
 * homework; the search bar narrows the students by name. A change marks the result OK, so the
 * homework tab reloads.
 */
class HomeworkDetailActivity : BaseActivity(), HomeworkDetailView {

    @Inject
    lateinit var presenter: HomeworkDetailPresenterContract<HomeworkDetailView>

    private lateinit var binding: HomeworkDetail
    private lateinit var students: HomeworkStudentAdapter
    /**
     * Read once from the intent in onCreate, then used for every load and for every screen this
     * one opens.
     */
    private var homeworkId = 0
    private var batchCode: String? = null
    /**
     * The current search term, null when the box is blank, so reloads after a change keep the same
     * filter.
     */
    private var search: String? = null

    /**
     * Shared by the submission, bulk approve and edit screens. Any RESULT_OK from them marks this
     * screen's own result OK and reloads everything; other results leave the screen as it is.
     */
    private val changeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectHomeworkDetail(this)
        binding = HomeworkDetail.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", 0)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(0, R.id.option_1, 0, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.menu.add(0, R.id.option_2, 1, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener { onOption(it.itemId); true }
        // Not in choosing mode, so a tap on a student opens that student's submission instead of
        // ticking the row.
        students = HomeworkStudentAdapter(false) { student ->
            changeLauncher.launch(Intent(this, StudentHwActivity::class.java)
                .putExtra("PARAM_HOMEWORK_ID", homeworkId)
                .putExtra("PARAM_STUDENT_ID", student.studentId)
                .putExtra("PARAM_BATCH_CODE", batchCode))
        }
        binding.statusList.layoutManager = LinearLayoutManager(this)
        binding.statusList.adapter = students
        binding.attachmentsList.layoutManager = LinearLayoutManager(this)
        binding.editStatusButton.setOnClickListener {
            // EXTRA_HOMEWORK_ID puts the selection screen in its approve mode for this homework.
            changeLauncher.launch(Intent(this, SelectHomeworkStudentActivity::class.java)
                .putExtra("EXTRA_HOMEWORK_ID", homeworkId))
        }
        binding.searchLayout.visibility = android.view.View.VISIBLE
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting runs the same reload as typing.
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                // For example, "  ann " becomes "ann", and an all-space query becomes null, which
                // loads every student again. Each change reloads with clear true, replacing the
                // rows.
                search = newText.trim().ifEmpty { null }
                presenter.loadStudents(true, homeworkId, search, null)
                return true
            }
        })
        load()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Both loads pass the clear flag true, so the student list is replaced rather than appended
     * to.
     */
    private fun load() {
        presenter.loadHomeworkDetails(homeworkId, batchCode)
        presenter.loadStudents(true, homeworkId, search, null)
    }

    private fun onOption(itemId: Int) {
        // Delete goes straight to the presenter; any other item opens the editor, passing the
        // batch id through.
        if (itemId == R.id.option_2) {
            presenter.deleteHomework(homeworkId)
        } else {
            changeLauncher.launch(Intent(this, EditHomeworkActivity::class.java)
                .putExtra("PARAM_HOMEWORK_ID", homeworkId)
                .putExtra("PARAM_BATCH_CODE", batchCode)
                .putExtra("PARAM_BATCH_ID", intent.getIntExtra("PARAM_BATCH_ID", 0)))
        }
    }

    override fun showAssignment(assignment: AssignmentDetail?) {
        // A null homework leaves the header as it was.
        assignment ?: return
        binding.detailsHeader.tvHomeworkTopic.text = assignment.topic
        binding.detailsHeader.tvHomeworkDateTime.text = DateUtils3.formatMillisAsDateTime(assignment.submissionDate)
        binding.notesText.text = assignment.notes
        // The notes section is hidden when the notes are null or empty.
        binding.notesLayout.visibility = visibilityOf(!assignment.notes.isNullOrEmpty())
        // A null attachment list is shown as an empty one, which hides the attachments section.
        val attachments = assignment.attachments ?: ArrayList()
        binding.attachmentsList.adapter = AttachmentAdapter(this, attachments, batchCode ?: "").apply { selectionMode = true }
        binding.attachmentsLayout.visibility = visibilityOf(attachments.isNotEmpty())
    }

    override fun showStudentDetails(show: Boolean, studentDetails: AssignmentStudentDetailsModel?) {
        // show is passed as the adapter's clear flag. A null model adds no rows, and the empty
        // view follows the adapter's total row count.
        students.setStudents(show, studentDetails?.students ?: ArrayList())
        binding.noDataLayout.visibility = visibilityOf(students.itemCount == 0)
    }

    override fun showProgress2() = showLoading()

    override fun hideProgress2() = hideLoading()

    override fun setEnabled(enable: Boolean) {
        binding.editStatusButton.isEnabled = enable
    }

    override fun showErrorMessage(messageRes: Int) = showMessage(messageRes)

    /**
     * sendSms is not used here; a status change only marks the result and reloads.
     */
    override fun notifyStatusChanged(sendSms: Boolean) {
        setResult(Activity.RESULT_OK)
        load()
    }

    /**
     * A failed load shows the empty view but leaves any rows already in the list.
     */
    override fun showLoadError() {
        binding.noDataLayout.visibility = android.view.View.VISIBLE
    }

    /**
     * Deleting ends the screen, since nothing remains to show.
     */
    override fun showDeleteSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
