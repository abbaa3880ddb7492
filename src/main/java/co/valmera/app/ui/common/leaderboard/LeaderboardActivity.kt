/*
 * Shows one page of ranks in a single-page ViewPager, with one or two tabs that switch the same
 * list between batch and overall mode. Every load goes through fetch, which calls the presenter.
 * The presenter answers through LeaderboardView callbacks that append rows, show the batch filter
 * and enable sharing. The fields testId, batchTestId, overall and batchIds together form the
 * query. Changing tab or filter resets whatever no longer applies and reloads from scratch, while
 * scrolling to the end appends the next page.
 */
package co.valmera.app.ui.common.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.di.mvp.FilterAdapter
import app.injection.leaderboard.LeaderboardAdapter
import app.injection.leaderboard.LeaderboardPresenter
import app.injection.leaderboard.LeaderboardView
import app.ui.binding.ActivityLeaderBoardBinding
import app.ui.binding.FragmentLeaderBoardBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * A test's leaderboard (PARAM_TEST_ID, PARAM_BATCH_TEST_ID): the ranks within the test's batch,
 * and with PARAM_TYPE TYPE_BOTH also across the batches that took the test. The list pages in as
 * it scrolls; sharing sends the presenter's sharing text. The overall ranks list the batches that
 * took the test: the filter's sheet narrows them to the batches picked. With PARAM_CONTENT_ID, the
 * ranks of a subjective test of a course's content (PARAM_COURSE_ID).
 */
class LeaderboardActivity : BaseActivity(), LeaderboardView {

    @Inject
    lateinit var presenter: LeaderboardPresenter<LeaderboardView>

    private lateinit var binding: ActivityLeaderBoardBinding
    private lateinit var page: FragmentLeaderBoardBinding
    private lateinit var adapter: LeaderboardAdapter
    /**
     * -1 marks an id that the intent did not carry; the same applies to the other id fields.
     */
    private var testId = -1
    private var batchTestId = -1
    private var overall = false
    private var courseId = -1
    private var contentId = -1
    /**
     * Holds the batch ids applied from the filter sheet; an empty set means no batch filter. The
     * set is cleared on every tab change.
     */
    private val batchIds = HashSet<Int>()
    private val batchAdapter = FilterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectLeaderboard(this)
        binding = ActivityLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        testId = intent.getIntExtra("PARAM_TEST_ID", -1)
        batchTestId = intent.getIntExtra("PARAM_BATCH_TEST_ID", -1)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        contentId = intent.getIntExtra("PARAM_CONTENT_ID", -1)
        binding.toolbar.setTitle(R.string.leaderboard)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The page view is inflated once and kept, and the pager's adapter hands back this same
        // view. It is inflated against the pager for its layout params but not attached, since
        // instantiateItem adds it.
        page = FragmentLeaderBoardBinding.inflate(layoutInflater, binding.viewPagerLeaderboard, false)
        adapter = LeaderboardAdapter(this, ArrayList())
        page.rvLeaderboard.layoutManager = LinearLayoutManager(this)
        page.rvLeaderboard.adapter = adapter
        page.rvLeaderboard.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // More rows are loaded only when the last row is visible and the presenter is
                // neither loading nor out of pages. Repeated scroll events while a page is in
                // flight therefore do not start duplicate requests.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (last == adapter.itemCount - 1 && !presenter.isLoading() && presenter.canLoadMore()) fetch(false)
            }
        })
        page.swipeRefreshLayout.setOnRefreshListener { fetch(true) }
        page.tvFilters.setOnClickListener { showFilterSheet() }
        // The pager has exactly one page. isViewFromObject compares identity because
        // instantiateItem returns the page view itself as its key.
        binding.viewPagerLeaderboard.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 1
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any = page.root.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }

        binding.tabLayoutLeaderboard.addTab(binding.tabLayoutLeaderboard.newTab().setText(R.string.leaderboard_batch))
        // Without TYPE_BOTH there is only one tab and the tab row is hidden, so overall can never
        // become true.
        if (intent.getStringExtra("PARAM_TYPE") == "TYPE_BOTH") {
            binding.tabLayoutLeaderboard.addTab(binding.tabLayoutLeaderboard.newTab().setText(R.string.leaderboard_overall))
        } else {
            binding.tabLayoutLeaderboard.visibility = View.GONE
        }
        binding.tabLayoutLeaderboard.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 holds the batch ranks and tab 1 the overall ranks.
                overall = tab.position == 1
                // A batch filter belongs to one query, so it is dropped and its row hidden until
                // showBatches brings it back for the new data.
                batchIds.clear()
                page.llFilters.visibility = View.GONE
                fetch(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The share button starts hidden, and only setShareEnabled shows it.
        binding.clShareWhatsappButton.root.visibility = View.GONE
        binding.clShareWhatsappButton.root.setOnClickListener { share() }
        // The first load runs with overall false, so it shows the batch ranks.
        fetch(true)
    }

    /** The batch's ranks name the batch test; the overall ranks name only the test. */
    private fun fetch(clear: Boolean) {
        // A content id switches to the subjective leaderboard, and then the tab and the batch
        // filter play no part.
        if (contentId != -1) return presenter.fetchSubjectiveLeaderboard(clear, courseId, contentId)
        // For example, with testId 12 and batchTestId 40, the batch tab asks for (12, 40) and the
        // overall tab for (12, -1). batchIds is passed in both cases.
        presenter.fetchLeaderboard(clear, testId, if (overall) -1 else batchTestId, batchIds, -1)
    }

    /** The batches' checklist; applying it loads the ranks of the batches picked. */
    private fun showFilterSheet() {
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        // The adapter is shared across openings, so it is reset to the applied ids each time.
        // Ticks changed and then closed without Apply are discarded.
        batchAdapter.clearSelection()
        batchAdapter.restoreSelection(batchIds)
        view.findViewById<RecyclerView>(R.id.rv_Batches).adapter = batchAdapter
        view.findViewById<View>(R.id.iv_close).setOnClickListener { sheet.dismiss() }
        // Clear all only clears the sheet's ticks; nothing is applied until Apply is pressed.
        view.findViewById<View>(R.id.tv_clear_all_button).setOnClickListener { batchAdapter.clearSelection() }
        view.findViewById<View>(R.id.btn_apply_payment_filter).setOnClickListener {
            // The picked set replaces the old one rather than adding to it, and the reload starts
            // again from the first page.
            batchIds.clear()
            batchIds.addAll(batchAdapter.getSelectedIds())
            sheet.dismiss()
            fetch(true)
        }
        sheet.setContentView(view)
        sheet.show()
    }

    private fun share() {
        // Nothing happens when the presenter has no sharing text.
        presenter.getSharingText()?.let {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null))
        }
    }

    override fun showLeaderboard(clearBeforeLoading: Boolean, leaderboard: ArrayList<Leaderboard>) {
        // Clearing the loading flag here lets the scroll listener ask for the next page.
        presenter.setLoading(false)
        page.swipeRefreshLayout.isRefreshing = false
        // A refresh or first page clears the old rows, while a later page is appended. The empty
        // view is checked after appending, so an empty later page leaves the existing rows
        // showing.
        if (clearBeforeLoading) adapter.clearList()
        adapter.appendItems(leaderboard)
        page.llNoStudents.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showBatches(batches: ArrayList<NameId>) {
        page.llFilters.visibility = View.VISIBLE
        // Each batch becomes a bottom-sheet item that keeps its id, so getSelectedIds can hand the
        // ids back to Apply.
        batchAdapter.setItems(batches.map { MyBottomSheetDTO(it.name, null, it.id) })
    }

    /**
     * Only stops the spinner and releases the loading flag; the rows already shown stay.
     */
    override fun showNotAllowed() {
        presenter.setLoading(false)
        page.swipeRefreshLayout.isRefreshing = false
    }

    override fun setShareEnabled(enabled: Boolean) {
        // The presenter's flag alone does not show the button. It also stays hidden when there is
        // no sharing text, which matches share doing nothing in that case.
        binding.clShareWhatsappButton.root.visibility = if (enabled && presenter.getSharingText() != null) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
