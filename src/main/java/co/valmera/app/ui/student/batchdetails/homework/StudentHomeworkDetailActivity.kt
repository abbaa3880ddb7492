/*
 * Ties the detail screen to an injected presenter. onCreate reads the homework id and requests the
 * details. showHomeworkDetails fills every section and resets the answers list, and the picker
 * appends local files to that list. Server answers carry a url while newly picked files have an
 * empty one; that difference drives the submit button, what submit uploads and what
 * resetAttachmentState removes. After a save the presenter calls onAttachmentsSaved, which reloads
 * the details.
 */
package co.valmera.app.ui.student.batchdetails.homework

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentAdapter
import app.attachment.upload.CustomUploadDialog
import app.constants.AttachmentUtils
import app.constants.DateUtils3
import app.homework2.HomeworkPresenter
import app.homework2.HomeworkView
import app.payment.di.visibilityOf
import app.ui.binding.HomeworkDetailBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.picker.PickerUtil
import javax.inject.Inject

/**
 * A student's homework (PARAM_HOMEWORK_ID of the batch PARAM_BATCH_ID): its topic, deadline,
 * notes and files, the student's answers and the tutor's remarks. The student adds answer files
 * and submits them (uploaded first); once submitted, more files resubmit it. A submission marks
 * the result OK, so the homework tab reloads.
 */
class StudentHomeworkDetailActivity : BaseActivity(), HomeworkView {

    @Inject
    lateinit var presenter: HomeworkPresenter<HomeworkView>

    private lateinit var binding: HomeworkDetailBinding
    private lateinit var picker: PickerUtil
    /**
     * Holds the server's answers and the locally picked files together; an empty url marks a file
     * that is not uploaded yet.
     */
    private val answers = ArrayList<Attachment>()
    /**
     * Records whether the homework has left the pending state, which decides between resubmitting
     * and a first submission.
     */
    private var submitted = false
    private var homeworkId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentHomeworkDetail(this)
        binding = HomeworkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", 0)
        picker = PickerUtil(this, 20, this, onDocumentsPicked = { uris ->
            uris.forEach { answers.add(AttachmentUtils.createAttachment(it.toString(), this)) }
            showAnswers()
        })
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvAnswers.layoutManager = LinearLayoutManager(this)
        binding.llAnswersAdd.setOnClickListener { picker.launchPicker("document", true) }
        binding.btnSubmit.setOnClickListener { submit() }
        presenter.fetchHomeworkDetails(homeworkId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun showAnswers() {
        binding.rvAnswers.adapter = AttachmentAdapter(this, answers, "")
        // The submit row shows only while at least one picked file is still unuploaded.
        binding.llBtnSubmit.visibility = visibilityOf(answers.any { it.url.isEmpty() })
    }

    private fun submit() {
        val picked = answers.filter { it.url.isEmpty() }
        if (picked.isEmpty()) return
        CustomUploadDialog(this, ArrayList(picked.map { it.localPath }), dataManager, object : CustomUploadDialog.UploadListener {
            override fun onComplete(attachments: ArrayList<Attachment>) {
                // If any file comes back with isUploaded 2, the unable-to-upload message shows and
                // none of the set is saved. Otherwise the whole uploaded set goes to the
                // presenter.
                if (attachments.any { it.isUploaded == 2 }) showMessage(R.string.unable_to_upload)
                else if (submitted) presenter.updateAttachments(homeworkId, attachments, ArrayList())
                else presenter.uploadAttachments(homeworkId, attachments)
            }

            override fun onCancel() {}
        }).show()
    }

    override fun showHomeworkDetails(homework: AssignmentStudentDetail) {
        val detail = homework.homework
        binding.batchHomework.tvHomeworkName.text = detail?.topic
        binding.batchHomework.tvTime.text = DateUtils3.formatMillisAsDateTime(detail?.submissionDate)
        // Only the first letter is capitalised, so "pending" reads "Pending".
        binding.batchHomework.tvHwStatus.text = homework.status?.replaceFirstChar { it.uppercase() }
        binding.tvNotes.text = detail?.notes
        binding.llNotes.visibility = visibilityOf(!detail?.notes.isNullOrEmpty())
        // Questions are shown in selection mode with the batch code from the intent, or an empty
        // code if the intent has none.
        binding.rvQuestions.adapter = AttachmentAdapter(this, detail?.attachments ?: ArrayList(), intent.getStringExtra("PARAM_BATCH_CODE") ?: "").apply { selectionMode = true }
        binding.llAttachments.visibility = visibilityOf(!detail?.attachments.isNullOrEmpty())
        // Any status other than "pending", null included, counts as submitted.
        submitted = homework.status != "pending"
        binding.tvSubmittedOn.text = DateUtils3.formatMillisAsDateTime(homework.submittedOn)
        binding.llSubmittedOn.visibility = visibilityOf(submitted)
        binding.tvRemarks.text = homework.remarks
        binding.llRemarksText.visibility = visibilityOf(!homework.remarks.isNullOrEmpty())
        // The server's answers replace the list, so files that were picked but not saved are
        // dropped on every reload.
        answers.clear()
        answers.addAll(homework.answers ?: ArrayList())
        showAnswers()
    }

    override fun onAttachmentsSaved(isEdit: Boolean) {
        // The result is set before reloading, so the caller gets RESULT_OK even if the reload
        // fails.
        setResult(Activity.RESULT_OK)
        presenter.fetchHomeworkDetails(homeworkId)
    }

    override fun resetAttachmentState() {
        // Removes only the unuploaded picks and keeps the server's answers.
        answers.removeAll { it.url.isEmpty() }
        showAnswers()
    }
}
