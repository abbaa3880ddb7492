/*
 * Shows one student's submission and lets the tutor act on it through StudentHwPresenterContract.
 * onCreate wires the clicks and calls fetchDetails. The StudentHwView callback
 * showAssignmentDetail fills the screen and chooses between the save-status panel and the reminder
 * row, and onHomeworkStatusChanged follows a successful updateStatus. The chosen status lives only
 * in the activity, from a tap on approved or rejected until Save.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentAdapter
import app.constants.DateUtils3
import app.homework.StudentHwPresenterContract
import app.homework.StudentHwView
import app.payment.di.visibilityOf
import app.ui.binding.StudentHwBinding
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * One student's submission of a homework (PARAM_HOMEWORK_ID, PARAM_STUDENT_ID): their answers and
 * status. The tutor approves or rejects it with remarks (Save status), or reminds a student who
 * has not submitted; a saved status closes the screen with RESULT_OK.
 */
class StudentHwActivity : BaseActivity(), StudentHwView {

    @Inject
    lateinit var presenter: StudentHwPresenterContract<StudentHwView>

    private lateinit var binding: StudentHwBinding
    private var homeworkId = 0
    private var studentId = 0
    /**
     * Null until approved or rejected is tapped; saveStatus returns early while it is null, so
     * Save with no choice does nothing.
     */
    private var chosenStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before attachView below, because presenter is lateinit and reading
        // it first would throw.
        getActivityComponent().injectStudentHw(this)
        binding = StudentHwBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // Missing extras fall back to 0, and that 0 is still sent to fetchDetails.
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", 0)
        studentId = intent.getIntExtra("PARAM_STUDENT_ID", 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvAttachmentsDocs.layoutManager = LinearLayoutManager(this)
        binding.tvApproved.setOnClickListener { choose("approved") }
        binding.tvRejected.setOnClickListener { choose("rejected") }
        binding.btnSaveStatus.setOnClickListener { saveStatus() }
        binding.llRemindSubmit.setOnClickListener { presenter.sendReminder(homeworkId, studentId) }
        presenter.fetchDetails(homeworkId, studentId)
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    private fun choose(status: String) {
        chosenStatus = status
        // The two labels act as a radio pair. For example, choose("rejected") selects tvRejected
        // and clears tvApproved.
        binding.tvApproved.isSelected = status == "approved"
        binding.tvRejected.isSelected = status == "rejected"
    }

    private fun saveStatus() {
        val status = chosenStatus ?: return
        val params = JsonObject()
        params.addProperty("status", status)
        // Remarks are trimmed, so whitespace-only remarks are sent as an empty string.
        params.addProperty("remarks", binding.etRemarks.text.toString().trim())
        // The checkbox goes to the server as 1 or 0, not as a boolean.
        params.addProperty("sendSms", if (binding.cbNotify.isChecked) 1 else 0)
        presenter.updateStatus(homeworkId, studentId, params)
    }

    override fun showAssignmentDetail(assignmentStudentDetail: AssignmentStudentDetail) {
        // A null answer list is treated as empty, which shows tvNoAttachments.
        val answers = assignmentStudentDetail.answers ?: ArrayList()
        // Any status other than "pending", including null, counts as submitted. For example,
        // "approved" shows the submitted date and the Save panel and hides Remind.
        val submitted = assignmentStudentDetail.status != "pending"
        binding.tvStudentName.text = assignmentStudentDetail.name
        // Only the first character is upper-cased, so "rejected" shows as "Rejected". A null
        // status leaves the text null.
        binding.tvHwStatus.text = assignmentStudentDetail.status?.replaceFirstChar { it.uppercase() }
        binding.tvSubmittedOn.text = DateUtils3.formatMillisAsDateTime(assignmentStudentDetail.submittedOn)
        binding.llSubmittedOn.visibility = visibilityOf(submitted)
        // A new adapter is built on every call. The batch code defaults to an empty string when
        // the extra is absent.
        binding.rvAttachmentsDocs.adapter = AttachmentAdapter(this, answers, intent.getStringExtra("PARAM_BATCH_CODE") ?: "").apply { selectionMode = true }
        binding.tvNoAttachments.visibility = visibilityOf(answers.isEmpty())
        // Earlier remarks prefill the box, so saving again keeps them unless they are edited.
        binding.etRemarks.setText(assignmentStudentDetail.remarks)
        binding.llSaveStatus.visibility = visibilityOf(submitted)
        binding.llRemindSubmit.visibility = visibilityOf(!submitted)
    }

    override fun onDetailsLoadFailed() {}

    override fun onHomeworkStatusChanged() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
