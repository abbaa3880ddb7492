/*
 * Shows a student's performance list for one tab and sub-tab, plus a bottom-sheet filter whose
 * sections appear only when the sub-tab's filter keys name them. onCreateView attaches the
 * presenter; onViewCreated requests the unfiltered list, records the keys in activeFilters and
 * builds the sheet, while the batch and course sections wait for the presenter's items. Drafts
 * live in the sheet's adapters, radio group, checkboxes and pendingTestTypes; Apply copies them
 * into the applied sets and radio id, which go with the date strings to fetchFilteredPerformance.
 * Showing the sheet refills the batch and course drafts from applied values; dismissing restores
 * the radio and checkboxes.
 */
package app.di.mvp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.ErrorLogger
import app.payment.di.isNotEmpty
import app.ui.binding.FragmentStudentPerformanceChildBinding
import app.dialogs.DatePickerFragment
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import com.google.gson.Gson
import profile.tabs.BaseFragment

class PerformanceFragment : BaseFragment(), PerformanceView {

    companion object {
        /**
         * Builds the fragment with its arguments under BaseFragment's keys: the metadata and
         * sub-tab go in as parcelables and the tab as a JSON string made by Gson, so whatever
         * reads the tab back has to parse that JSON into a Tab.
         */
        fun newInstance(
            data: MetaData?,
            tab: Tab,
            subTab: SubTabs
        ): PerformanceFragment {
            val fragment = PerformanceFragment()
            val args = Bundle()
            args.putParcelable(BaseFragment.getMetaDataKey(), data)
            args.putString(BaseFragment.getTabKey(), Gson().toJson(tab, Tab::class.java))
            args.putParcelable(BaseFragment.getSubTabKey(), subTab)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Assigned only in initFilterSheet; any path that shows or dismisses the sheet before
     * setupFilterSections has run would hit an uninitialized lateinit and throw.
     */
    lateinit var filterBottomSheet: BottomSheetDialog
    /**
     * Set in onCreateView; every view method below reads through it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: FragmentStudentPerformanceChildBinding
    /**
     * Records which filter sections the sub-tab offers, keyed "Date", "Test", "Batches" and
     * "Course"; only a key's presence is read here, not its value. It stays null until
     * onViewCreated, and setupFilterSections and showBatchFilter dereference it with !!.
     */
    private var activeFilters: HashMap<String, Int>? = null
    private var batchesViewMore: TextView? = null
    private var coursesViewMore: TextView? = null
    private var clearAllButton: Button? = null
    private var applyButton: Button? = null
    private var closeButton: ImageView? = null
    /**
     * Select-all state of the batch section; flipped by its Select All label, by the adapter's
     * all-selected callback and through setAllSelected, and read when the sheet is shown to pick
     * the label text.
     */
    private var allSelected: Boolean = false
    /**
     * The course section's own select-all state, set by its label and by the course adapter's
     * callback.
     */
    private var allCoursesSelected: Boolean = false
    /** The chosen date radio id, kept by each instance of this fragment. */
    private var selectedRadioId = 0
    /**
     * Restore steps stored by the batch and course section setups and run by the sheet's show
     * listener; they stay null for a section that was never built, and the ?.invoke calls then
     * skip it.
     */
    private var batchShowAction: (() -> Unit)? = null
    private var courseShowAction: (() -> Unit)? = null
    private var headingView: TextView? = null
    /**
     * Count labels filled through DateUtils2, from the live selection count while choosing and
     * from the applied set size when the sheet opens.
     */
    private var batchesCountView: TextView? = null
    private var coursesCountView: TextView? = null

    /** Set by the batch filter's select-all listener. */
    fun setAllSelected(selected: Boolean) {
        allSelected = selected
    }

    /**
     * Exposes the batch count label outside this class; it is null until initFilterSheet has run.
     */
    fun getBatchesCountView(): TextView? = batchesCountView
    private var batchesRecyclerView: RecyclerView? = null
    private var coursesRecyclerView: RecyclerView? = null
    private var performanceAdapter: PerformanceAdapter? = null
    /**
     * Dates sent with a filtered fetch, formatted with DateUtils3.DATE_FORMAT; the preset ranges
     * send a null end date, and both are nulled by clearFilters, by the zero radio and by
     * applyFilters when no filter is applied.
     */
    private var startDateString: String? = null
    private var endDateString: String? = null
    /**
     * Created in onViewCreated with the device's default locale; before that the ?. calls in the
     * date code yield null strings.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var bottomSheetView: View? = null
    private var dateLayout: LinearLayout? = null
    private var dateRangeGroup: RadioGroup? = null
    private var batchAdapter: FilterAdapter? = null
    private var courseAdapter: FilterAdapter? = null
    private val selectedBatches: HashSet<Int> = HashSet()

    /**
     * Working calendars reused by every date choice: presets move the start back from now, while
     * the custom pickers overwrite only the year, month and day fields, leaving the time of day as
     * it was.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    private var offlineTestCheckBox: CheckBox? = null
    private var onlineTestCheckBox: CheckBox? = null
    private var practiceTestCheckBox: CheckBox? = null
    private var subjectiveTestCheckBox: CheckBox? = null
    private var testTypeHolder: LinearLayout? = null
    private var initialLoad = true
    /**
     * Set by Clear All and cleared again each time the sheet is shown; when still set at Apply,
     * clearFilters wipes the applied batches, test types, radio id and dates before the new
     * selections are copied in.
     */
    private var filtersCleared = false

    /**
     * Batch ids used by the last filtered fetch; Apply and the custom date choice refill it from
     * the batch adapter, and the show step restores the adapter from it.
     */
    private val appliedBatchIds = hashSetOf<Int>()
    private val draftBatchIds = hashSetOf<Int>()

    /**
     * Course ids used by the last filtered fetch; only Apply refills it, and clearFilters leaves
     * it alone since Apply replaces it straight after.
     */
    private val appliedCourseIds = hashSetOf<Int>()

    /**
     * Applied test type ids sent with filtered fetches, while pendingTestTypes is the sheet's
     * draft, copied in on Apply and emptied on dismiss. The checkboxes map online to 1, offline to
     * 2, practice to 3 and subjective to AppConstants.TestMode.Subjective.value.
     */
    private val testTypeFilters = hashSetOf<Int>()
    private val pendingTestTypes = hashSetOf<Int>()
    /**
     * Passed to the presenter as the filter type for the batch fetch and the course fetch
     * respectively.
     */
    private val batchFilterType = 2
    private val courseFilterType = 3
    /**
     * True after an unfiltered request (first load or pull to refresh) and false after a filtered
     * one; showPerformance skips its header update while true, and the show steps clear the
     * sheet's drafts while true.
     */
    private var isFetching = false
    @Inject
    lateinit var presenter: PerformancePresenter<PerformanceView>

    //* Restores test type checkbox UI based on testTypeFilters.
    private fun restoreTestTypeCheckboxes() {
        onlineTestCheckBox?.isChecked = testTypeFilters.contains(1)
        offlineTestCheckBox?.isChecked = testTypeFilters.contains(2)
        practiceTestCheckBox?.isChecked = testTypeFilters.contains(3)
        subjectiveTestCheckBox?.isChecked = testTypeFilters.contains(AppConstants.TestMode.Subjective.value)
    }

    private fun attachViews() {
        // Injection has to come first, since presenter is a lateinit filled by it; attachView then
        // lets the presenter call back into this PerformanceView.
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        binding = FragmentStudentPerformanceChildBinding.inflate(inflater, container, false)

        attachViews()

        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Pull to refresh drops the sheet's draft selections and reloads the unfiltered list.
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }

        // Maps, adapters, calendars and the formatter are created here, before
        // setupFilterSections, which reads all of them.
        activeFilters = hashMapOf()
        courseAdapter = FilterAdapter()
        batchAdapter = FilterAdapter()
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateUtils3.DATE_FORMAT, Locale.getDefault())

        // The unfiltered request goes out before the filter keys are read; the header calls below
        // reach only an adapter that showPerformance has already created, so on a first load they
        // have no effect.
        fetchInitialData()
        subTab?.filters?.let { registerFilterKeys(it) }
        if (subTab?.filters == null) {
            setAdapterLoadMore(false)
        }
        setupFilterSections()

    }

    /**
     * Clears only the sheet's visual selections; the applied sets, radio id and date strings are
     * kept, yet the request that follows is unfiltered and sets isFetching, so the next opening of
     * the sheet also starts blank.
     */
    private fun onRefreshRequested() {
        isFetching = true
        resetFilterSelections()
        setAdapterLoadMore(false)
        fetchInitialData()
    }

    /**
     * Stops the refresh spinner only when it is running.
     */
    override fun hideRefreshing() {
        if (binding.swipeRefresh != null) {
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Matches each key by substring, so one key can turn on more than one section. Example: keys
     * "dateRange" and "batchIdColl" give {Date=1, Batches=1}, leaving the test type and course
     * sections hidden. An empty list turns the adapter header off and records nothing; null keys
     * are skipped.
     */
    private fun registerFilterKeys(filters: ArrayList<SubTabFilter>) {
        // There are no Filter keys
        if (filters.isNullOrEmpty()) {
            setAdapterLoadMore(false)
            return
        }
        for (filter in filters) {
            filter.key?.let { key ->

                // Date range filter exists
                if (key.contains("dateRange")) {
                    activeFilters?.put("Date", 1)
                }

                // Test type filter exists
                if (key.contains("testType")) {
                    activeFilters?.put("Test", 1)
                }

                // Batch Id filter exists
                if (key.contains("batchIdColl")) {
                    activeFilters?.put("Batches", 1)
                }

                // Course filter exists
                if (key.contains("courses")) {
                    activeFilters?.put("Course", 1)
                }
            }
        }
    }

    /**
     * The date and test type sections are made visible here at once, while the course and batch
     * sections only start their fetches; those sections are built in showCourses and
     * showBatchFilter when the data returns.
     */
    private fun setupFilterSections() {
        initFilterSheet()

        // Course filter exists
        if (activeFilters!!.containsKey("Course")) {
            loadCoursePerformance()
        }

        // Date filter exists
        if (activeFilters!!.containsKey("Date")) {
            setupDateRangeFilter()
        }

        // Batches filter exists
        if (activeFilters!!.containsKey("Batches")) {
            loadBatchPerformance()
        }
        // Test filter exists
        if (activeFilters!!.containsKey("Test")) {
            showTestTypeFilters()
        }
    }

    /**
     * Runs for each course response: names become item titles (a null name throws at the !!), a
     * null id becomes 0, and the section is set up again, replacing its listeners and its show
     * step.
     */
    override fun showCourses(coursesData: ArrayList<CourseModel>) {
        // The course section's view-more toggle is shown for a list longer than five items.
        coursesViewMore?.visibility = if (coursesData.size > 5)
            View.VISIBLE
        else
            View.GONE

        coursesViewMore?.text = getString(R.string.view_more)
        val courses = coursesData.map { course ->
            MyBottomSheetDTO(
                title = course.name!!,
                icon = null,
                id = course.id ?: 0
            )
        }
        courseAdapter?.setItems(courses)
        setupCoursesSection()
    }

    private fun loadCoursePerformance() {
        // Throws if metaData or its userId is null; the same holds for the batch fetch below.
        val studentId = metaData?.userId!!
        val filterType = courseFilterType

        presenter.fetchCoursesTab(studentId, filterType)
    }

    private fun loadBatchPerformance() {
        val studentId = metaData?.userId!!
        val filterType = batchFilterType
        presenter.fetchBatchProgress(studentId, filterType)
    }

    override fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun showContent() {
        binding.emptyView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Sets up the view-more label, then hands the batches to the presenter's showBatchList; the
     * batch adapter itself is filled only in showBatchFilter.
     */
    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        batchesViewMore?.visibility = if (batches.size > 5)
            View.VISIBLE
        else
            View.GONE

        batchesViewMore?.text = getString(R.string.view_more)

        presenter.showBatchList(batches)
    }

    /**
     * The adapter receives the items either way, but the batch section is built only when the
     * sub-tab offered a batches key.
     */
    override fun showBatchFilter(itemlist: List<MyBottomSheetDTO>) {
        batchAdapter?.setItems(itemlist)
        if (activeFilters!!.containsKey("Batches")) {
            setupBatchesSection()
        }
    }

    /**
     * Each response builds a new adapter, so row state from the previous list is not carried over;
     * the third argument is true only for the sub-tab with id 2, and the adapter's filter callback
     * opens the sheet.
     */
    override fun showPerformance(performanceResponseModel: PerformanceResponseModel) {
        showContent()
        performanceAdapter = PerformanceAdapter(
            context,
            performanceResponseModel.data.performanceData,
            subTab?.id == 2
        ) { filterType: Int ->
            showFilterSheet(
                filterType
            )
        }
        performanceAdapter?.setCallback(object : PerformanceAdapter.AdapterCallback {})

        // A test opens its solution page in CMSWebviewActivity only when its type is Online,
        // Subjective or Practice and its solutionUrl is not empty; offline tests and any other
        // type do nothing on tap.
        performanceAdapter?.setTestClickListener(object : PerformanceAdapter.TestClickListener {
            override fun onTestClick(test: StudentBatchTest) {
                test?.let {
                    if (it.testType != AppConstants.TestMode.Offline.value) {
                        if (it.testType == AppConstants.TestMode.Online.value ||
                            it.testType == AppConstants.TestMode.Subjective.value || it.testType == AppConstants.TestMode.Practice.value
                        ) {
                            // Check if the solutionUrl is available and then proceed to the CMSWebviewActivity
                            if (it.solutionUrl.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CMSWebviewActivity::class.java).apply {
                                        putExtra("PARAM_CMS_URL", it.solutionUrl)
                                    }
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = performanceAdapter

        // Only a filtered result syncs the header with the applied filters here; for an empty list
        // showEmptyState runs the same check.
        if (!isFetching) {
            hasActiveFilters()
        }
        // An empty list clears the adapter's tests and switches to the empty view, whose text
        // depends on whether filters are applied.
        if (performanceResponseModel.data.performanceData.size <= 0) {
            performanceAdapter?.clearTests()
            showEmptyState()
        }
    }

    /**
     * Answers whether any filter is applied and, while answering, turns the adapter header on or
     * off to match. A date counts only through selectedRadioId, which is -1 from
     * getCheckedRadioButtonId when no radio is checked and 0 before any Apply. Example: only
     * testTypeFilters={3} gives true and shows the header; all sets empty with selectedRadioId=-1
     * gives false.
     */
    private fun hasActiveFilters() = if (
        appliedBatchIds.isNotEmpty() ||
        appliedCourseIds.isNotEmpty() ||
        selectedRadioId > 0 ||
        testTypeFilters.isNotEmpty()
    ) {
        setAdapterLoadMore(true)
        true
    } else {
        setAdapterLoadMore(false)
        false
    }

    /**
     * Does nothing until showPerformance has created the adapter.
     */
    private fun setAdapterLoadMore(filtersApplied: Boolean) {
        performanceAdapter?.setShowHeader(filtersApplied)
    }

    /**
     * With no filter applied the title depends on the viewer: a tutor sees the student's name
     * before the not-attempted message, a parent sees the ward message, anyone else the student
     * message. With filters applied it shows the filtered-empty text and image with a blank
     * subtitle.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE

        if (!hasActiveFilters()) {
            binding.emptyView.emptyImage.setImageDrawable(
                ErrorLogger.getResourceDrawable(
                    R.drawable.empty_performance_tab,
                    context
                )
            )
            if (presenter.isTutor())
                binding.emptyView.emptyTitleText.text =
                    metaData?.name + getString(R.string.has_not_attempted_any_test_yet)
            else if (presenter.isParent()) {
                binding.emptyView.emptyTitleText.text =
                    getString(R.string.your_ward_hasnt_attempted_any_test)
            } else {
                binding.emptyView.emptyTitleText.setText(R.string.student_title_performance_empty_state)
            }
            binding.emptyView.emptySubtitleText.setText(R.string.student_subtitle_performance_empty_state)
        } else {
            binding.emptyView.emptyTitleText.text =
                getString(R.string.your_filters_returned_no_results_pull_down_refresh)
            binding.emptyView.emptySubtitleText.text = ""
            binding.emptyView.emptyImage.setImageDrawable(
                ErrorLogger.getResourceDrawable(
                    R.drawable.filtered_empty_state,
                    this.context
                )
            )
        }

    }

    /**
     * Wipes the applied batches, test types, radio id and dates when Apply follows Clear All;
     * applied course ids are left, since Apply refills them from the course adapter straight
     * after.
     */
    private fun clearFilters() {
        draftBatchIds.clear()
        appliedBatchIds.clear()
        testTypeFilters.clear()
        selectedRadioId = 0
        startDateString = null
        endDateString = null
    }

    /**
     * Requests the list for this student, tab category and sub-tab without filters; the nullable
     * values go through as they are.
     */
    private fun fetchInitialData() {
        isFetching = true
        presenter.fetchPerformanceTabs(
            metaData?.userId,
            tab?.tabCategory,
            subTab?.id
        )
    }

    /**
     * Sends every applied filter set with the request; unlike fetchInitialData it throws if
     * metaData, tab or subTab is null.
     */
    private fun fetchFilteredPerformance() {
        isFetching = false
        presenter.fetchFilteredPerformance(
            metaData!!.userId,
            tab!!.tabCategory,
            subTab!!.id,
            appliedBatchIds,
            appliedCourseIds,
            startDateString,
            endDateString,
            testTypeFilters
        )
    }

    /**
     * With nothing applied, any leftover date strings are dropped before the request, so the dates
     * sent match the applied state.
     */
    private fun applyFilters() {
        if (!hasActiveFilters()) {
            startDateString = null
            endDateString = null
        }
        fetchFilteredPerformance()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchesSection() {
        // Needs bottomSheetView, so initFilterSheet must have run first.
        val batchesLayout = bottomSheetView!!.findViewById<LinearLayout>(R.id.batches_layout)
        batchesLayout.visibility = View.VISIBLE

        val selectAllTextView = bottomSheetView?.findViewById<TextView>(R.id.tv_select_all)
        val ll_batchesFilter = bottomSheetView?.findViewById<LinearLayout>(R.id.ll_batches_filter)

        // The label and flag change right away, while the adapter change is posted to the main
        // thread's message queue and runs after this click has finished.
        selectAllTextView?.setOnClickListener {
            if (allSelected) {
                Handler().post { batchAdapter?.deselectAll() }
                selectAllTextView.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post { batchAdapter?.selectAll() }
                selectAllTextView.text = getString(R.string.unselect_all)
                allSelected = true
            }
        }

        // This interaction lasts only until the sheet is next shown, when the show step swaps in a
        // SelectAllListener.
        batchAdapter?.setInteraction(object : FilterAdapter.FilterInteraction {

            override fun onSelectedCountChanged(count: Int) {
                batchesCountView?.text = DateUtils2.getBatchCountText(requireContext(), count)
            }

            override fun onAllSelectedChanged(selectAll: Boolean) {
                // The courses section keeps its own flag, so the two select-all states stay apart.
                allSelected = selectAll
                if (selectAll) {
                    selectAllTextView?.text = getString(R.string.unselect_all)
                } else {
                    selectAllTextView?.text = getString(R.string.select_all)

                }
            }
        })

        batchesRecyclerView = bottomSheetView?.findViewById<RecyclerView>(R.id.rv_Batches)
        batchesRecyclerView?.isNestedScrollingEnabled = false
        batchesRecyclerView?.adapter = batchAdapter

        // The label's current text decides the direction: "view more" switches to "view less" and
        // back, and each tap toggles the adapter's show-all mode.
        batchesViewMore = bottomSheetView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        batchesViewMore!!.setOnClickListener {
            if (batchesViewMore!!.text.toString() == getString(R.string.view_more)) {
                batchesViewMore?.text = getString(R.string.view_less)
            } else {
                batchesViewMore?.text = getString(R.string.view_more)
            }
            batchAdapter?.toggleShowAll()
        }

        // Each section stores its own restore step, and the dialog's show listener runs both.
        batchShowAction = {
            filtersCleared = false

            batchAdapter?.clearSelection()
            batchAdapter?.restoreSelection(appliedBatchIds)

            // set interaction AFTER restoring
            batchAdapter?.setInteraction(SelectAllListener(this, selectAllTextView))

            // Restore Select All button state
            if (allSelected) {
                selectAllTextView?.text = getString(R.string.unselect_all)
            } else {
                selectAllTextView?.text = getString(R.string.select_all)
            }
            if (batchAdapter?.isShowAll()!!) {
                // By this point the adapter holds exactly the applied batch ids, since
                // clearSelection dropped any unapplied draft; an expanded list is collapsed here
                // and its label reset below, so each opening starts short.
                batchAdapter?.toggleShowAll()
            }

            try {
                // Restoring the radio here keeps the date section on selectedRadioId whenever the
                // batch step runs; a failure is logged instead of thrown.
                dateRangeGroup?.check(selectedRadioId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)

            }
            batchesViewMore?.text = getString(R.string.view_more)
            batchesCountView?.text = DateUtils2.getBatchCountText(requireContext(), appliedBatchIds.size)

            if (isFetching) {
                // After an unfiltered load the drafts just restored are cleared again, so the
                // sheet opens blank while the applied sets keep their ids.
                resetFilterSelections()
            }

        }

        // Sets the close button's listener again, with the same dismiss action as in
        // initFilterSheet.
        closeButton?.setOnClickListener {
            filterBottomSheet.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupCoursesSection() {
        val coursesLayout = bottomSheetView!!.findViewById<LinearLayout>(R.id.courses_layout)
        coursesLayout.visibility = View.VISIBLE

        val selectAllTextView = bottomSheetView?.findViewById<TextView>(R.id.tv_courses_select_all)

        selectAllTextView?.setOnClickListener { view ->
            if (allCoursesSelected) {
                // As in the batch section, the label and flag change at once and the adapter
                // change is posted to run after the click.
                Handler().post { deselectAllCourses() }
                selectAllTextView.text = getString(R.string.select_all)
                allCoursesSelected = false
            } else {
                Handler().post { selectAllCourses() }
                selectAllTextView.text = getString(R.string.unselect_all)
                allCoursesSelected = true
            }
        }

        courseAdapter?.setInteraction(object : FilterAdapter.FilterInteraction {
            override fun onAllSelectedChanged(selectAll: Boolean) {
                allCoursesSelected = selectAll

                if (selectAll) {
                    selectAllTextView?.text = getString(R.string.unselect_all)
                } else {
                    selectAllTextView?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectedCountChanged(count: Int) {
                coursesCountView?.text = DateUtils2.getCoursesCountText(requireContext(), count)
            }
        })
        coursesRecyclerView = bottomSheetView?.findViewById(R.id.rv_courses)
        coursesRecyclerView?.isNestedScrollingEnabled = false
        coursesRecyclerView?.adapter = courseAdapter

        coursesViewMore = bottomSheetView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        coursesViewMore!!.setOnClickListener {
            if (coursesViewMore?.text.toString() == getString(R.string.view_more)) {
                coursesViewMore?.text = getString(R.string.view_less)
            } else {
                coursesViewMore?.text = getString(R.string.view_more)
            }
            courseAdapter?.toggleShowAll()
        }


        // Refills the course adapter from appliedCourseIds when the sheet opens, collapses an
        // expanded list, resets the view-more and count labels, and clears the drafts again after
        // an unfiltered load.
        courseShowAction = {
            filtersCleared = false

            courseAdapter?.clearSelection()
            courseAdapter?.restoreSelection(appliedCourseIds)

            // Restore Select All button state
            if (allCoursesSelected) {
                selectAllTextView?.text = getString(R.string.unselect_all)
            } else {
                selectAllTextView?.text = getString(R.string.select_all)
            }
            if (courseAdapter?.isShowAll()!!) {
                courseAdapter?.toggleShowAll()
            }
            coursesViewMore?.text = getString(R.string.view_more)
            coursesCountView?.text = DateUtils2.getCoursesCountText(requireContext(), appliedCourseIds.size)
            if (isFetching) {
                resetFilterSelections()
            }

        }
    }

    private fun deselectAllCourses() {
        courseAdapter?.deselectAll()
    }

    private fun selectAllCourses() {
        courseAdapter?.selectAll()
    }

    /**
     * Opens the first of two pickers, starting at today with today as its maximum; the custom
     * radio's id travels through both pickers so it can be stored as selectedRadioId once the
     * range is complete.
     */
    private fun showStartDatePicker(id: Int) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setTitle(getString(R.string.start_date))
        val calendar: Calendar = Calendar.getInstance()
        datePickerFragment.setDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerFragment.setMinDate(0)
        datePickerFragment.setMaxDate(System.currentTimeMillis())
        datePickerFragment.setListener { year, month, dayOfMonth ->
            onDatePicked(id, year, month, dayOfMonth)
        }
        datePickerFragment.show(requireFragmentManager(), DatePickerFragment.TAG)
    }


    /**
     * Only the date fields of startCalendar change; its time of day stays from the last preset or
     * from its creation, and the end picker opens next.
     */
    private fun onDatePicked(id: Int, year: Int, month: Int, dayOfMonth: Int) {
        startCalendar?.set(Calendar.YEAR, year)
        startCalendar?.set(Calendar.MONTH, month)
        startCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        showEndDatePicker(id)
    }

    /**
     * The end picker opens on the chosen start date and takes that start as its minimum date, with
     * today as its maximum.
     */
    private fun showEndDatePicker(id: Int) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setTitle(getString(R.string.end_date))
        val calendar = startCalendar!!
        datePickerFragment.setDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerFragment.setMinDate(calendar.getTimeInMillis())
        datePickerFragment.setMaxDate(System.currentTimeMillis())
        datePickerFragment.setListener { year, month, dayOfMonth ->
            onEndDatePicked(id, year, month, dayOfMonth)
        }
        datePickerFragment.show(requireFragmentManager(), DatePickerFragment.TAG)
    }


    /**
     * Completing the range applies it straight away, without the Apply button. Example: a start of
     * the 3rd and an end of the 10th become two strings in DATE_FORMAT, selectedRadioId becomes
     * the custom radio's id, and applyFilters sends them.
     */
    private fun onEndDatePicked(id: Int, year: Int, month: Int, dayOfMonth: Int) {
        endCalendar?.set(Calendar.YEAR, year)
        endCalendar?.set(Calendar.MONTH, month)
        endCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        startDateString = dateFormat?.format(startCalendar?.getTime())
        endDateString = dateFormat?.format(endCalendar?.getTime())
        selectedRadioId = id
        applyFilters()
    }

    @SuppressLint("SetTextI18n")
    private fun setupDateRangeFilter() {
        dateLayout?.visibility = View.VISIBLE
        dateRangeGroup?.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radio_btn_1_month -> {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateString = dateFormat?.format(startCalendar?.getTime())
                    endDateString = null
                }

                R.id.radio_btn_3_months -> {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateString = dateFormat?.format(startCalendar?.getTime())
                    endDateString = null
                }

                R.id.radio_btn_one -> {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateString = dateFormat?.format(startCalendar?.getTime())
                    endDateString = null
                }

                R.id.radio_btn_two -> {
                    startCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                    endCalendar?.setTimeInMillis(System.currentTimeMillis())
                    startDateString = dateFormat?.format(startCalendar?.getTime())
                    endDateString = null
                }

                R.id.radio_btn_zero -> {
                    startDateString = null
                    endDateString = null
                }
            }
        }
        val last7daysRadioBtn = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val last14daysRadioBtn = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val customDateRadioBtn = bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val last1monthRadioBtn =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val last3monthRadioBtn =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        headingView?.text = getString(R.string.filter)
        last7daysRadioBtn?.text = getString(R.string.last_7_days)
        last14daysRadioBtn?.text = getString(R.string.last_14_days)
        last1monthRadioBtn?.text = getString(R.string.last_1_month)
        last3monthRadioBtn?.text = getString(R.string.last_3_months)
        customDateRadioBtn?.text = getString(R.string.custom_date)
        customDateRadioBtn?.setOnClickListener { v ->
            // The custom range loads straight from the end date picker, without Apply, so the
            // sheet's batches replace the applied ones here, as Apply does.
            batchAdapter?.getSelectedIds()?.let { appliedBatchIds.clear(); appliedBatchIds.addAll(it) }
            showStartDatePicker(v.getId())
            filterBottomSheet.dismiss()
        }

        // Applies the stored radio id; when this changes the check it also fires the listener
        // above and recomputes the preset dates. A failure is logged, not thrown.
        try {
            dateRangeGroup?.check(selectedRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Records the click event and shows the sheet; its show listener then runs the section restore
     * steps.
     */
    private fun showFilterSheet(filterType: Int) {
        trackEvent("ProfilePerformanceCourseFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Clears only the draft controls. Unchecking the boxes fires their checked-change listeners,
     * which drop those ids from pendingTestTypes, and clearCheck reports -1 to the date listener,
     * which matches no branch, so the date strings stay until Apply or another radio choice.
     */
    private fun resetFilterSelections() {
        //* Reset UI only (does NOT touch applied filters)
        // Reset adapters (visual only)
        batchAdapter?.clearSelection()
        courseAdapter?.clearSelection()
        offlineTestCheckBox?.apply {
            isChecked = false
            isSelected = false
        }

        onlineTestCheckBox?.apply {
            isChecked = false
            isSelected = false
        }

        practiceTestCheckBox?.apply {
            isChecked = false
            isSelected = false
        }

        subjectiveTestCheckBox?.apply {
            isChecked = false
            isSelected = false
        }

        // Reset date range selection
        try {
            dateRangeGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    /**
     * The sheet view is inflated without a parent and each control is looked up once here; later
     * code reaches them through these fields, so this must run before any section setup.
     */
    private fun initFilterSheet() {
        filterBottomSheet = BottomSheetDialog(requireContext())
        val inflater = layoutInflater
        bottomSheetView =
            inflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)!!
        dateLayout = bottomSheetView!!.findViewById<LinearLayout>(R.id.ll_date)
        dateRangeGroup = bottomSheetView!!.findViewById<RadioGroup>(R.id.rg_time_group)
        closeButton = bottomSheetView!!.findViewById<ImageView>(R.id.iv_close)
        batchesViewMore = bottomSheetView!!.findViewById<TextView>(R.id.tv_view_more_less)
        coursesViewMore = bottomSheetView!!.findViewById<TextView>(R.id.tv_courses_view_more_less)
        headingView = bottomSheetView!!.findViewById<TextView>(R.id.tv_heading)
        batchesCountView = bottomSheetView!!.findViewById<TextView>(R.id.tv_batches_count)
        coursesCountView = bottomSheetView!!.findViewById(R.id.tv_Courses_count)
        applyButton = bottomSheetView!!.findViewById<Button>(R.id.btn_apply_payment_filter)
        clearAllButton = bottomSheetView!!.findViewById<Button>(R.id.tv_clear_all_button)
        testTypeHolder = bottomSheetView!!.findViewById(R.id.testTypeHolder)
        offlineTestCheckBox = bottomSheetView!!.findViewById(R.id.chk_offlinetest)
        onlineTestCheckBox = bottomSheetView!!.findViewById(R.id.chk_onlinetest)
        practiceTestCheckBox = bottomSheetView!!.findViewById(R.id.chk_practiceTest)
        subjectiveTestCheckBox = bottomSheetView!!.findViewById(R.id.chk_subjectiveTest)

        setTestTypeListeners()

        // Clear All only resets the drafts and raises filtersCleared; nothing is fetched until
        // Apply.
        clearAllButton?.setOnClickListener { view ->
            if (subTab?.name == "Batch test") {
                trackEvent("ProfilePerformanceBatchFilterClear")
            } else {
                trackEvent("ProfilePerformanceCourseFilterClear")
            }
            filtersCleared = true
            resetFilterSelections()

        }
        closeButton?.setOnClickListener { view -> filterBottomSheet.dismiss() }
        // Wipes the applied state if Clear All came first, rebuilds pending test types from the
        // boxes and copies them into the applied set, takes the radio id (-1 when none is
        // checked), copies both adapters' selections, then fetches and closes. Example: Clear All
        // then Apply leaves every set empty and the radio at -1, so hasActiveFilters is false,
        // applyFilters drops the dates and the request carries no filter values.
        applyButton?.setOnClickListener { view: View? ->
            if (subTab?.name == "Batch test") {
                trackEvent("ProfilePerformanceBatchFilterApply")
            } else {
                trackEvent("ProfilePerformanceCourseFilterApply")
            }
            if (filtersCleared) {
                clearFilters()
            }
            collectTestTypeFilters()

            testTypeFilters.clear()
            for (type in pendingTestTypes) {
                testTypeFilters.add(type)
            }
            // Throws if the date radio group was not found in the sheet layout.
            selectedRadioId = dateRangeGroup?.getCheckedRadioButtonId()!!
            appliedBatchIds.clear()
            batchAdapter?.getSelectedIds()?.let { appliedBatchIds.addAll(it) }
            appliedCourseIds.clear()
            courseAdapter?.getSelectedIds()?.let { appliedCourseIds.addAll(it) }
            hasActiveFilters()
            applyFilters()
            filterBottomSheet.dismiss()
        }

        // Dismissing, after Apply or not, puts the radio back to the applied id and rebuilds the
        // checkboxes from testTypeFilters, so unapplied checkbox edits are discarded.
        filterBottomSheet.setOnDismissListener { di ->
            try {
                dateRangeGroup?.check(selectedRadioId)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            pendingTestTypes.clear()
            restoreTestTypeCheckboxes()
        }

        filterBottomSheet.setOnCancelListener { di ->
        }

        // Each section's restore step runs only if that section was built.
        filterBottomSheet.setOnShowListener {
            batchShowAction?.invoke()
            courseShowAction?.invoke()
        }

        filterBottomSheet.setContentView(bottomSheetView!!)

    }

    /**
     * Shows the test type filter and updates [pendingTestTypes]
     * whenever one of the test type checkboxes is clicked.
     */
    private fun showTestTypeFilters() {

        // These click listeners change only the pending test types. Apply copies them into the
        // applied set, and dismissing the sheet restores the checkboxes from the applied set.
        testTypeHolder?.visibility = View.VISIBLE

        // A tap runs both this click listener and the checked-change listener from
        // setTestTypeListeners, and both add or remove the same id in a set, so the repeated
        // change gives the same result.
        offlineTestCheckBox?.setOnClickListener {
            val isChecked = offlineTestCheckBox!!.isChecked
            if (isChecked) {
                pendingTestTypes.add(2)
            } else {
                pendingTestTypes.remove(2)
            }
        }

        onlineTestCheckBox?.setOnClickListener {
            val isChecked = onlineTestCheckBox!!.isChecked
            if (isChecked) {
                pendingTestTypes.add(1)
            } else {
                pendingTestTypes.remove(1)
            }
        }

        practiceTestCheckBox?.setOnClickListener {
            val isChecked = practiceTestCheckBox!!.isChecked
            if (isChecked) {
                pendingTestTypes.add(3)
            } else {
                pendingTestTypes.remove(3)
            }
        }
        subjectiveTestCheckBox?.let { subjective ->
            subjective.setOnClickListener {
                if (subjective.isChecked) {
                    pendingTestTypes.add(AppConstants.TestMode.Subjective.value)
                } else {
                    pendingTestTypes.remove(AppConstants.TestMode.Subjective.value)
                }
            }
        }
    }

    /** Collects all currently checked test-type checkboxes into `pendingTestTypes` list. */
    private fun collectTestTypeFilters() {
        // Rebuilds the draft from what the boxes show, so Apply uses the visible state whatever
        // listeners ran before.
        pendingTestTypes.clear()

        if (onlineTestCheckBox?.isChecked == true) {
            pendingTestTypes.add(1)
        }
        if (offlineTestCheckBox?.isChecked == true) {
            pendingTestTypes.add(2)
        }
        if (practiceTestCheckBox?.isChecked == true) {
            pendingTestTypes.add(3)
        }
        if (subjectiveTestCheckBox?.isChecked == true) {
            pendingTestTypes.add(AppConstants.TestMode.Subjective.value)
        }
    }

    /** Assigns listeners to all test-type checkboxes that keep `pendingTestTypes` in sync. */
    private fun setTestTypeListeners() {
        // Unlike click listeners, these also react to changes made in code, such as the resets and
        // restores, keeping pendingTestTypes in line with the boxes.
        onlineTestCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(1)
            } else {
                pendingTestTypes.remove(1)
            }
        }
        offlineTestCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(2)
            } else {
                pendingTestTypes.remove(2)
            }
        }

        practiceTestCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(3)
            } else {
                pendingTestTypes.remove(3)
            }
        }
        subjectiveTestCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(AppConstants.TestMode.Subjective.value)
            } else {
                pendingTestTypes.remove(AppConstants.TestMode.Subjective.value)
            }
        }
    }

    private fun trackEvent(event: String) {
        metaData?.userId
    }
}
