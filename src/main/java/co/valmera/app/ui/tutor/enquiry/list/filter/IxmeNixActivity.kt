/*
 * Shows three checkable lists for filtering enquiries. fetchAllTutors has the presenter deliver
 * them through showFirstTutorList, showSecondTutorList and showThirdTutorList, and each call
 * replaces the held list and its adapter. A tick flips isSelected on the NameId objects
 * themselves, so the activity's lists carry the choices and Done returns all three. The three
 * empty callbacks each hide one header: tvSources, tvClassSub or tvAssignedTo.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IxmeNixBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import ixmenix.IxmeNixPresenter
import ixmenix.IxmeNixView
import javax.inject.Inject

/**
 * The enquiries' filters: the sources, subjects and tutors (assigned leads) the institute's
 * enquiries have, each ticked on or off. Apply hands the three lists back (param_sources,
 * param_subjects, param_tutors) with their choices.
 */
class IxmeNixActivity : BaseActivity(), IxmeNixView {

    @Inject
    lateinit var presenter: IxmeNixPresenter<IxmeNixView>

    lateinit var binding: IxmeNixBinding

    /**
     * Empty until the presenter delivers, so Done pressed before that returns empty lists.
     */
    private var sources = ArrayList<NameId>()
    private var subjects = ArrayList<NameId>()
    private var tutors = ArrayList<NameId>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectIxmeNix(this)
        binding = IxmeNixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.filter)
        presenter.attachView(this)
        // Layout managers are set now; each list gets its adapter only when its data arrives.
        listOf(binding.rvSources, binding.rvClassSub, binding.rvAssignedTo).forEach { it.layoutManager = LinearLayoutManager(this) }
        binding.bDone.setOnClickListener {
            // These are the same list objects the adapters changed, so each item's isSelected
            // reflects the user's ticks.
            setResult(Activity.RESULT_OK, Intent()
                .putParcelableArrayListExtra("param_sources", sources)
                .putParcelableArrayListExtra("param_subjects", subjects)
                .putParcelableArrayListExtra("param_tutors", tutors))
            finish()
        }
        // Called after attachView, because the results come back through the view callbacks.
        presenter.fetchAllTutors()
    }

    override fun showFirstTutorList(list: ArrayList<NameId>) {
        // The list is kept by reference and also handed to the adapter, so ticks made in the list
        // show up in what Done returns.
        sources = list
        binding.rvSources.adapter = CheckAdapter(list)
    }

    override fun showSecondTutorList(list: ArrayList<NameId>) {
        subjects = list
        binding.rvClassSub.adapter = CheckAdapter(list)
    }

    override fun showThirdTutorList(list: ArrayList<NameId>) {
        tutors = list
        binding.rvAssignedTo.adapter = CheckAdapter(list)
    }

    override fun showFallbackEmpty() {
        binding.tvSources.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.tvClassSub.visibility = View.GONE
    }

    override fun showEmptyRecords() {
        binding.tvAssignedTo.visibility = View.GONE
    }

    override fun showErrorMessage() = onError(R.string.something_went_wrong)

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

    /**
     * Not an inner class: it reads and changes only the list passed to it.
     */
    private class CheckAdapter(val items: ArrayList<NameId>) : RecyclerView.Adapter<CheckAdapter.CheckViewHolder>() {

        class CheckViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder =
            CheckViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView)

        override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
            val item = items[position]
            holder.view.text = item.name
            holder.view.isChecked = item.isSelected
            holder.view.setOnClickListener {
                // The flag changes on the shared item, and rebinding the row redraws its check
                // mark.
                item.setIsSelected(!item.isSelected)
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
