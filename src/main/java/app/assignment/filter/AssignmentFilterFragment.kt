/*
 * Shows a student's assignments in a swipe-to-refresh list and lets the user narrow them with a
 * bottom-sheet filter of batches, courses, a date range and online/offline test types. The
 * presenter supplies the data: the fragment asks it for the unfiltered tabs, for the batch and
 * course choices, or for a filtered list, and it answers through showAssignments, showBatches,
 * showCourses or showEmptyState. Filter state lives in two layers. The first is what the sheet's
 * widgets and adapters currently show. The second is the committed sets copied on Apply, and only
 * these are sent with a filtered fetch. Dismissing the sheet puts the radio group and checkboxes
 * back to the committed state, while a refresh, or Clear All followed by Apply, wipes it. The
 * setup order in onViewCreated matters because each filter section reads its views from the sheet
 * built by initFilterSheet.
 */
package app.assignment.filter

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignment.filter.AssignmentProfileAdapter.OnAssignmentClickListener
import profile.tabs.BaseFragment
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.AssignmentFilterBinding
import app.dialogs.DatePickerFragment
import com.google.gson.Gson
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the click listener for assignment rows; injectDependencies
 * attaches the presenter before any fetch is made.
 */
class AssignmentFilterFragment :
    BaseFragment(),
    StudentProfileTabsView,
    OnAssignmentClickListener {

    @Inject
    lateinit var presenter: StudentProfileTabsPresenter<StudentProfileTabsView>
    /**
     * Built once in initFilterSheet; any code that registers a listener on it must run after that,
     * or the lateinit access throws.
     */
    private lateinit var filterBottomSheet: BottomSheetDialog
    private var assignmentAdapter: AssignmentProfileAdapter? = null
    /**
     * The batch and course lists use the same adapter type, and each adapter keeps its own
     * selection, which Apply copies into committedBatchIds or committedCourseIds.
     */
    private var batchesAdapter: BatchFilterAdapter? = null
    private var coursesAdapter: BatchFilterAdapter? = null
    private var batchesList: RecyclerView? = null
    private var coursesList: RecyclerView? = null
    /**
     * One flag backs both the batch and the course select-all toggles, so toggling one list
     * changes which action the other list's toggle takes next.
     */
    private var allCoursesSelected = false
    private var batchesViewMoreButton: TextView? = null  // "View More/View Less" Button
    private  var coursesViewMoreButton: TextView? = null  // "View more/view Less Button"
    private var filtersApplied: Boolean = false  // Flag to indicate if filters are applied
    /**
     * Created in setupDateDefaults. The preset radios move the start back from now, while the
     * custom pickers overwrite only year, month and day and keep the time of day.
     */
    private var startDateCalendar: Calendar? = null
    private var timeRadioGroup: RadioGroup? = null
    private var endDateCalendar: Calendar? = null
    /**
     * Formatted with DateUtils3.DATE_FORMAT and sent with filtered fetches; null means no bound.
     * The preset ranges set only the start and leave the end null.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    private var dateFormat: SimpleDateFormat? = null
    private var offlineTestCheckBox: CheckBox? = null
    private var onlineTestCheckBox: CheckBox? = null
    /**
     * Set by Clear All so the next Apply resets every committed value before copying the new
     * selection; resetFilters turns it off again.
     */
    private var clearAllRequested = false
    private lateinit var binding: AssignmentFilterBinding
    /**
     * Keys Date, Test, Batches and Course come from the tab's filter definitions; only their
     * presence is checked, and the stored value is always 1.
     */
    private var availableFilters: HashMap<String, Int>? = null
    private var filterView: View? = null
    private var batchesCountText: TextView? = null  // "X Batches" text TextView
    private var coursesCountText: TextView? = null  // "X Courses" text TextView
    private var clearAllButton: Button? = null
    private var filterHeading: TextView? = null
    private var applyButton: Button? = null
    private var closeButton: ImageView? = null
    /**
     * Filled from the batch adapter when the custom-date radio is tapped, because that tap
     * dismisses the sheet.
     */
    private val batchSelections =
        HashSet<Int>() // Batches selected before picking a custom date

    private val courseSelections = HashSet<Int>() // Course selections restored when the sheet is shown
    private val selectedTestTypes = HashSet<Int>() // Committed test types (1 online, 2 offline)
    /**
     * Passed as the request type to fetchBatches; the next value is passed to fetchCourses.
     */
    private val primaryRequestType = 2
    private val secondaryRequestType = 3
    private val committedBatchIds = HashSet<Int>() // Selections saved after Apply is clicked
    private val committedCourseIds = HashSet<Int>() // Selections saved after Apply is clicked
    /**
     * Set false by showEmptyState; onRefresh reads it to decide whether to redraw the empty
     * layout.
     */
    private var isLoadSuccessful = true
    /**
     * Test types ticked in the sheet but not yet applied. Apply rebuilds it from the checkboxes
     * and copies it into selectedTestTypes, and dismissal empties it.
     */
    private var pendingTestTypes = HashSet<Int>()
    private var testTypeLayout: LinearLayout? = null
    private var dateLayout: LinearLayout? = null

    /**
     * Values in the companion object are shared by every instance of the fragment and outlive it,
     * so a recreated fragment starts with the last applied time range.
     */
    companion object {
        /**
         * Holds the checked radio's view id. A real id is positive, so hasActiveFilters treats any
         * value above 0 as an active date filter, and -1 from an empty group as none.
         */
        var selectedRadioId = 0  // 0 means no time range is selected
        var hasRefreshed = false

        /**
         * Packs the metadata as a Parcelable and the tab as Gson JSON under the keys BaseFragment
         * supplies; with null metadata the requests fall back to user id -1.
         */
        fun newInstance(d: MetaData?, tab: Tab): AssignmentFilterFragment {
            val bundle = Bundle()
            bundle.putParcelable(BaseFragment.getMetaDataKey(), d)
            bundle.putString(BaseFragment.getTabKey(), Gson().toJson(tab, Tab::class.java))
            val fragment = AssignmentFilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // region Interface methods
    override fun showAssignments(batches: ArrayList<AssignmentModel>) {
        // Any delivered list counts as content: the empty layout is hidden and the list shown
        // before its rows are replaced.
        updateEmptyState(true)
        assignmentAdapter?.setItems(batches)
    }

    /**
     * More than 5 batches reveals View More, and the label is reset to View More.
     */
    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        // Show or hide the view more button based on the number of batches
        batchesViewMoreButton?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        batchesViewMoreButton?.text=getString(R.string.view_more)
        val modelList = ArrayList<MyBottomSheetDTO>(batches.size)
        // Each batch becomes a sheet row of name and id, with a null id stored as 0; a null name
        // throws.
        batches.forEach {modelList.add(MyBottomSheetDTO(it.name!!, null, it.batchId ?: 0))}
        batchesAdapter?.setBatches(modelList)
        // Running setup again rebinds the batch listeners, shows the batch section whether or not
        // the tab declared a batch filter, and makes the batch handler the sheet's show listener.
        setupBatchesFilter()
    }

    /**
     * Maps courses the same way as showBatches, with a null id becoming 0, but does not run the
     * section setup again.
     */
    override fun showCourses(list: ArrayList<CourseModel>) {
        // Show or hide the view more button based on the number of courses
        coursesViewMoreButton?.visibility =if (list.size > 5) View.VISIBLE else View.GONE
        coursesViewMoreButton?.text=getString(R.string.view_more)
        val modelList = ArrayList<MyBottomSheetDTO>(list.size)
        list.forEach {modelList.add(MyBottomSheetDTO(it.name!!, null, it.id ?: 0))}
        coursesAdapter?.setBatches(modelList)
    }

    override fun showAssignmentTabs(batches: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setItems(batches)
    }

    /**
     * Records the failed load, switches to the empty layout and empties the adapter; the message
     * shown depends on whether filters are committed.
     */
    override fun showEmptyState() {
        isLoadSuccessful = false
        updateEmptyState(false)
        assignmentAdapter?.clearItems()
    }

    // endregion

    private fun fetchAssignments() {
        // Sends the committed batches, courses and test types saved on Apply, plus the current
        // date texts. Null metadata sends user id -1, and a null tab throws.
        presenter.fetchFilteredAssignments(metaData?.userId ?: -1, tab!!.tabCategory, committedBatchIds, committedCourseIds,  startDateText, endDateText, selectedTestTypes)
    }

    override fun showLoading() {
        // Writes only when the state differs, so repeated calls leave the spinner as it is.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onAssignmentClick(assignmentModel: AssignmentModel) {
        val deeplinkModel = assignmentModel.deeplink
        // Rows without a deeplink do nothing when tapped.
        if (deeplinkModel != null) {
            DeeplinkRouter.routeDeeplink(requireContext(), deeplinkModel)
        }
    }

    override fun refreshData() {
        // Loads the unfiltered tabs and marks the data as loaded, so setupAssignmentList does not
        // fetch again.
        presenter.fetchAssignmentTabs(metaData?.userId ?: -1, tab!!.tabCategory)
        setDataLoaded(true)
    }

    override fun onViewCreated(view: View) {
        // Injection must come first: later steps call the presenter, which is lateinit until it is
        // injected and attached here.
        injectDependencies()
        // Without a tab nothing is set up, so filters, lists and fetches stay idle.
        if (tab == null) return
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // The adapters must exist before setupFilterSections, because the course and batch
        // sections bind to them.
        setupAdapters()
        availableFilters = HashMap()
        // availableFilters must be filled before setupFilterSections decides which sections to
        // show. assignmentAdapter is still null here, so any setAdapterLoading call on this path
        // has no effect.
        tab?.filters?.let { setupFilters(it) }
        if (tab?.filters == null) setAdapterLoading(false)
        setupFilterSections()
        // Calendars and format are created after the sheet sections; the radio handlers reach them
        // through ?. calls.
        setupDateDefaults() // set start and end Date
        setupAssignmentList()
        // Requests the batch and course choices; their callbacks fill the sheet's adapters.
        fetchInitialData()
    }

    override fun onRefresh() {
        // Refetches the unfiltered tabs, then clears both the sheet widgets and the committed
        // values, so the next filtered fetch starts empty.
        presenter.fetchAssignmentTabs(metaData?.userId ?: -1, tab!!.tabCategory)
        clearFilterSelections()  // Clear all selections
        resetFilters()  // Reset filters
        hasRefreshed = true
        setAdapterLoading(false)
        // After an earlier empty result the empty layout is redrawn, and it now picks the
        // unfiltered message because every committed value was just cleared.
        if(!isLoadSuccessful) updateEmptyState(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root is what the fragment
        // manager adds.
        binding = AssignmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    // region private methods

    private fun injectDependencies() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * Matches keys by substring, so any key containing dateRange enables the date section. A
     * duplicate key rewrites the same entry, and an empty list returns early with no section
     * enabled.
     */
    private fun setupFilters(list: ArrayList<SubTabFilter>) {
        if (list.isEmpty()) {
            setAdapterLoading(false)
            return
        }
        list.forEach { filter ->
            if (filter.key?.contains("dateRange")!!) availableFilters?.put("Date", 1)
            if (filter.key?.contains("testType")!!) availableFilters?.put("Test", 1)
            if (filter.key?.contains("batchIdColl")!!) availableFilters?.put("Batches", 1)
            if (filter.key?.contains("courses")!!) availableFilters?.put("Course",1)
        }
    }

    /***
     * Toggles the loading state of the assignment list adapter
     */
    private fun setAdapterLoading(value: Boolean) {
        // Both the loading state and the active-filter state end up here; with a null adapter the
        // call does nothing.
        assignmentAdapter?.setHeaderEnabled(value)
    }

    private fun fetchInitialData(){
        loadBatches()
        loadCourses()
    }

    private fun setupDateDefaults() {
        startDateCalendar = Calendar.getInstance()  // Creates default time
        endDateCalendar = Calendar.getInstance()
        // Both calendars start at the current moment, and dates are formatted in the device
        // locale.
        dateFormat = SimpleDateFormat(DateUtils3.DATE_FORMAT, Locale.getDefault())
    }

    private fun setupAdapters() {
        // Setup Filter Adapters
        batchesAdapter = BatchFilterAdapter()
        coursesAdapter = BatchFilterAdapter()
    }

    private fun setupAssignmentList() {
        // The lambda given to the adapter opens the filter sheet.
        assignmentAdapter = AssignmentProfileAdapter { showFilterSheet() }
        //this block set up binding for list of Assignment details
        assignmentAdapter!!.setListener(this)
        binding.assignmentList.layoutManager = LinearLayoutManager(requireContext())
        binding.assignmentList.adapter = assignmentAdapter  // Setup RecyclerView with the adapter
        // Fetches only on first display; refreshData then marks the data as loaded.
        if (isVisibleToUser && !isDataLoaded()) {
            refreshData()
        }
        // The header starts disabled; hasActiveFilters enables it once a filter is committed.
        setAdapterLoading(false)
    }

    private fun loadBatches() = presenter.fetchBatches(metaData?.userId ?: -1, primaryRequestType)

    private fun loadCourses() = presenter.fetchCourses(metaData?.userId ?: -1, secondaryRequestType)

    private fun setupFilterSections() {
        // Must run first, because every section looks up its views in filterView and registers on
        // filterBottomSheet.
        initFilterSheet()
        // Sections are set up in the order course, date, batches, test type. A dialog keeps one
        // show listener, so the last section to register one decides what runs when the sheet
        // opens. With both Course and Batches present, the batch handler replaces the course
        // handler and also the expand handler from initFilterSheet.
        availableFilters?.apply {
            if (containsKey("Course")) setupCoursesFilter()
            if (containsKey("Date"))      setupDateFilter()
            if (containsKey("Batches"))   setupBatchesFilter()
            if (containsKey("Test"))      showTestTypeFilter()
        }
    }

    private fun setupCoursesFilter() {
        filterView?.findViewById<LinearLayout>(R.id.courses_layout)!!.visibility = View.VISIBLE
        val selectAllCourses = filterView?.findViewById<TextView>(R.id.tv_courses_select_all)
        // Toggle select/deselect all on click
        selectAllCourses?.setOnClickListener {
            onCoursesSelectAllClicked(selectAllCourses, it)
        }

        // The adapter reports when its all-selected state flips and when its selected count
        // changes; both callbacks update the shared flag, the select-all label and the course
        // count text.
        coursesAdapter?.setInteraction(object : BatchFilterAdapter.BatchSelectionListener {
            override fun onAllSelectionChanged(allCoursesSelected: Boolean) {
                // Update select/deselect text based on allBatchesSelected status
                // Update "Select All/Deselect All" only when allBatchesSelected changes
                setAllCoursesSelected(allCoursesSelected)
                if (allCoursesSelected) selectAllCourses?.text = getString(R.string.unselect_all)
                else selectAllCourses?.text = getString(R.string.select_all)
            }
            // Listener for courses selection
            override fun onSelectedCountChanged(selectedCourses: Int) {
                getCoursesCountText()?.text = DateUtils2.getCoursesCountText(requireContext(), selectedCourses)
            }
        })

        // The list is attached to the adapter only after the listener is set.
        coursesList = filterView?.findViewById(R.id.rv_courses)
        coursesList?.setNestedScrollingEnabled(false)  // Prevent nested scrolling
        coursesList?.adapter = coursesAdapter

        coursesViewMoreButton = filterView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        coursesViewMoreButton!!.setOnClickListener { onCoursesViewMoreClicked(it) }

        //reset/sync the UI state each time Bottom Sheet is Shown
        // populates state before user can interact with it
        filterBottomSheet.setOnShowListener { onCoursesFilterSheetShown(selectAllCourses, it) }
    }

    private fun setupBatchesFilter() {
        // Same wiring as the course section, but the count text and the show handler use the batch
        // state.
        filterView?.findViewById<LinearLayout>(R.id.batches_layout)!!.visibility = View.VISIBLE
        val selectAllTextView = filterView?.findViewById<TextView>(R.id.tv_select_all)
        // Toggle select/deselect all on click
        selectAllTextView?.setOnClickListener {
            onBatchesSelectAllClicked(selectAllTextView, it)
        }

        // Writes into the same allCoursesSelected flag as the course listener, so the two
        // select-all labels share one state.
        batchesAdapter?.setInteraction(object : BatchFilterAdapter.BatchSelectionListener {
            override fun onAllSelectionChanged(allCoursesSelected: Boolean) {
                // Update select/deselect text based on allBatchesSelected status
                // Update "Select All/Deselect All" only when allBatchesSelected changes
                setAllCoursesSelected(allCoursesSelected)
                if (allCoursesSelected) selectAllTextView?.text = getString(R.string.unselect_all)
                else selectAllTextView?.text = getString(R.string.select_all)
            }// Listener for batches selection
            // The count text is built by DateUtils2 from the number of selected batches.
            override fun onSelectedCountChanged(selectedBatches: Int) { getBatchesCountText()?.text = DateUtils2.getBatchCountText(requireContext(), selectedBatches)}
        })

        batchesList = filterView?.findViewById(R.id.rv_Batches)
        batchesList?.setNestedScrollingEnabled(false)  // Prevent nested scrolling
        batchesList?.adapter = batchesAdapter
        batchesViewMoreButton = filterView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        batchesViewMoreButton!!.setOnClickListener { onBatchesViewMoreClicked(it) }
        //reset/sync the UI state each time Bottom Sheet is Shown
        // populates state before user can interact with it
        filterBottomSheet.setOnShowListener { onBatchesFilterSheetShown(selectAllTextView, it) }
        // Close icon dismisses the sheet
        closeButton?.setOnClickListener {  onSheetCloseClicked(it) }
    }

    /**
     * Runs on show only while it is the last registered show listener. It sets the label from the
     * shared flag, replaces the adapter's selection with courseSelections, collapses an expanded
     * list and resets the count.
     */
    private fun onCoursesFilterSheetShown(selectAll: TextView?, dialog: DialogInterface) {
        if (allCoursesSelected) selectAll?.text = getString(R.string.deselect_all)
        else selectAll?.text = getString(R.string.select_all)
        coursesAdapter?.clearSelection()
        coursesAdapter?.setSelectedBatchIds(courseSelections)
        // Collapse the list if it was left expanded
        if (coursesAdapter?.isExpanded()!!) coursesAdapter?.toggleExpanded()
        coursesViewMoreButton?.text = getString(R.string.view_more)
        coursesCountText?.text = DateUtils2.getCoursesCountText(requireContext(), courseSelections.size)
    }

    /**
     * Restores the sheet from committed state: the batch adapter gets committedBatchIds and the
     * radio group gets selectedRadioId. Example: after applying batches 4 and 9 and then unticking
     * 9 without applying, reopening shows 4 and 9 again with the count for 2.
     */
    private fun onBatchesFilterSheetShown(selectAll: TextView?, dialog: DialogInterface) {
        if (allCoursesSelected) selectAll?.text = getString(R.string.deselect_all)
        else selectAll?.text = getString(R.string.select_all)
        batchesAdapter?.clearSelection()
        batchesAdapter?.setSelectedBatchIds(committedBatchIds)
        // Collapse the list if it was left expanded
        if (batchesAdapter?.isExpanded()!!) batchesAdapter?.toggleExpanded()
        // Any exception from check is logged, so the rest of the restore still runs.
        try {
            timeRadioGroup?.check(selectedRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        batchesViewMoreButton?.text = getString(R.string.view_more)
        batchesCountText?.text = DateUtils2.getBatchCountText(requireContext(), committedBatchIds.size)
    }

    private fun setupDateFilter() {
        dateLayout?.visibility = View.VISIBLE
        // Each radio change rewrites the date texts at once, before Apply is tapped.
        timeRadioGroup?.setOnCheckedChangeListener { group, checkedId -> /**  handled the selection of different Date Radio */ onTimeRangeChanged(group, checkedId) }

        val radioButtonOne = filterView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val radioButtonTwo = filterView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val radioButtonThree = filterView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val radioOneMonth = filterView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val radioThreeMonths = filterView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        filterHeading?.text = getString(R.string.filter)

        radioButtonOne?.text = getString(R.string.last_7_days)
        radioButtonTwo?.text = getString(R.string.last_14_days)
        radioOneMonth?.text = getString(R.string.last_1_month)
        radioThreeMonths?.text = getString(R.string.last_3_months)
        radioButtonThree?.text = getString(R.string.custom_date)

        // The custom radio also has a click listener, so tapping it opens the pickers even when it
        // is already checked.
        radioButtonThree?.setOnClickListener { onCustomDateClicked(it) }

        try {
            // Restores the last applied range when the section is built; any exception is logged.
            timeRadioGroup?.check(selectedRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Saves the batch adapter's current picks, opens the start picker with the tapped radio's id,
     * then dismisses the sheet. The custom id becomes selectedRadioId only once an end date is
     * picked.
     */
    private fun onCustomDateClicked(view: View) {
        batchesAdapter?.getSelectedBatchIds()?.let { batchSelections.addAll(it) }
        showStartDatePicker(view.id)
        filterBottomSheet.dismiss()
    }

    /**
     * Preset ranges set the start to now minus 7, 14, 30 or 90 days and leave the end text null,
     * so only a lower bound is sent. Example: radio_btn_two formats today minus 14 days as
     * startDateText. radio_btn_zero clears both texts, and any other id, including -1 from
     * clearCheck and the custom radio, changes nothing.
     */
    private fun onTimeRangeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_btn_one -> {
                startDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                endDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startDateCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_two -> {
                startDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                endDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startDateCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_1_month -> {
                startDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                endDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startDateCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_3_months -> {
                startDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                endDateCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startDateCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_zero -> {
                startDateText = null
                endDateText = null
            }
        }
    }

    // region user Interaction

    private fun showStartDatePicker(id: Int) {
        // Opens on today and allows any date up to now. A pick sets only year, month and day on
        // startDateCalendar, then chains to the end picker with the same radio id.
        val datePicker = DatePickerFragment()
        datePicker.setTitle(getString(R.string.start_date))
        val calendar = Calendar.getInstance()
        datePicker.setDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePicker.setMinDate(0) // Allow any date
        datePicker.setMaxDate(System.currentTimeMillis()) // Max date to today
        datePicker.setListener { year, month, day ->
            startDateCalendar?.set(Calendar.YEAR, year)
            startDateCalendar?.set(Calendar.MONTH, month)
            startDateCalendar?.set(Calendar.DAY_OF_MONTH, day)
            showEndDatePicker(id)
        }
        // Needs the fragment to be attached; a null fragmentManager throws.
        datePicker.show(fragmentManager!!, DatePickerFragment.TAG)
    }

    private fun showEndDatePicker(id: Int) {
        // Also opens on today, but its minimum is the chosen start, so the end cannot fall before
        // it.
        val endDatePicker = DatePickerFragment()
        endDatePicker.setTitle(getString(R.string.end_date))
        val calendar = Calendar.getInstance()
        endDatePicker.setDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        endDatePicker.setMinDate(startDateCalendar!!.timeInMillis) // Not before the chosen start date
        endDatePicker.setMaxDate(System.currentTimeMillis()) // Max date to today
        endDatePicker.setListener { year, month, day ->
            endDateCalendar?.set(Calendar.YEAR, year)
            endDateCalendar?.set(Calendar.MONTH, month)
            endDateCalendar?.set(Calendar.DAY_OF_MONTH, day)
            // Only here are both texts formatted, the custom radio's id stored as the applied
            // range and a fetch started. That fetch uses the committed batches, courses and test
            // types, not unsaved sheet changes.
            startDateText = dateFormat?.format(startDateCalendar?.time)
            endDateText = dateFormat?.format(endDateCalendar?.time)
            selectedRadioId = id
            setAdapterLoading(true)
            fetchAssignments()
        }
        endDatePicker.show(fragmentManager!!, DatePickerFragment.TAG)
    }

    /**
     * Reads the shared flag: true means the next tap deselects. The adapter change is posted to
     * the current thread's queue so it runs after this click is handled, while the label and flag
     * change at once.
     */
    private fun onCoursesSelectAllClicked(textView: TextView?, view: View) {
        // Toggles between selecting and deselecting all courses
        if (allCoursesSelected) {
            Handler().post {
                deselectAllCourses()
            }
            textView?.text = getString(R.string.select_all)
            allCoursesSelected = false
        } else {
            Handler().post {
                selectAllCourses()
            }
            textView?.text = getString(R.string.deselect_all)
            allCoursesSelected = true
        }
    }
    private fun selectAllCourses() = coursesAdapter?.selectAll()

    private fun deselectAllCourses() = coursesAdapter?.deselectAll()

    /**
     * Same toggle as the course version, driving the batch adapter but sharing the same flag.
     */
    private fun onBatchesSelectAllClicked(textView: TextView?, view: View) {
        // Toggles between selecting and deselecting all batches
        if (allCoursesSelected) {
            Handler().post {
                deselectAllBatches()
            }
            textView?.text = getString(R.string.select_all)
            allCoursesSelected = false
        } else {
            Handler().post {
                selectAllBatches()
            }
            textView?.text = getString(R.string.deselect_all)
            allCoursesSelected = true
        }
    }
    private fun selectAllBatches() = batchesAdapter?.selectAll()

    private fun deselectAllBatches() = batchesAdapter?.deselectAll()

    /**
     * Compares the current label with the literal VIEW MORE, so it depends on view_more rendering
     * as exactly that text; any other label switches back to View More. The adapter toggles either
     * way.
     */
    private fun onCoursesViewMoreClicked(it: View) {
        // Toggle Buttons Text
        if (coursesViewMoreButton?.text.toString() == "VIEW MORE") coursesViewMoreButton?.text = getString(R.string.view_less)
        else coursesViewMoreButton?.text = getString(R.string.view_more)

        coursesAdapter?.toggleExpanded()
    }

    private fun onBatchesViewMoreClicked(it: View) {
        // Toggle Buttons Text
        if (batchesViewMoreButton!!.text.toString() == "VIEW MORE") batchesViewMoreButton?.text = getString(R.string.view_less)
        else batchesViewMoreButton?.text = getString(R.string.view_more)

        // Update RecyclerView Adapter to show more/less items
        batchesAdapter?.toggleExpanded()
    }

    private fun showFilterSheet() {
        logFilterEvent("ProfileAssignmentFilterClick")
        // Opening the sheet fires whichever show listener was registered last.
        filterBottomSheet.show()
    }

    private fun initFilterSheet() {
        // Inflated with no parent; every shared view is looked up once here, and the listeners
        // bound below live as long as the dialog.
        filterView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        // context!! throws if the fragment is detached.
        filterBottomSheet = BottomSheetDialog(context!!)
        dateLayout = filterView?.findViewById(R.id.ll_date)
        timeRadioGroup = filterView?.findViewById(R.id.rg_time_group)
        closeButton = filterView?.findViewById(R.id.iv_close)
        filterHeading = filterView?.findViewById(R.id.tv_heading)
        batchesCountText = filterView?.findViewById(R.id.tv_batches_count)
        coursesCountText = filterView?.findViewById(R.id.tv_Courses_count)
        applyButton = filterView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = filterView?.findViewById(R.id.tv_clear_all_button)
        testTypeLayout = filterView?.findViewById(R.id.testTypeHolder)
        offlineTestCheckBox = filterView?.findViewById(R.id.chk_offlinetest)
        onlineTestCheckBox = filterView?.findViewById(R.id.chk_onlinetest)

        // Replaced if a course or batch section later registers its own show listener.
        filterBottomSheet.setOnShowListener { expandBottomSheet(it) }
        bindTestTypeListeners()
        clearAllButton?.setOnClickListener { onClearAllClicked(it)}
        closeButton?.setOnClickListener { onCloseClicked(it) }
        applyButton?.setOnClickListener { onApplyClicked(it) }
        // Runs for every kind of dismissal: close icon, Apply, custom date and outside taps.
        filterBottomSheet.setOnDismissListener { onFilterDismissed(it) }

        filterBottomSheet.setContentView(filterView!!)

    }

    private fun bindTestTypeListeners() {
        // These keep pendingTestTypes in step with every check change, including programmatic ones
        // from restoreTestTypeChecks and clearFilterSelections.
        onlineTestCheckBox?.setOnCheckedChangeListener { button, isChecked -> onOnlineTestToggled(button, isChecked)  }

        offlineTestCheckBox?.setOnCheckedChangeListener { button, isChecked -> onOfflineTestToggled(button, isChecked)  }
    }

    /** Toggle logic for online test selection handled */
    private fun onOnlineTestToggled(button: CompoundButton?, isChecked: Boolean) {
        // It is a set, so checking the box again adds 1 only once.
        if (isChecked) pendingTestTypes.add(1 /** 1 for online */) else pendingTestTypes.remove(1)
    }

    /** Toggle logic for offline test selection handled */
    private fun onOfflineTestToggled(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) pendingTestTypes.add(2 /** 2 for offline */) else pendingTestTypes.remove(2)
    }

    private fun onCloseClicked(it: View) { filterBottomSheet.dismiss() }

    private fun onSheetCloseClicked(it: View) = filterBottomSheet.dismiss()

    /**
     * Runs after every dismissal, including right after Apply.
     */
    private fun onFilterDismissed(it: DialogInterface) {
        // On dismiss, drop pending changes and restore the committed radio and test type state
        try {
            timeRadioGroup?.check(selectedRadioId) // reset the radio selection if previously set
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // revert back the pending state
        pendingTestTypes.clear()
        // A checkbox notifies only on a real change, so boxes already matching the committed state
        // add nothing back to pending. Example: committed {1}, user ticks offline, dismiss:
        // pending is cleared, offline is unticked, and pending stays empty while online stays
        // checked. syncTestTypeSelection rebuilds pending from the boxes on Apply.
        restoreTestTypeChecks()

    }

    private fun expandBottomSheet(it: DialogInterface) {
        // The cast holds because this listener is only set on filterBottomSheet.
        val dialog = it as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        // STATE_EXPANDED opens the sheet at full height rather than its peek height; if the
        // design_bottom_sheet frame is missing, nothing changes.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onApplyClicked(it: View) {
        // Order matters. A pending Clear All wipes committed values first. Then the checkboxes are
        // read into pending and copied into selectedTestTypes, and the radio, batch and course
        // selections are copied from the widgets. The fetch follows, and the dismiss restores the
        // widgets from what was just committed.
        if(clearAllRequested)  resetFilters()          // Clearing Previous Filters if Clear All was tapped
        syncTestTypeSelection()                     // re-syncing the Selected Filter values
        // Replace the committed test types with the pending ones
        selectedTestTypes.clear()
        for (testType in pendingTestTypes) {
            selectedTestTypes.add(testType)
        }
        filtersApplied = true
        // checkedRadioButtonId is -1 when no radio is checked, which hasActiveFilters reads as no
        // date filter.
        selectedRadioId = timeRadioGroup!!.checkedRadioButtonId
        committedBatchIds.clear()
        batchesAdapter?.getSelectedBatchIds()?.let { committedBatchIds.addAll(it) }
        committedCourseIds.clear()
        coursesAdapter?.getSelectedBatchIds()?.let { committedCourseIds.addAll(it) }
        // Only its effect on the list header is used here.
        hasActiveFilters()
        onFilterApplied()
        filterBottomSheet.dismiss()
    }

    private fun onClearAllClicked(it: View) {
        // Only clears the widgets and flags the request; the committed values stay until Apply, so
        // closing the sheet instead leaves them in place.
        clearAllRequested = true
        clearFilterSelections()
    }

    private fun resetFilters() {
        // Clears committed state only; the widgets are cleared by clearFilterSelections. Resetting
        // the shared selectedRadioId and the date texts means the next fetch sends no date bounds.
        courseSelections.clear()
        committedBatchIds.clear()
        committedCourseIds.clear()
        selectedTestTypes.clear()
        selectedRadioId = 0
        clearAllRequested = false
        startDateText = null
        endDateText = null
    }

    /**
     * This a common function that handles the Empty State of the layout.
     * Also it checks if EmptyState is to be shown the filtered or the non filtered one along with the respective texts and image
     */
    @SuppressLint("SetTextI18n")
    private fun updateEmptyState(value: Boolean) {
        // True shows the list. False shows the empty layout and keeps the list visible only while
        // a filter is committed. Each hasActiveFilters call here also sets the adapter header.
        if (value) {
            binding.assignmentList.visibility = View.VISIBLE
            binding.dataLayout.root.visibility = View.GONE
        } else {
            binding.dataLayout.root.visibility = View.VISIBLE
            // If we have some selected data we will show
            if (hasActiveFilters()) binding.assignmentList.visibility = View.VISIBLE
            else binding.assignmentList.visibility = View.GONE

            // With no filters, the message follows the presenter's role checks in the order tutor,
            // parent, then student. With filters, a no-results message and a different image are
            // shown.
            if (!hasActiveFilters()) {
                binding.dataLayout.emptyImage.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.empty_state_drawable, context))
                if (presenter.isTutor()) {
                    // The tutor message starts with the student's name from metaData.
                    binding.dataLayout.emptyMessage.text = "${metaData?.name}${getString(R.string.has_not_sumitted_any_assignment)}"
                    binding.dataLayout.emptyMessage.text = "${metaData?.name}${getString(R.string.has_not_assigned_assignment)}"
                }
                //if parents
                else if (presenter.isParent()) {
                    binding.dataLayout.emptyMessage.text = getString(R.string.your_ward_has_not_assigned_assignment)
                } else {
                    binding.dataLayout.emptyMessage.text = getString(R.string.studentnotSubmittedAssignment)
                    binding.dataLayout.emptyMessage.text = getString(R.string.studentnotSubmittedAssignments)
                }
            } else {
                binding.dataLayout.emptyMessage.text = getString(R.string.your_filters_returned_no_results)
                binding.dataLayout.emptyImage.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.filtered_empty_state, context))
            }
        }
    }

    /**
     * Checks whether any applied filter is active and updates the adapter loading state accordingly.
     */
    private fun hasActiveFilters(): Boolean {
        // Checks committed values only, not the sheet widgets. Example: no batches,
        // selectedRadioId -1, no courses and test types {2} gives true and enables the header.
        if (committedBatchIds.size > 0 || selectedRadioId > 0 ||
            committedCourseIds.size > 0 || selectedTestTypes.size > 0) {
            setAdapterLoading(true)
            return true
        } else {
            setAdapterLoading(false)
            return false
        }
    }

    private fun onFilterApplied() {
        // With nothing committed, stale date texts are dropped so the fetch is unfiltered.
        if (!hasActiveFilters()) {
            endDateText = null
            startDateText = null
        }
        // update Adapter and view
        fetchAssignments()
    }


    /**
     * The checkboxes get click listeners on top of the change listeners from
     * bindTestTypeListeners. A user tap updates selectedTestTypes at once, while programmatic
     * changes reach only the change listener.
     */
    private fun showTestTypeFilter() {
        testTypeLayout?.visibility = View.VISIBLE
        offlineTestCheckBox?.setOnClickListener { onOfflineTestClicked(it) }
        onlineTestCheckBox?.setOnClickListener { onOnlineTestClicked(it) }
    }

    /***
     * Copies the current checkbox states into pendingTestTypes.
     */
    private fun syncTestTypeSelection() {
        // Reading the boxes directly makes pending match what the user sees at Apply time,
        // whatever the listeners recorded.
        pendingTestTypes.clear()
        if (onlineTestCheckBox!!.isChecked) pendingTestTypes.add(1)
        if (offlineTestCheckBox!!.isChecked) pendingTestTypes.add(2)
    }

    private fun restoreTestTypeChecks() {
        // The change listeners fire only when a box flips state, and then they update
        // pendingTestTypes.
        onlineTestCheckBox?.isChecked = selectedTestTypes.contains(1)
        offlineTestCheckBox?.isChecked = selectedTestTypes.contains(2)
    }

    /**
     * Changes the committed set on a user tap, before Apply.
     */
    private fun onOnlineTestClicked(it: View) = if (onlineTestCheckBox!!.isChecked) selectedTestTypes.add(1) else selectedTestTypes.remove(1)

    private fun onOfflineTestClicked(it: View) = if (offlineTestCheckBox!!.isChecked) selectedTestTypes.add(2) else selectedTestTypes.remove(2)


    private fun clearFilterSelections() {
        // Clears the widgets and adapters only; the committed sets are left for resetFilters.
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()
        // Unchecking the boxes fires the change listeners, which removes their types from
        // pendingTestTypes.
        offlineTestCheckBox?.isChecked = false
        offlineTestCheckBox?.isSelected = false
        onlineTestCheckBox?.isChecked = false
        onlineTestCheckBox?.isSelected = false
        try {
            // clearCheck fires onTimeRangeChanged with -1, which matches no case, so the date
            // texts are kept; any exception is logged.
            timeRadioGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    private fun logFilterEvent(eventName: String) {
        metaData?.userId
    }

    // region getters && setters
    private fun getBatchesCountText(): TextView? = batchesCountText
    private fun getCoursesCountText(): TextView? = coursesCountText
    /**
     * Called from both the course and the batch adapter listeners.
     */
    private fun setAllCoursesSelected(allCoursesSelected: Boolean) { this.allCoursesSelected = allCoursesSelected }

    // endregion
}
