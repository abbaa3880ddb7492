/*
 * Edits an existing enquiry. onCreate takes the enquiry from the intent and places the form
 * fragment, which calls saveEnquiry with a newly built enquiry. saveEnquiry sends the changed
 * fields as a patch on the io scheduler and handles the reply on the ui scheduler. On success it
 * returns the saved enquiry to the caller and closes; on failure the screen stays open and shows
 * the server's message.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.enquiry.details.EnquiryDetailsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject

/**
 * Edits an enquiry (param_enquiry) in the enquiry form and saves it; hands the saved enquiry
 * back in param_enquiry with RESULT_OK.
 */
class EditEnquiryActivity : BaseActivity(), EnquiryDetailsFragment.OnEnquirySaveListener {

    private lateinit var enquiry: Enquiry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditEnquiry(this)
        setContentView(R.layout.activity_enquiry_form)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.edit)
        // A missing extra gives a blank Enquiry, whose null id is later sent as -1.
        enquiry = intent.getParcelableExtra("param_enquiry") ?: Enquiry()
        // After a recreation the fragment manager restores the form itself, and replacing it again
        // would throw away what the user typed.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, EnquiryDetailsFragment.newInstance(enquiry, false, null, null, true), EnquiryDetailsFragment.TAG)
                .commit()
        }
    }

    /** The form builds a new enquiry; it keeps this one's id. */
    override fun saveEnquiry(edited: Enquiry) {
        edited.id = enquiry.id
        // Only these seven fields go in the patch body; the enquiry's id goes as a separate
        // argument.
        val params = JsonObject().apply {
            addProperty("name", edited.name)
            addProperty("subject", edited.subject)
            addProperty("source", edited.source)
            addProperty("status", edited.status)
            addProperty("assignedLead", edited.assignedLead)
            addProperty("notes", edited.notes)
            addProperty("createdAt", edited.createdAt)
        }
        showLoading()
        dataManager.updateEnquiryPatch(dataManager.getUserName(), enquiry.id ?: -1, params, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                // The patch does not carry mobile, so the returned copy takes it from the enquiry
                // that came in, and the caller's copy keeps its number.
                setResult(Activity.RESULT_OK, Intent().putExtra("param_enquiry", edited.copy(mobile = enquiry.mobile)))
                finish()
            }, { throwable ->
                hideLoading()
                // Errors that are not RetrofitException reach onError with a null message.
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
