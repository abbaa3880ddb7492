/*
 * Shows a student's tests for one batch as a performance chart and a list, switching between
 * offline and online tests. The dashboard fills the batch list, and a batch is picked: the first
 * one by default, or one returned by the selector screen. The presenter is then asked to load that
 * batch. The tests come back through showBatchTests, which splits them by type into two lists. The
 * sort label's text is the only record of the current mode, and both updateChart and applySort
 * read it to choose which list to draw and show.
 */
package app.studentdashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chart.BatchTestChart
import app.mvp.PermissionFragment
import app.ui.binding.FragmentStudentTestsBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.constants.DateUtils2
import javax.inject.Inject

class StudentTestsFragment : PermissionFragment(), DashboardView {

    private lateinit var binding: FragmentStudentTestsBinding

    @Inject
    lateinit var presenter: StudentTestsPresenter<DashboardView>

    /**
     * Stays null until showDashboard supplies at least one batch or the selector returns a result;
     * once set, it is kept across later dashboard loads.
     */
    private var selectedBatch: BatchBaseModel? = null
    private var adapter: BatchTestAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var chartHelper: BatchTestChart? = null

    /**
     * Filled only by splitTests, which appends, so these lists are cleared before each new result
     * is split into them.
     */
    private var onlineTests: ArrayList<StudentBatchTest>? = null
    private var offlineTests: ArrayList<StudentBatchTest>? = null

    /**
     * Replaced in place on each dashboard; it is also the list handed to the selector screen.
     */
    private var batches: ArrayList<BatchBaseModel> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (getArguments() != null) {
            // newInstance puts no keys in the arguments, so this reads the false default unless a
            // caller adds the key.
            loaded = requireArguments().getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStudentTestsBinding.inflate(inflater, container, false)
        // binding is assigned first so that code reached from setParentView can use it.
        setupView(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is injected only in onCreateView, so without this guard a fragment
        // destroyed before its view was created would throw on the uninitialized lateinit.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroy()
    }

    private fun setupView(view: View) {
        // Injection and attaching must come before anything uses the presenter, such as the
        // adapter built in setupViews.
        getActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun setupViews(view: View) {
        ViewCompat.setNestedScrollingEnabled(binding.rvTests, false)
        ViewCompat.setNestedScrollingEnabled(binding.layoutPerformance, false)
        ViewCompat.setNestedScrollingEnabled(binding.layoutTests, false)
        ViewCompat.setNestedScrollingEnabled(binding.layoutSelectBatch, false)
        ViewCompat.setNestedScrollingEnabled(binding.lcPerformance, false)

        adapter = BatchTestAdapter(ArrayList(), getActivity(), presenter)
        binding.rvTests.setLayoutManager(LinearLayoutManager(getActivity()))
        binding.rvTests.setAdapter(adapter)

        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { this.onRefresh() })

        setupSortMenu()
        setClickListeners()

        if (getArguments() != null) {
            loaded = requireArguments().getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun canRefresh(): Boolean {
        if (binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing()) {
            return true
        }
        return false
    }

    override fun showLoading() {
        disableTouch()
        binding.swipeRefreshLayout.setRefreshing(true)
    }

    override fun hideLoading() {
        enableTouch()
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun onNetworkRetry() {
        refreshTests()
        setShouldDisableTouches(true)
    }

    override fun showDashboard(dashboard: StudentDashboard?) {
        // A null dashboard blanks the total and empties the batch list.
        binding.tvTotalTests.setText(
            if (dashboard != null) DateUtils2.formatCount(dashboard.totalTests) else null
        )

        batches.clear()
        dashboard?.batchList?.let { batches.addAll(it) }

        refreshBatchHeader()
    }

    override fun showBatchTests(tests: ArrayList<StudentBatchTest>?) {
        if (offlineTests != null) {
            offlineTests!!.clear()
        }

        if (onlineTests != null) {
            onlineTests!!.clear()
        }

        // Both lists were just cleared, so an empty or null result leaves the chart and the list
        // blank.
        if (tests != null && tests.isNotEmpty()) {
            splitTests(tests)
            updateChart()
            applySort()
        } else {
            binding.lcPerformance.clear()

            adapter?.updateTests(ArrayList())
        }
    }

    private fun setClickListeners() {
        binding.layoutSort.setOnClickListener(View.OnClickListener { this.onSortButtonClick(it) })

        binding.layoutSelectBatch.setOnClickListener(View.OnClickListener { this.onSelectBatchClick(it) })
    }

    private fun onSortButtonClick(view: View?) {
        showSortMenu()
    }

    private fun onSelectBatchClick(view: View?) {
        openBatchSelector()
    }

    override fun onRefresh() {
        // Fetches only while the indicator already shows refreshing, as it does once a swipe
        // gesture triggers; a call while idle does nothing.
        if (!canRefresh()) {
            refreshTests()
        }
    }

    //region Chart

    private fun updateChart() {
        // The chart helper is created lazily on the first non-empty result and then reused.
        if (chartHelper == null) {
            chartHelper = BatchTestChart(requireContext(), binding.lcPerformance)
        }

        if (binding.tvSortBy.getText() == getString(R.string.sort_by_online)) {
            if (onlineTests != null) {
                if (onlineTests!!.size > 0) {
                    chartHelper?.setupChart(onlineTests!!)
                } else {
                    chartHelper?.clearChart()
                }
            } else {
                chartHelper?.clearChart()
            }
        } else if (binding.tvSortBy.getText() == getString(R.string.sort_by_offline)) {
            if (offlineTests != null) {
                if (offlineTests!!.size > 0) {
                    chartHelper?.setupChart(offlineTests!!)
                } else {
                    chartHelper?.clearChart()
                }
            }
        }
    }

    //endregion

    //region Sort

    private fun setupSortMenu() {
        // Both lists must exist before splitTests runs, because its safe calls skip adding to a
        // null list.
        offlineTests = if (offlineTests == null) ArrayList() else offlineTests
        onlineTests = if (onlineTests == null) ArrayList() else onlineTests

        // Offline is the starting mode, so the first result is charted and listed from
        // offlineTests.
        binding.tvSortBy.setText(R.string.sort_by_offline)

        sortMenu = PopupMenu(getActivity(), binding.layoutSort)
        sortMenu!!.getMenuInflater()?.inflate(R.menu.menu_test_sort, sortMenu?.getMenu())

        sortMenu?.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            this.onSortItemSelected(
                item
            )
        })
    }

    private fun showSortMenu() {
        sortMenu?.show()
    }

    private fun onSortItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.sort_option_online -> {
                // Picking the mode already shown returns early, so the chart and list are not
                // redrawn.
                if (binding.tvSortBy.getText() == getString(R.string.sort_by_online)) {
                    return true
                }
                binding.tvSortBy.setText(R.string.sort_by_online)
                updateChart()
                applySort()
            }

            R.id.sort_option_offline -> {
                if (binding.tvSortBy.getText() == getString(R.string.sort_by_offline)) {
                    return true
                }
                binding.tvSortBy.setText(R.string.sort_by_offline)
                updateChart()
                applySort()
            }

            else -> return false
        }

        return true
    }

    /**
     * Nothing is reordered here; it only hands the adapter the list that matches the label.
     */
    private fun applySort() {
        if (binding.tvSortBy.getText() == getString(R.string.sort_by_online)) {
            adapter?.updateTests(onlineTests)
        } else if (binding.tvSortBy.getText() == getString(R.string.sort_by_offline)) {
            adapter?.updateTests(offlineTests)
        }
    }

    //endregion

    //region Batch

    private fun refreshBatchHeader() {
        // Example: with no selection and batches [A, B], A is shown and loaded; with no selection
        // and no batches, nothing changes.
        if (selectedBatch == null && batches.size <= 0) {
            return
        } else if (selectedBatch == null) {
            selectedBatch = batches.get(0)
        }

        binding.tvBatchName.text = selectedBatch?.name

        presenter.loadBatch(selectedBatch?.batchCode)
    }

    private fun openBatchSelector() {
        if (batches.size <= 0) {
            return
        }

        val intent = Intent(getActivity(), SelectSingleItemActivity::class.java)

        // The selector gets the full list plus the current choice so it can mark it; request code
        // 123 ties the result back to onActivityResult.
        intent.putParcelableArrayListExtra("param_selectable_list", batches)

        if (selectedBatch != null) {
            intent.putExtra("param_selected_item", selectedBatch)
        }

        startActivityForResult(intent, 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // If the result carries no item, selectedBatch becomes null and loadBatch is called
            // with a null code.
            selectedBatch = data?.getParcelableExtra<BatchBaseModel>("param_selected_item")

            binding.tvBatchName.text = selectedBatch?.name

            presenter.loadBatch(selectedBatch?.batchCode)
        }
    }

    //endregion

    fun refreshTests() {
        // The interface's default isPagingEnabled returns false, so unless the presenter overrides
        // it, every call fetches; with paging on and no pages left, only the spinner is stopped.
        if (presenter.isPagingEnabled()) {
            if (presenter.canLoadMore()) {
                presenter.fetchTests()
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
        } else {
            presenter.fetchTests()
        }
    }

    private fun splitTests(tests: ArrayList<StudentBatchTest>) {
        for (batchTest in tests) {
            // Any type other than the Offline value, unknown ones included, is counted as online.
            if (batchTest.testType == AppConstants.TestMode.Offline.getValue()) {
                offlineTests?.add(batchTest)
            } else {
                onlineTests?.add(batchTest)
            }
        }
    }

    companion object {
        fun newInstance(): StudentTestsFragment {
            val args = Bundle()

            val fragment = StudentTestsFragment()
            fragment.setArguments(args)

            return fragment
        }
    }
}
