/*
 * Data flows from the presenter to the form and back. onCreate hands the homework id and batch
 * code to the presenter and asks it for the details. showAssignmentDetail builds the form from
 * them. onHomeworkSubmitted uploads new files with the shared uploadFormAttachments, then gives
 * the JSON detail to the presenter, which answers with onAssignmentUpdated.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import android.app.Activity
import android.os.Bundle
import app.batch3.HomeworkCreateUpdateFragment
import app.homework.edit.AssignmentView
import app.homework.edit.EditHomeworkMvpPresenter
import co.edvin.yaakj.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.uploadFormAttachments
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Edits a homework (PARAM_HOMEWORK_ID of the batch PARAM_BATCH_ID, PARAM_BATCH_CODE): the homework
 * form filled from its details; newly picked files are uploaded before the update, which closes
 * the screen with RESULT_OK.
 */
class EditHomeworkActivity : BaseActivity(), AssignmentView, HomeworkCreateUpdateFragment.OnHomeworkSaveListener {

    @Inject
    lateinit var presenter: EditHomeworkMvpPresenter<AssignmentView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditHomework(this)
        setContentView(R.layout.activity_add_homework)
        presenter.attachView(this)
        presenter.setHomeworkId(intent.getIntExtra("PARAM_HOMEWORK_ID", 0))
        presenter.setBatchCode(intent.getStringExtra("PARAM_BATCH_CODE"))
        // Details are fetched only on a first start; after recreation the fragment manager keeps
        // the form already built.
        if (savedInstanceState == null) presenter.loadHomeworkDetails()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Each call replaces the form, so a second load discards any edits made in the old one.
     */
    override fun showAssignmentDetail(assignmentDetail: AssignmentDetail) {
        val fragment = HomeworkCreateUpdateFragment.newInstance(assignmentDetail, presenter.batchCode, true,
            assignmentDetail.totalStudentsInBatch, intent.getIntExtra("PARAM_BATCH_ID", 0))
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, HomeworkCreateUpdateFragment.TAG).commit()
    }

    override fun onHomeworkSubmitted(detail: AssignmentDetail) {
        val form = supportFragmentManager.findFragmentByTag(HomeworkCreateUpdateFragment.TAG) as HomeworkCreateUpdateFragment
        uploadFormAttachments(form) { attachments ->
            detail.attachments = attachments
            // The detail goes to the presenter as a Gson JSON tree carrying the merged attachment
            // list.
            presenter.updateHomework(Gson().toJsonTree(detail).asJsonObject)
        }
    }

    /**
     * Closing with RESULT_OK lets the screen that opened the editor reload.
     */
    override fun onAssignmentUpdated() {
        hideLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
