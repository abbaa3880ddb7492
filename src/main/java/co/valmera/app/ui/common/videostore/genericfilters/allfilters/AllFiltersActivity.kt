/*
 * Lists the options of one filter group with search and paged loading, and keeps the user's ticks
 * in a map keyed by option id. Picks arriving in the intent seed that map and the adapter. The
 * adapter reports each tick through onItemSelected, which adds or removes the entry. The presenter
 * delivers pages to onItemsLoaded and starts again from the first page whenever the search text
 * changes. Done returns a copy of the map with the caller's POSITION extra, so the caller knows
 * which group the picks belong to.
 */
package co.valmera.app.ui.common.videostore.genericfilters.allfilters

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.filters.FilterOptionAdapter
import app.filters2.FilterPresenter
import app.filters2.FilterView
import app.ui.binding.ShowAllFiltersBinding
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Every option of one filter group (EXTRA_TYPE_ID, titled EXTRA_TITLE), searched and paged, with
 * the group's picks (SELECTED_IDS) ticked; Done hands the picks back with the group's POSITION.
 */
class AllFiltersActivity : BaseActivity(), FilterView, FilterOptionAdapter.OptionListener {

    @Inject
    lateinit var presenter: FilterPresenter<FilterView>

    private lateinit var binding: ShowAllFiltersBinding

    private lateinit var adapter: FilterOptionAdapter

    /**
     * Keyed by option id, so ticking the same option twice keeps one entry, and unticking removes
     * it whichever page it came from.
     */
    private val selected = HashMap<Int, NameId>()

    /**
     * Null when the intent has no EXTRA_TYPE_ID, because the -1 default becomes null; it is passed
     * as is to every filter request.
     */
    private var typeId: Int? = null

    /**
     * Null for blank input, so text of only spaces loads the unfiltered list.
     */
    private var search: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowAllFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectAllFilters(this)
        presenter.attachView(this)
        typeId = intent.getIntExtra("EXTRA_TYPE_ID", -1).takeIf { it != -1 }
        binding.toolbar.title = intent.getStringExtra("EXTRA_TITLE")
        binding.tvBatchesLabel.text = intent.getStringExtra("EXTRA_TITLE")
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("SELECTED_IDS") as? HashMap<Int, NameId>)?.let { selected.putAll(it) }
        // Only the text radio, in any case, gives single choice; a missing or other type falls
        // back to check boxes, which also turns on multi-select in the adapter.
        val type = if (intent.getStringExtra("EXTRA_TYPE").equals("radio", true)) AppConstants.InputType.RADIO else AppConstants.InputType.CHECK
        adapter = FilterOptionAdapter(0, type == AppConstants.InputType.CHECK, type, ArrayList(), this)
        adapter.restoreSelected(selected)
        binding.svRecipient.searchOverlayButton.visibility = View.GONE
        binding.recipientsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.recipientsRecyclerview.adapter = adapter
        binding.recipientsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Loads the next page only when the last row is visible, more pages exist and no
                // load is running, so fast scrolling does not request the same page twice.
                if (last + 1 == adapter.itemCount && presenter.hasMore() && !presenter.isLoading()) presenter.applyFilters(false, search, typeId)
            }
        })
        binding.svRecipient.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search = s?.toString()?.takeIf { it.isNotBlank() }
                // Every edit starts again from the first page (true) with the current search.
                presenter.applyFilters(true, search, typeId)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.doneButton.setOnClickListener {
            // A new HashMap is returned, so later changes to selected do not reach the result;
            // POSITION is passed back unchanged, and is -1 when the caller gave none.
            setResult(RESULT_OK, Intent().putExtra("POSITION", intent.getIntExtra("POSITION", -1)).putExtra("SELECTED_IDS", HashMap(selected)))
            finish()
        }
        // The first load asks for the first page with no search, whatever text the field holds.
        presenter.applyFilters(true, null, typeId)
    }

    override fun onItemsLoaded(clear: Boolean, list: ArrayList<NameId>) {
        adapter.updateItems(clear, list)
    }

    override fun onItemSelected(index: Int, selectedItem: NameId, selected: Boolean) {
        if (selected) this.selected[selectedItem.id] = selectedItem else this.selected.remove(selectedItem.id)
    }

    /**
     * Range options are not used on this screen.
     */
    override fun onRangeChanged(index: Int, min: Int, max: Int, availableMin: Int, availableMax: Int) {}

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}
