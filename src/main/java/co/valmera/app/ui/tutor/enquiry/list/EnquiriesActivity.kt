/*
 * Lists the tutor's enquiries page by page. The status tabs, search text, sort order and filters
 * are all handed to the presenter. Any change to them goes through reload, which calls
 * resetFilters, empties the list and fetches again, while reaching the bottom calls fetch for the
 * next page. Rows are toggled in and out of a selection set, which adds an Assign menu item and
 * turns taps into toggles. Every screen started from here reports back through onActivityResult: a
 * RESULT_OK clears the selection and reloads, after first applying the filter lists when they came
 * from the filter screen.
 */
package co.valmera.app.ui.tutor.enquiry.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DateUtils3
import app.ui.binding.EnquiryItemBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryFollowup
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.IxmeNixActivity
import com.google.android.material.tabs.TabLayout
import enquiry2.EnquiryMvpPresenter
import enquiry2.EnquiryMvpView
import javax.inject.Inject

/**
 * The tutor's enquiries: searched by name, one status at a time from the tabs, narrowed by the
 * filters screen (IxmeNixActivity), in the order picked under Sort by, paged as the list scrolls. A row opens its enquiry; Add opens
 * the enquiry form. A long press selects rows (a tap then selects more), which Assign hands to
 * one lead together (AssignLeadActivity). Each change comes back as RESULT_OK and the list loads again.
 */
class EnquiriesActivity : BaseActivity(), EnquiryMvpView {

    @Inject
    lateinit var presenter: EnquiryMvpPresenter<EnquiryMvpView>

    /**
     * Holds every page fetched since the last reload.
     */
    private val enquiries = ArrayList<Enquiry>()

    /** The ids of the rows selected to assign. */
    private val selected = LinkedHashSet<Int>()

    private lateinit var list: RecyclerView

    private lateinit var emptyText: TextView

    /**
     * Built once on first use; the presenter gets this same list, so the isSelected flags the tab
     * listener sets are the ones the presenter holds.
     */
    private val statuses by lazy { EnquiryStatus.getEnquiryStatuses(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEnquiries(this)
        setContentView(R.layout.activity_enquiries)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.enquiries)
        presenter.attachView(this)
        presenter.setStatuses(statuses)
        presenter.setFollowups(EnquiryFollowup.getEnquiryFollowups(this))

        emptyText = findViewById(R.id.tv_no_enquiries)
        list = findViewById(R.id.rv_enquiries)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = EnquiryAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Same end-of-list test as the history screen; hasMorePages and isLoading keep
                // requests from running past the last page or overlapping.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMorePages() && !presenter.isLoading()) fetch()
            }
        })

        val tabs = findViewById<TabLayout>(R.id.tab_layout_status)
        // The All tab at position 0 shifts every status tab one place to the right. It is added
        // before the listener is attached, so being selected as the first tab triggers no reload;
        // the reload at the end of onCreate does the first load.
        tabs.addTab(tabs.newTab().setText(R.string.all))
        statuses.forEach { tabs.addTab(tabs.newTab().setText(it.name)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab.position - 1 maps a tab to its status: tab 2 marks statuses[1] alone as
                // selected, and the All tab gives -1, which matches no index, so every status is
                // cleared.
                statuses.forEachIndexed { i, status -> status.isSelected = i == tab.position - 1 }
                reload()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val search = findViewById<View>(R.id.search_layout).findViewById<SearchView>(R.id.search_view)
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; the search itself
            // already runs on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // An emptied field is sent as null, and each keystroke reloads from the first
                // page.
                presenter.setSearchText(if (newText.isNullOrEmpty()) null else newText)
                reload()
                return true
            }
        })
        findViewById<Button>(R.id.btn_add_enquiry).setOnClickListener {
            startActivityForResult(Intent(this, AddEnquiryActivity::class.java), REQUEST_CHANGE)
        }
        reload()
    }

    private fun reload() {
        presenter.resetFilters()
        // The old rows are removed and shown as gone before fetching, so results under the new
        // criteria are not appended after stale ones.
        enquiries.clear()
        list.adapter?.notifyDataSetChanged()
        fetch()
    }

    private fun fetch() {
        // The flag is raised before the request, so the scroll listener cannot start a second
        // fetch while this one runs.
        presenter.setLoading(true)
        presenter.fetchEnquiries(presenter.getTutorId())
    }

    override fun showEnquiries(template: EnquiryListModel) {
        // A null enquiry model adds no rows; the empty message shows only when the whole list,
        // across all pages, is empty.
        enquiries.addAll(template.enquiryModel?.enquiries ?: ArrayList())
        list.adapter?.notifyDataSetChanged()
        emptyText.visibility = if (enquiries.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showCaretakerTutors(model: GetTutorsModel) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_option, menu)
        menu.findItem(R.id.option_1)?.title = getString(R.string.filter)
        // The menu is rebuilt on every invalidateOptionsMenu, so Assign appears only while at
        // least one row is selected.
        if (selected.isNotEmpty()) menu.add(Menu.NONE, R.id.option_2, 1, R.string.assign)
        menu.add(Menu.NONE, R.id.option_3, 2, R.string.sort_by)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.option_1 -> startActivityForResult(Intent(this, IxmeNixActivity::class.java), REQUEST_FILTER)
            // The extra needs an ArrayList, so the set's ids are copied in the order they were
            // picked.
            R.id.option_2 -> startActivityForResult(Intent(this, AssignLeadActivity::class.java)
                .putExtra("PARAM_TYPE", 2).putIntegerArrayListExtra("param_enquiry_ids", ArrayList(selected)), REQUEST_CHANGE)
            R.id.option_3 -> chooseSort()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The list's order (AppConstants.LeadSortOption): the one picked goes with each fetch. */
    private fun chooseSort() {
        val options = AppConstants.LeadSortOption.values()
        AlertDialog.Builder(this)
            .setTitle(R.string.sort_by)
            .setSingleChoiceItems(options.map { it.getName() }.toTypedArray(), options.indexOf(presenter.getEnquiryType())) { dialog, which ->
                dialog.dismiss()
                presenter.setEnquiryType(options[which])
                reload()
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen leaves the list, selection and filters as they were.
        if (resultCode != Activity.RESULT_OK) return
        selected.clear()
        invalidateOptionsMenu()
        if (requestCode == REQUEST_FILTER && data != null) {
            // The chosen sources go to setCounsellors, the subjects to setCaretakers and the
            // tutors to setTutors.
            presenter.setCounsellors(data.getParcelableArrayListExtra("param_sources"))
            presenter.setCaretakers(data.getParcelableArrayListExtra("param_subjects"))
            presenter.setTutors(data.getParcelableArrayListExtra("param_tutors"))
        }
        reload()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class EnquiryAdapter : RecyclerView.Adapter<EnquiryAdapter.EnquiryViewHolder>() {

        inner class EnquiryViewHolder(val row: EnquiryItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryViewHolder =
            EnquiryViewHolder(EnquiryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EnquiryViewHolder, position: Int) {
            val enquiry = enquiries[position]
            val row = holder.row
            /**
             * Matched by value; a status not in the list shows its raw text and leaves the status
             * icon's color filter unchanged.
             */
            val status = statuses.firstOrNull { it.value == enquiry.status }
            row.tvName.text = enquiry.name
            row.tvSubject.text = enquiry.subject ?: ""
            row.tvEnquiryStatus.text = status?.name ?: enquiry.status ?: ""
            /**
             * Color.parseColor throws IllegalArgumentException on a code it cannot read, such as
             * one without a leading #.
             */
            status?.let { row.civEnquiryStatus.setColorFilter(Color.parseColor(it.colorCode)) }
            /**
             * The follow-up list is built again for every row bound; an unknown type shows an
             * empty label.
             */
            row.tvFollowupType.text = EnquiryFollowup.getEnquiryFollowups(this@EnquiriesActivity)
                .firstOrNull { it.value == enquiry.recentFollowUpType }?.itemName ?: ""
            row.tvDateTime.text = DateUtils3.reformatDateTime(enquiry.recentFollowUpTime, DateUtils3.DATE_FORMAT)
            /**
             * A selected row shows the tick in place of the status circle.
             */
            row.ivSelected.visibility = if (enquiry.id in selected) View.VISIBLE else View.GONE
            row.civEnquiryStatus.visibility = if (enquiry.id in selected) View.GONE else View.VISIBLE
            row.llEnquiryItemParent.setOnLongClickListener {
                // bindingAdapterPosition is read at click time, because the position passed to
                // onBindViewHolder can be out of date by then.
                toggle(enquiry, holder.bindingAdapterPosition)
                true
            }
            row.llEnquiryItemParent.setOnClickListener {
                // While any row is selected, a tap toggles the row in place of opening it.
                if (selected.isNotEmpty()) return@setOnClickListener toggle(enquiry, holder.bindingAdapterPosition)
                startActivityForResult(Intent(this@EnquiriesActivity, EnquiryDetailsActivity::class.java)
                    .putExtra("param_enquiry", enquiry), REQUEST_CHANGE)
            }
        }

        override fun getItemCount(): Int = enquiries.size

        private fun toggle(enquiry: Enquiry, position: Int) {
            // A row without an id cannot be selected.
            val id = enquiry.id ?: return
            // remove returns false when the id was absent, so this one line both deselects and
            // selects.
            if (!selected.remove(id)) selected.add(id)
            notifyItemChanged(position)
            // Rebuilds the menu so Assign appears with the first selection and disappears with the
            // last.
            invalidateOptionsMenu()
        }
    }

    companion object {
        /**
         * The two codes tell the filter screen's reply, the only one whose data is read, apart
         * from every other change.
         */
        private const val REQUEST_CHANGE = 11
        private const val REQUEST_FILTER = 12
    }
}
