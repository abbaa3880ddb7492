/*
 * Asks the presenter for tutors on creation and puts a TopicSelectionFragment with them in the
 * frame when they arrive. The fragment's back listener calls assign. assign either returns the
 * pick at once or sends the assignment to the presenter, whose closeDialog then ends the screen.
 */
package co.valmera.app.ui.tutor.enquiry.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.di.enquiry.EnquiryView
import app.di.enquiry.EnquiryViewProvider
import app.ui.binding.SelectItemBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import selection.TopicSelectionFragment
import javax.inject.Inject

/**
 * Picks the tutor who follows enquiries up (the lead). For the enquiry form (PARAM_TYPE 1) the
 * pick goes back in param_selected_item (the current one, if any, comes in it); otherwise the
 * enquiries in param_enquiry_ids are assigned to the pick here. Closes with RESULT_OK.
 */
class AssignLeadActivity : BaseActivity(), EnquiryView {

    @Inject
    lateinit var presenter: EnquiryViewProvider<EnquiryView>

    lateinit var binding: SelectItemBinding

    /**
     * The fragment on show, null until the tutors arrive; assign reads the pick from it.
     */
    private var selection: TopicSelectionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAssignLead(this)
        binding = SelectItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.select_person_to_assign_lead)
        presenter.attachView(this)
        presenter.fetchTutors()
    }

    override fun showTutors(list: ArrayList<out Selectable>?) {
        val tutors = list ?: ArrayList()
        // An empty list shows the empty view but still puts an empty selection fragment in place.
        binding.emptyViewBinding.root.visibility = if (tutors.isEmpty()) View.VISIBLE else View.GONE
        val fragment = TopicSelectionFragment.newInstance(tutors, false, true)
        selection = fragment
        // commitNow attaches the fragment at once, so selectItem and the back listener act on a
        // fragment already in place; a later call replaces it.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitNow()
        intent.getParcelableExtra<Selectable>("param_selected_item")?.let { fragment.selectItem(it) }
        fragment.setBackListener { assign() }
    }

    private fun assign() {
        val lead = selection?.selectedItem
        // Without a pick the message is shown and the screen stays open.
        if (lead == null) {
            showMessage(R.string.select_person_to_assign_lead)
            return
        }
        // A missing PARAM_TYPE counts as 1, the form case.
        if (intent.getIntExtra("PARAM_TYPE", 1) == 1) {
            setResult(Activity.RESULT_OK, Intent().putExtra("param_selected_item", lead))
            finish()
        } else {
            // The body is {"enquiryIds": [...], "assignedLead": id}; missing enquiry ids give an
            // empty array.
            val ids = JsonArray()
            intent.getIntegerArrayListExtra("param_enquiry_ids")?.forEach { ids.add(it) }
            presenter.assignEnquiries(JsonObject().apply {
                add("enquiryIds", ids)
                addProperty("assignedLead", lead.getItemId())
            })
        }
    }

    /** The presenter names the message of an assignment through setTab. */
    override fun setTab(index: Int) = showToast(index)

    /**
     * Called by the presenter after the assignment.
     */
    override fun closeDialog() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
