/*
 * Reuses the add/edit parent layout with its banner and contacts link hidden, and sends one
 * student through the batch presenter. Save checks the fields first. The presenter's
 * onStudentAdded callback then returns the name to AddStudentsActivity and closes the screen. The
 * other BatchView callbacks are left empty.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.batch.BatchPresenter
import app.batch.BatchView
import app.ui.binding.ActivityAddEditParentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import javax.inject.Inject

/**
 * Adds one student to a batch (PARAM_BATCH_CODE) by name, mobile number and, if given, email.
 * An empty name or number is refused with its message and nothing is sent; once the student is
 * added the screen closes with the name in its OK result.
 */
class AddContactManuallyActivity : BaseActivity(), BatchView {

    @Inject
    lateinit var presenter: BatchPresenter<BatchView>

    private lateinit var binding: ActivityAddEditParentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddContactManually(this)
        binding = ActivityAddEditParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setTitle(R.string.add_manually)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvBanner.visibility = View.GONE
        binding.llAddFromContacts.visibility = View.GONE
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    /**
     * The checks run in order, so with both fields empty only the name message shows.
     */
    private fun save() {
        val name = binding.etName.text.toString().trim()
        val mobile = binding.etNumber.text.toString().trim()
        when {
            name.isEmpty() -> showMessage(R.string.enter_name_msg)
            // Only an empty number is refused here.
            mobile.isEmpty() -> showMessage(R.string.enter_valid_mobile_numer)
            else -> {
                val batch = BatchBaseModel()
                batch.batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
                // An empty email field is sent as empty text.
                presenter.addStudentToBatches(name, mobile, arrayListOf(batch), binding.etEmail.text.toString().trim())
            }
        }
    }

    override fun onStudentAdded() {
        // The name is read back from the field when the answer comes, trimmed as it was when sent.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(AddStudentsActivity.PARAM_ADDED_NAMES,
            arrayListOf(binding.etName.text.toString().trim())))
        // The screen closes only here, so after a refused save the form stays open.
        finish()
    }

    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()

    override fun showBatchList(data: ArrayList<BatchBaseModel>?) {}

    override fun showNoBatches() {}

    override fun onStudentRemoved() {}

    override fun onStatusUpdated() {}

    override fun showBatchProgress(data: ArrayList<BatchProgressModel>) {}

    override fun retry() {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
