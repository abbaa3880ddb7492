/*
 * Searches the user's batches by name. It reuses the batch list layout: it hides the empty state,
 * the sort control and the search label, and opens the search view already expanded. Typing,
 * pull-to-refresh and the first load all call fetchBatches with the same arguments apart from the
 * query text. One observer sets the refresh spinner from the loading state, passes each successful
 * page to the adapter and shows the "no batch found" empty state when the adapter ends up with no
 * rows. Both kinds of row tap open the batch's details.
 */
package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.batches.BatchListAdapter
import app.batches.BatchListViewModel
import app.mvp.Status
import app.payment.di.visibilityOf
import app.ui.binding.ActivityAllBatchesBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity

/**
 * The home's search: the user's batches searched by name, in the batch list's layout with its
 * search open. A name that matches nothing shows the list's empty state; a batch opens its details.
 */
class AllBatchesActivity : BaseActivity() {

    private lateinit var binding: ActivityAllBatchesBinding
    private lateinit var viewModel: BatchListViewModel
    /**
     * Starts with an empty list; rows come only from updateBatches in the observer.
     */
    private val batchAdapter by lazy { BatchListAdapter(this, ArrayList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAllBatches(this)
        binding = ActivityAllBatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarAllBatches)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarAllBatches.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProvider(this, viewModelFactory)[BatchListViewModel::class.java]
        val list = binding.layoutBatch
        list.rvBatches.layoutManager = LinearLayoutManager(this)
        list.rvBatches.adapter = batchAdapter
        // A general tap and the students action do the same thing here: both open the batch's
        // details.
        batchAdapter.setBatchClickListener(object : BatchListAdapter.BatchClickListener {
            override fun onBatchClicked(batch: BatchNew, isClickedGenerally: Boolean) = openBatch(batch)
            override fun onBatchStudentsAction(batch: BatchNew, isStudentActionClicked: Boolean) = openBatch(batch)
        })
        // Hidden until the first result comes back, so the empty message does not flash before any
        // data has loaded.
        list.llNoBatches.visibility = View.GONE
        list.layoutSearchContainer.visibility = View.VISIBLE
        list.llSortType.visibility = View.GONE
        list.tvSearch.visibility = View.GONE
        // Not iconified means the search field is expanded and ready for typing when the screen
        // opens.
        list.searchView.isIconified = false
        list.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the search view's default handling; results already
            // follow each keystroke.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Every change, including clearing the text, fetches again with the new query, so
                // the list always matches the text in the field.
                viewModel.fetchBatches(true, newText, "batchName", 0)
                return true
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh reads the query still in the search field, so pulling down keeps the current
            // filter.
            viewModel.fetchBatches(true, list.searchView.query.toString(), "batchName", 0)
        }
        viewModel.batches.observe(this) { resource ->
            binding.swipeRefreshLayout.isRefreshing = resource.status == Status.LOADING
            val page = resource.data?.first
            if (resource.status == Status.SUCCESS && page != null) {
                // A missing batch list becomes an empty list, and a missing second value of the
                // pair is passed as true.
                batchAdapter.updateBatches(page.batchList ?: ArrayList(), resource.data?.second ?: true)
                list.tvNoBatchText.text = getString(R.string.no_batch_found)
                list.tvNoBatchTextSubTitle.visibility = View.GONE
                // Checked after the update, so the empty state reflects what the adapter now
                // holds.
                list.llNoBatches.visibility = visibilityOf(batchAdapter.itemCount == 0)
            }
        }
        // The first load uses an empty query.
        viewModel.fetchBatches(true, "", "batchName", 0)
    }

    /**
     * Sends both the batch code and the batch id; BatchDetailsActivity reads them by these keys.
     */
    private fun openBatch(batch: BatchNew) {
        startActivity(Intent(this, BatchDetailsActivity::class.java)
            .putExtra("PARAM_BATCH_CODE", batch.batchCode)
            .putExtra("PARAM_BATCH_ID", batch.batchId))
    }
}
