/*
 * Shows one enquiry's change history as a list that grows page by page. onCreate reads the enquiry
 * id, attaches the presenter and requests the first page. A scroll listener requests the next page
 * once the bottom row is reached, while the presenter reports more pages and no load in progress.
 * Pages arrive through showEnquiryHistory, which appends them to the local list the adapter reads.
 * Both showEnquiryHistory and hideProgress clear the presenter's loading flag, so further paging
 * stays possible after a result or a failed load.
 */
package co.valmera.app.ui.tutor.enquiry.details.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.enquiry.inject.EnquiryHistoryContract
import app.enquiry.inject.EnquiryHistoryView
import app.ui.binding.EnquiryHistoryBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.enquiry.EnquiryHistory
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * An enquiry's history (param_enquiry_id): each change with who made it and when, paged as the
 * list scrolls.
 */
class EnquiryHistoryActivity : BaseActivity(), EnquiryHistoryView {

    @Inject
    lateinit var presenter: EnquiryHistoryContract<EnquiryHistoryView>

    lateinit var binding: EnquiryHistoryBinding

    private val history = ArrayList<EnquiryHistory>()

    /**
     * Stays -1 when the intent has no param_enquiry_id, and that -1 is then sent with every load.
     */
    private var enquiryId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because presenter is lateinit and is used a few lines
        // below.
        getActivityComponent().injectEnquiryHistory(this)
        binding = EnquiryHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.history)
        presenter.attachView(this)
        enquiryId = intent.getIntExtra("param_enquiry_id", -1)
        binding.enquiryHistoryRv.layoutManager = LinearLayoutManager(this)
        binding.enquiryHistoryRv.adapter = HistoryAdapter()
        binding.enquiryHistoryRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false only when the list cannot move further down,
                // meaning the last row is on screen; the two presenter checks stop paging after
                // the last page and keep a second request from starting while one is running.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore() && !presenter.isLoading()) load()
            }
        })
        // First page; later pages come only from the scroll listener.
        load()
    }

    /**
     * Each call sends the same enquiry id and tutor id, so the presenter decides which page comes
     * next.
     */
    private fun load() = presenter.loadEnquiryHistory(enquiryId, presenter.getTutorId())

    override fun showEnquiryHistory(enquiryHistory: ArrayList<EnquiryHistory>) {
        presenter.setLoading(false)
        // Pages are appended and the list is never cleared, so rows from earlier loads stay above
        // the new ones.
        history.addAll(enquiryHistory)
        binding.enquiryHistoryRv.adapter?.notifyDataSetChanged()
    }

    override fun hideProgress() {
        presenter.setLoading(false)
        super<BaseActivity>.hideProgress()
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

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

        /**
         * android.R.layout.simple_list_item_2 provides exactly these two text views.
         */
        inner class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val text1: TextView = view.findViewById(android.R.id.text1)
            val text2: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
            HistoryViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            val item = history[position]
            // listOfNotNull drops a missing part, so a null status gives just the message with no
            // trailing ": ", and "Note" with status "open" gives "Note: " followed by the
            // sanitized status.
            holder.text1.text = listOfNotNull(item.message, presenter.sanitize(item.status)).joinToString(": ")
            // createdAt is read as a UTC timestamp with milliseconds and a literal Z and shown in
            // DATE_FORMAT after the author's name, joined by ", "; a null part is left out.
            holder.text2.text = listOfNotNull(item.createdBy,
                DateUtils3.convertTimeZoneFormat(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DATE_FORMAT)).joinToString(", ")
        }

        override fun getItemCount(): Int = history.size
    }
}
