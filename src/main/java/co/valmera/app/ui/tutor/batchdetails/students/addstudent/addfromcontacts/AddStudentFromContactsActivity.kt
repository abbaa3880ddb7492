package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.batch.BatchPresenter
import app.batch.BatchView
import app.contacts.SelectContactsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import javax.inject.Inject

/**
 * Adds the contacts picked from the phone's contacts (SelectContactsFragment) to a batch
 * (PARAM_BATCH_CODE) as its students, one request each. The screen's result is OK with the names
 * added so far, and it closes once every picked contact is added.
 */
class AddStudentFromContactsActivity : BaseActivity(), BatchView, SelectContactsFragment.OnContactsSelectedListener {

    @Inject
    lateinit var presenter: BatchPresenter<BatchView>

    private val pending = ArrayList<ContactModel>()
    private val added = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddStudentFromContacts(this)
        setContentView(R.layout.activity_pick_contact)
        presenter.attachView(this)
        if (supportFragmentManager.findFragmentById(R.id.pick_contact_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pick_contact_container, SelectContactsFragment.newInstance(false)).commit()
        }
    }

    override fun onContactsSelected(contacts: ArrayList<ContactModel>) {
        pending.clear()
        pending.addAll(contacts)
        addNext()
    }

    /** The requests go one at a time, so each answer names the contact it was for. */
    private fun addNext() {
        val contact = pending.firstOrNull() ?: return finish()
        val batch = BatchBaseModel()
        batch.batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        presenter.addStudentToBatches(contact.name ?: "", contact.mobile ?: "", arrayListOf(batch), "")
    }

    override fun onStudentAdded() {
        added.add(pending.removeAt(0).name ?: "")
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(AddStudentsActivity.PARAM_ADDED_NAMES, added))
        addNext()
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
