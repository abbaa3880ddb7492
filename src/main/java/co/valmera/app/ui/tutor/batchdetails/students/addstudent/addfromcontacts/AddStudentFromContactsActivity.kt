/*
 * Turns the picked contacts into a queue and works through it: addNext sends a request for the
 * head. Each success reaches onStudentAdded from either presenter; it removes the head, records
 * its name, refreshes the OK result and sends the next request. Both presenters stay attached for
 * the screen's life, and cownerView forwards the co-owner presenter's callback into the same
 * success path. The screen finishes when the queue is empty.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.batch.BatchPresenter
import app.batch.BatchView
import app.cowner.CownerDetailsPresenter
import app.cowner.NameSelectionView
import app.contacts.SelectContactsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import app.mvp.MvpView
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import javax.inject.Inject

/**
 * Adds the contacts picked from the phone's contacts (SelectContactsFragment) to a batch
 * (PARAM_BATCH_CODE) as its students, one request each. The screen's result is OK with the names
 * added so far, and it closes once every picked contact is added. With PARAM_ADD_FACULTY (the
 * overview's "Add faculty") the contacts are added as the batch's co-owners instead.
 */
class AddStudentFromContactsActivity : BaseActivity(), BatchView, SelectContactsFragment.OnContactsSelectedListener {

    @Inject
    lateinit var presenter: BatchPresenter<BatchView>

    @Inject
    lateinit var cownerPresenter: CownerDetailsPresenter<NameSelectionView>

    /** What the co-owner presenter reports to; the country code it sends is the organisation's. */
    private val cownerView = object : NameSelectionView, MvpView by this@AddStudentFromContactsActivity {
        // A co-owner being added is handled exactly like a student being added.
        override fun setNameId(list: NameId?) = onStudentAdded()
        override fun onConfirm() {}
        override fun onDismiss() {}
        override fun getTitle(): String? = cownerPresenter.getOrganizationDetails()?.countryISO
    }

    /**
     * Contacts still to send, head first; the head is the one the current request is for.
     */
    private val pending = ArrayList<ContactModel>()
    /**
     * Names added so far, in order; the whole list goes into each result, so the caller sees all
     * of them even if the screen is left early.
     */
    private val added = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddStudentFromContacts(this)
        setContentView(R.layout.activity_pick_contact)
        presenter.attachView(this)
        cownerPresenter.attachView(cownerView)
        // Adds the picker only on a fresh start, so a recreated screen keeps its restored picker.
        if (supportFragmentManager.findFragmentById(R.id.pick_contact_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pick_contact_container, SelectContactsFragment.newInstance(false)).commit()
        }
    }

    override fun onContactsSelected(contacts: ArrayList<ContactModel>) {
        // A new pick replaces any contacts still waiting from an earlier one.
        pending.clear()
        pending.addAll(contacts)
        addNext()
    }

    /** The requests go one at a time, so each answer names the contact it was for. */
    private fun addNext() {
        // An empty queue ends the screen, including when no contact was picked at all.
        val contact = pending.firstOrNull() ?: return finish()
        val batch = BatchBaseModel()
        batch.batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        if (intent.getBooleanExtra("PARAM_ADD_FACULTY", false)) {
            // Faculty mode sends only the co-owner request; a missing name or number is sent as
            // empty text.
            return cownerPresenter.addCowner(batch.batchCode, contact.name ?: "", contact.mobile ?: "", "")
        }
        // The batch is a model with only its code set, and the email is left empty.
        presenter.addStudentToBatches(contact.name ?: "", contact.mobile ?: "", arrayListOf(batch), "")
    }

    override fun onStudentAdded() {
        // Removing the head before addNext moves the queue on; e.g. with picks A and B, A's
        // success records "A" and sends B, then B's success records "B" and finishes.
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
        cownerPresenter.detachView()
        super.onDestroy()
    }
}
