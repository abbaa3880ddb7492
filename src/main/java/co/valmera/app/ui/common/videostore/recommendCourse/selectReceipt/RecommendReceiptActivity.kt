/*
 * Lets the tutor pick recipients from a searchable, filterable, paged list of users for one
 * course. Three values feed every fetch: courseId from the intent, the trimmed search text, and
 * filterMap built from the filter sheet. A change to the search or the filters, or a
 * pull-to-refresh, starts again from the first page, while scrolling to the end asks for the next
 * one. Filter definitions are fetched on the first filter tap, cached in filters and reopened from
 * the cache after that. Users passed in the intent are preselected in the adapter, and Done
 * returns the adapter's current selection.
 */
package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.GenericFilterModel
import app.filters.GenericFiltersBottomSheet
import app.filters.GenericFiltersModel
import app.payment.di.visibilityOf
import app.recommend2.RecommendUsersAdapter
import app.recommend2.RecommendUsersView
import app.recommend2.RecommendUsersViewContract
import app.ui.binding.RecommendReceiptBinding
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The students a course (PARAM_COURSE_ID) can be recommended to: searched, filtered (the filter
 * sheet) and paged; the tutor ticks some and Done hands them back (PARAM_SELECTED_USERS).
 */
class RecommendReceiptActivity : BaseActivity(), RecommendUsersViewContract, GenericFiltersBottomSheet.FiltersListener {

    @Inject
    lateinit var presenter: RecommendUsersView<RecommendUsersViewContract>

    private lateinit var binding: RecommendReceiptBinding

    private val adapter by lazy { RecommendUsersAdapter(this, true) }

    /**
     * -1 when the intent has no PARAM_COURSE_ID.
     */
    private var courseId = -1

    /**
     * Empty rather than null when nothing is typed, and always trimmed.
     */
    private var search = ""

    // Never null: the users request's query map refuses a null one.
    private var filterMap = HashMap<String, String?>()

    /**
     * Null until filter definitions first arrive; after that it holds the state the sheet last
     * applied, so reopening the sheet shows earlier picks.
     */
    private var filters: ArrayList<GenericFilterModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectRecommendReceipt(this)
        presenter.attachView(this)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        // Preselection happens before the first page loads.
        intent.getParcelableArrayListExtra<RecommendUser>(PARAM_SELECTED_USERS)?.let { adapter.selectUsers(it) }
        binding.commonLayoutSearch.searchOverlayButton.visibility = View.GONE
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Asks for the next page only when the last row shows, more pages remain and no
                // load is running, which stops repeated requests during one scroll.
                if (last + 1 == adapter.itemCount && presenter.isHasMore() && !presenter.isLoading()) {
                    presenter.fetchRecommendUsers(false, courseId, search, filterMap)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is hidden at once instead of waiting for the load.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.fetchRecommendUsers(true, courseId, search, filterMap)
        }
        binding.commonLayoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so text that differs only in spaces sends the same search; every edit
                // fetches again from the first page.
                search = s?.toString()?.trim() ?: ""
                presenter.fetchRecommendUsers(true, courseId, search, filterMap)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // With cached definitions the sheet opens at once; otherwise the tap only fetches them,
        // and showFilters opens the sheet when they arrive.
        binding.ivFilter.setOnClickListener { filters?.let { GenericFiltersBottomSheet.show(this, it, this) } ?: presenter.fetchFilters() }
        // The label forwards its click to the icon, so both behave alike.
        binding.tvFilter.setOnClickListener { binding.ivFilter.performClick() }
        binding.btnDone.setOnClickListener {
            // Returns whatever the adapter reports as selected at the moment Done is tapped.
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(PARAM_SELECTED_USERS, adapter.getSelectedUsers()))
            finish()
        }
        presenter.fetchRecommendUsers(true, courseId, search, filterMap)
    }

    override fun showRecommendUsers(isLiveClass: Boolean, it: RecommendUserResponseModel.RecommendUserResponse?) {
        // The first argument is true for a first page, which replaces the list.
        adapter.addUsers(!isLiveClass, it?.list ?: ArrayList())
    }

    override fun showError(message: String?) {
        showMessage(message)
    }

    override fun showFilters(genericFiltersModel: GenericFiltersModel) {
        // A response without a list returns early, leaving filters as it was and opening no sheet.
        filters = genericFiltersModel.data?.list ?: return
        GenericFiltersBottomSheet.show(this, filters!!, this)
    }

    /** Each group's picks go to the users request under the group's return key, as "[1,2]". */
    override fun onFiltersApplied(filters: ArrayList<GenericFilterModel>) {
        this.filters = filters
        val map = HashMap<String, String?>(GenericFiltersBottomSheet.pickedByReturnKey(filters))
        filterMap = map
        // The dot marks active filters; an empty map, such as after every pick is cleared, hides
        // it.
        binding.dotView.visibility = visibilityOf(map.isNotEmpty())
        // Applying filters starts again from the first page with the current search.
        presenter.fetchRecommendUsers(true, courseId, search, filterMap)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_SELECTED_USERS = "PARAM_SELECTED_USERS"
    }
}
