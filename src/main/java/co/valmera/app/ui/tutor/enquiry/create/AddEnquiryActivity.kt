/*
 * Attaches the enquiry presenter and leaves the editing to the form fragment. The fragment hands a
 * finished Enquiry to saveEnquiry, and the presenter saves it and answers through setTab and
 * closeDialog. The presenter is detached in onDestroy.
 */
package co.valmera.app.ui.tutor.enquiry.create

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.di.enquiry.EnquiryView
import app.di.enquiry.EnquiryViewProvider
import app.enquiry.details.EnquiryDetailsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import javax.inject.Inject

/**
 * A new enquiry: hosts the enquiry form (EnquiryDetailsFragment, with its follow-up) and saves
 * what the form hands on; PARAM_NAME and PARAM_MOBILE prefill it. Closes with RESULT_OK once
 * saved.
 */
class AddEnquiryActivity : BaseActivity(), EnquiryView, EnquiryDetailsFragment.OnEnquirySaveListener {

    @Inject
    lateinit var presenter: EnquiryViewProvider<EnquiryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddEnquiry(this)
        setContentView(R.layout.activity_enquiry_form)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.add_enquiry)
        presenter.attachView(this)
        // Only on first creation; after recreation the fragment manager brings the form back under
        // its tag, so it is not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, EnquiryDetailsFragment.newInstance(null, true,
                    intent.getStringExtra("PARAM_NAME"), intent.getStringExtra("PARAM_MOBILE"), true), EnquiryDetailsFragment.TAG)
                .commit()
        }
    }

    /**
     * Saved under the caretaker id that the presenter supplies.
     */
    override fun saveEnquiry(enquiry: Enquiry) = presenter.addEnquiry(enquiry, presenter.getCaretakerId())

    /** The presenter names the message of a saved enquiry through setTab. */
    override fun setTab(index: Int) = showToast(index)

    /**
     * Called by the presenter once the enquiry is saved; RESULT_OK tells the opener that a new
     * enquiry exists.
     */
    override fun closeDialog() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * No tutor list is shown on this screen.
     */
    override fun showTutors(list: ArrayList<out Selectable>?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
