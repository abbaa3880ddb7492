/*
 * Saving runs in two steps. onHomeworkSubmitted takes the form's detail, and uploadFormAttachments
 * uploads any picked local files and gathers the attachment list. Only then does createHomework
 * post the homework. uploadFormAttachments is shared with the edit screen, so both saves upload
 * the same way.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.os.Bundle
import app.attachment.upload.CustomUploadDialog
import app.batch3.HomeworkCreateUpdateFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson

/**
 * Hosts the homework form for a new homework of the batch the homework tab names; the form's
 * picked files are uploaded, then the saved homework is created on the batch with them and the
 * screen closes with RESULT_OK.
 */
class AddHomeworkActivity : BaseActivity(), HomeworkCreateUpdateFragment.OnHomeworkSaveListener {

    /**
     * Read from the intent on each access; 0 when the extra is missing.
     */
    private val batchId: Int
        get() = intent.getIntExtra("PARAM_BATCH_ID", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddHomework(this)
        setContentView(R.layout.activity_add_homework)
        title = intent.getStringExtra("PARAM_BATCH_NAME")
        // After recreation the fragment manager restores the form under its tag, so the form is
        // added only on a first start.
        if (savedInstanceState == null) {
            val fragment = HomeworkCreateUpdateFragment.newInstance(
                null,
                intent.getStringExtra("PARAM_BATCH_CODE"),
                false,
                intent.getIntExtra("PARAM_TOTAL_STU", 0),
                batchId
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, HomeworkCreateUpdateFragment.TAG).commit()
        }
    }

    override fun onHomeworkSubmitted(detail: AssignmentDetail) {
        // The form must be present under TAG; the cast throws otherwise.
        val form = supportFragmentManager.findFragmentByTag(HomeworkCreateUpdateFragment.TAG) as HomeworkCreateUpdateFragment
        uploadFormAttachments(form) { attachments ->
            detail.attachments = attachments
            createHomework(detail)
        }
    }

    private fun createHomework(detail: AssignmentDetail) {
        showLoading()
        // The detail is sent as a Gson JSON tree, so its field names become the body's keys.
        dataManager.createHomework(dataManager.getUserName(), batchId, Gson().toJsonTree(detail).asJsonObject)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            }, { throwable ->
                hideLoading()
                // An error that is not a RetrofitException passes a null message to onError.
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }
}

/**
 * Uploads the form's picked files (those with no url yet) with the upload dialog, puts their urls
 * on the form's attachments and hands all of the form's attachments on, as the server takes them;
 * a file that failed to upload stops the save with a message.
 */
internal fun BaseActivity.uploadFormAttachments(form: HomeworkCreateUpdateFragment, onUploaded: (ArrayList<Attachment>) -> Unit) {
    // A lambda, so the attachment list is built only when called, after the dialog has written the
    // new urls into the form.
    val sent = { ArrayList(form.getAllAttachments().map { Attachment(it.format, it.url, it.public_id, it.fileName) }) }
    val paths = form.getAllLocalPaths().filterNotNull()
    // With no local files the dialog is skipped, and the form's attachments go on as they are.
    if (paths.isEmpty()) return onUploaded(sent())
    CustomUploadDialog(this, ArrayList(paths), dataManager, object : CustomUploadDialog.UploadListener {
        override fun onComplete(attachments: ArrayList<Attachment>) {
            attachments.forEach { form.updateAttachmentItem(it) }
            if (attachments.any { it.isUploaded == 2 }) showMessage(R.string.unable_to_upload) else onUploaded(sent())
        }

        // Cancelling leaves the form as it is, and nothing is saved.
        override fun onCancel() {}
    }).show()
}
