/*
 * Shows the class timings of one batch for a selected day, with a horizontal day strip, a date
 * picker, a "my classes / all classes" filter sheet, a debounced search box, paging on scroll and
 * a route into AttendanceActivity. Each user action first updates state on the presenter (selected
 * day, filter id, search text) and then calls presenter.fetchClassEvents. The presenter answers
 * through the ClassEventsView callbacks, which refill the adapters and switch between the list and
 * the empty view. Flags set in those callbacks (isEventAttendance, showAddStudents) decide what
 * the attendance buttons do. Bus events only set flags, which onResume later consumes.
 */
package app.provider

import events.RefreshEvent
import events.SettingsChangedEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DateUtils2
import app.constants.ViewUtils
import app.dialogs.DatePickerFragment
import app.dialogs.MessageImageDialog
import profile.tabs.BaseFragment
import app.ui.binding.TutorAttendanceBinding
import app.ui.decor.SpacingDecoration
import calendar.DayAdapter
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.common.videostore.editCourse.FilterAdapter
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import app.provider.BatchStudentsFragment
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BatchAttendanceFragment : BaseFragment(), ClassEventsView {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: TutorAttendanceBinding
    /**
     * Created in setupFilterDialog, which setupViews runs first, so the filter button cannot open
     * it earlier.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog

    /**
     * Replaced by a new instance on every updateCalendar call, so its selection and click listener
     * are set again each time.
     */
    private var dayAdapter: DayAdapter? = null
    private var eventAdapter: TimingAdapter? = null

    /**
     * Read from the arguments in onAttach and replaceable through setCoownerSettings; when null,
     * only the batch owner passes the permission checks.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Cleared in onDestroy; every batch id lookup then falls back to -1.
     */
    private var host: BatchHost? = null
    private var subscription: Disposable? = null
    /**
     * Set by bus events and cleared when onResume acts on it, so several events received in the
     * background cause at most one reload each.
     */
    private var refreshOnResume: Boolean = false
    private var reloadOnResume: Boolean = false

    private var disposables: CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null

    @Inject
    lateinit var presenter: ClassEventsPresenterContract<ClassEventsView>

    /**
     * Recomputed in setClassAttendanceState; stays false until the first result arrives, so the
     * attendance buttons take the add-students branch until then.
     */
    private var isEventAttendance: Boolean = false
    private var showErrors: Boolean = false
    /**
     * Starts true and is recomputed from the total student count of each result.
     */
    private var showAddStudents: Boolean = true

    private val dayNameFormat = SimpleDateFormat("EEE", Locale.getDefault())
    /**
     * Produces the date string stored in VerticalDayModelSelected, which showDatePicker parses
     * back with the same pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Trimmed search query passed to every fetch; an empty value selects the generic empty-view
     * wording instead of "no class found".
     */
    private var searchText: String? = ""

    // ------------------ Interface ------------------
    interface BatchHost {
        /**
         * Called when the user confirms the add-students dialog.
         */
        fun onStudentsAdded()
        /**
         * Supplies the batchId, ownerId and createdDate used throughout; may return null.
         */
        fun getBatch(): BatchList?
        fun isBatchActive(): Boolean
    }

    /**
     * Month is zero-based, as Calendar.MONTH expects, matching what the date picker hands over.
     * The time-of-day fields keep their current values, but only the formatted day name, day
     * number and date string are used.
     */
    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(Calendar.YEAR, year)
        selectedCalendar.set(Calendar.MONTH, month)
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val selectedDay = VerticalDayModelSelected(
            dayNameFormat.format(selectedCalendar.time),
            selectedCalendar.get(Calendar.DAY_OF_MONTH),
            dateFormat.format(selectedCalendar.time),
            false
        )

        presenter.setSelectedDay(selectedDay)
        val index = updateCalendar()
        index?.let { binding.rvDateSelect.smoothScrollToPosition(it) }
        // A picked date may lie outside the current strip, so the strip is rebuilt before
        // scrolling. The load uses resetDates true, unlike selecting a day from the strip.
        presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
            resetDates = true,
            refresh = true,
            search = searchText)
    }

    private fun onFilterClicked(view: View) {
        filterBottomSheetDialog.show()
    }

    /**
     * Reloads the same day, filter and search, replacing the list (refresh true) while keeping the
     * day strip (resetDates false).
     */
    private fun onSwipeRefresh() {
        presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
            resetDates = false,
            refresh = true,
            search = searchText)
    }

    /**
     * Does nothing unless the host reports an active batch. Without attendance permission it shows
     * a toast. With permission, when the last result reported scheduled attendance, it opens
     * AttendanceActivity for the day without a specific event. Otherwise it shows a message if
     * students exist, or the add-students dialog if none do.
     */
    private fun onMarkAttendanceClicked(view: View) {
        if (host?.isBatchActive() == true) {
            if (canTakeAttendance()) {
                if (isEventAttendance) {
                    val intent = Intent(context, AttendanceActivity::class.java)
                    intent.putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
                    intent.putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                    intent.putExtra("param_batch_details", host?.getBatch())
                    intent.putExtra("param_coowner_settings", coownerSettings)
                    // Always true at this point, because this branch runs only after
                    // canTakeAttendance passed.
                    intent.putExtra("PARAM_CAN_TAKE_ATTENDANCE", canTakeAttendance())
                    // Request code 66 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent, 66)
                } else {
                    if (showAddStudents) {
                        showMessage(getString(R.string.you_added_students_after_this_class))
                    } else {
                        onAddStudentsClicked()
                    }
                }
            } else {
                Toast.makeText(context, getString(R.string.you_dont_have_attendance_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only records what to do; the work happens in onResume.
     */
    private fun onBusEvent(o: Any) {
        if (o is RefreshEvent) {
            refreshOnResume = true
        }
        if (o is SettingsChangedEvent) {
            reloadOnResume = true
        }
    }

    /**
     * Expands the search view and hides the hint label; the same steps run for the tray and the
     * search bar.
     */
    private fun onSearchContainerClicked(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.setIconified(false)
        }
    }

    private fun onSearchTrayClicked(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.setIconified(false)
        }
    }

    private fun onSearchOpened(view: View) {
        binding.tvSearch.visibility = View.GONE
    }

    /**
     * The id arrives as a string, "1" for my classes or "0" for all classes as built in
     * setupFilterDialog, and is handed to presenter.setBatchId. The label lookup compares against
     * id.toString(); an unmatched id leaves the label empty.
     */
    private fun onFilterSelected(categories: ArrayList<NameId>, id: String) {
        filterBottomSheetDialog.dismiss()
        presenter.setBatchId(id)
        binding.tvFilter.text = categories.firstOrNull { it.id.toString() == id }?.name.orEmpty()
        presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
            resetDates = false,
            refresh = true,
            search = searchText)
    }

    private fun onFilterDismissClicked(view: View) {
        filterBottomSheetDialog.dismiss()
    }

    private fun onSearchBarClicked(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.setIconified(false)
        }
    }

    /**
     * Returning false lets SearchView run its default close handling after the hint label is shown
     * again.
     */
    private fun onSearchClosed(): Boolean {
        binding.tvSearch.visibility = View.VISIBLE
        return false
    }

    /**
     * Selecting a day from the strip keeps the strip as it is (resetDates false), unlike a picked
     * date; the header text and scroll position follow the tapped position.
     */
    private fun onCalendarDayClicked(pos: Int) {
        val day = dayAdapter?.days?.get(pos)
        day?.let { presenter.setSelectedDay(it) }
        binding.rvDateSelect.smoothScrollToPosition(pos)
        binding.tvDateText.text = day?.date?.let { presenter.formatDate(it) }
        presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
            resetDates = false,
            refresh = true,
            search = searchText)
    }



    /**
     * Collapses the search view only when it loses focus with an empty query; a typed query keeps
     * it open.
     */
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus && binding.searchView.query.toString().isEmpty()) {
            binding.searchView.onActionViewCollapsed()
            binding.tvSearch.visibility = View.VISIBLE
        }
    }

    private fun onCalendarIconClicked(view: View) {
        showDatePicker()
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings
    }

    /**
     * Gates onError: while false, errors reported to this view are not shown.
     */
    fun setShowErrors(showErrors: Boolean) {
        this.showErrors = showErrors
    }

    /**
     * Allowed for the batch owner, or a co-owner whose studentManagementPermission equals TriState
     * YES. The dialog uses id 4; confirming calls host.onStudentsAdded and cancelling does
     * nothing.
     */
    fun onAddStudentsClicked() {
        val isBatchOwner = presenter.isSameBatch(host?.getBatch()?.ownerId ?: -1)
        if (isBatchOwner || coownerSettings?.studentManagementPermission == AppConstants.TriState.YES.value) {
            MessageImageDialog(
                requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch_please_add),
                getString(R.string.add_students),
                object : MessageImageDialog.ImageDialogListener {
                    override fun onConfirm(dialogId: Int) {
                        host?.onStudentsAdded()
                    }

                    override fun onCancel(dialogId: Int) {}
                },
                true,
                getString(R.string.cancel_caps)
            ).show()
        } else {
            showMessage(getString(R.string.you_dont_have_permission_to_add_students_ask_owner))
        }
    }

    /** -------------------- Overrides -------------------- */
    override fun openAttendance(position: Int, isEdit: Int) {
        // Called through the TimingAdapter listener with a row position and uses the same checks
        // as onMarkAttendanceClicked. It indexes presenter.getTimings() directly, so the position
        // must fall inside the list last pushed into the adapter. The Int isEdit is forwarded as
        // PARAM_IS_ONE_TIME_CLASS.
        if (host?.isBatchActive() == true) {
            if (canTakeAttendance()) {
                if (isEventAttendance) {
                    val event: Timing = presenter.getTimings()[position]

                    val intent = Intent(context, AttendanceActivity::class.java)
                    intent.putExtra("PARAM_EVENT", event)
                    intent.putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                    intent.putExtra("param_batch_details", host?.getBatch())
                    intent.putExtra("param_coowner_settings", coownerSettings)
                    intent.putExtra("PARAM_CAN_TAKE_ATTENDANCE", true)
                    intent.putExtra("PARAM_IS_ONE_TIME_CLASS", isEdit)
                    startActivityForResult(intent, 66)
                } else {
                    if (showAddStudents) {
                        showMessage(R.string.you_added_students_after_this_class)
                    } else {
                        onAddStudentsClicked()
                    }
                }
            } else {
                Toast.makeText(context, R.string.you_dont_have_attendance_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Presenter callback for a loaded page. It clears the presenter's loading flag, which the
     * scroll listener checks before asking for the next page, then pushes the presenter's timings
     * into the adapter.
     */
    override fun setClassAttendanceState(isEdit: Boolean, attendanceScheduled: Int?, totalCount: Int?) {
        presenter.setLoading(false)
        binding.emptyView.root.visibility = View.GONE
        binding.rvEvents.visibility = View.VISIBLE

        eventAdapter?.updateTimings(presenter.getTimings(), isEdit)

        // A null count becomes -1, so for example attendanceScheduled 3 gives true, while null or
        // 0 gives false. totalCount 0 makes showAddStudents false, so the attendance buttons then
        // open the add-students dialog.
        isEventAttendance = (attendanceScheduled ?: -1) > 0
        showAddStudents = (totalCount ?: -1) > 0

        // The adapter count decides the view: 0 rows shows the empty view and hides the list, and
        // any row count does the opposite.
        binding.emptyView.root.visibility = if ((eventAdapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
        binding.rvEvents.visibility = if ((eventAdapter?.itemCount ?: 0) <= 0) View.GONE else View.VISIBLE

        dayAdapter?.notifyDataSetChanged()
        dayAdapter?.setMarkedDates(presenter.getSelectedDates())
        // With a search active, the empty view says no class was found and hides its button;
        // otherwise it shows the generic title and the mark-attendance button.
        if (!TextUtils.isEmpty(searchText)) {
            binding.emptyView.emptyButton.visibility = View.GONE
            binding.emptyView.emptyTitle.text = getString(R.string.no_class_found)
        } else {
            binding.emptyView.emptyTitle.text = getString(R.string.all_empty_here)
            binding.emptyView.emptyButton.visibility = View.VISIBLE
        }
    }

    /**
     * Always shows the empty view and hides the list. hasData false gives the search-dependent
     * wording; true or null gives the generic title without the button.
     */
    override fun setStudentCounts(count: Int?, t: Int?, hasData: Boolean?) {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.rvEvents.visibility = View.GONE

        if (hasData == false) {
            if (!TextUtils.isEmpty(searchText)) {
                binding.emptyView.emptyButton.visibility = View.GONE
                binding.emptyView.emptyTitle.text = getString(R.string.no_class_found)
            } else {
                binding.emptyView.emptyTitle.text = getString(R.string.all_empty_here)
                binding.emptyView.emptyButton.visibility = View.VISIBLE
            }
        } else {
            binding.emptyView.emptyTitle.text = getString(R.string.all_empty_here)
            binding.emptyView.emptyButton.visibility = View.GONE
        }

        dayAdapter?.notifyDataSetChanged()
    }


    /**
     * The swipe-refresh spinner doubles as the progress indicator.
     */
    override fun showProgressDialog() {
        binding.swipeRefreshLayout?.isRefreshing = true
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * The check guards calls that arrive before onCreateView has injected the presenter. The load
     * resets the day strip (resetDates true).
     */
    override fun onPermissionsGranted() {
        if (::presenter.isInitialized) {
            presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
                resetDates = true,
                refresh = true,
                search = searchText)
        }
    }

    /**
     * Errors are dropped unless setShowErrors(true) was called.
     */
    override fun onError(errorMsg: String?) { if (showErrors) super<BaseFragment>.onError(errorMsg) }

    /**
     * Owner test via presenter.isSameBatch on the batch ownerId (-1 when missing), or a co-owner
     * attendancePermission equal to TriState YES.
     */
    fun canTakeAttendance(): Boolean {
        return presenter.isSameBatch(host?.getBatch()?.ownerId ?: -1) ||
                coownerSettings?.attendancePermission == AppConstants.TriState.YES.value
    }

    /**
     * Rebuilds the day strip from the attendance days the presenter derives from the batch
     * createdDate, parsed with a literal 'Z' suffix. Without a batch or createdDate the adapter
     * becomes null and the strip is emptied. It returns the selected day's index in the new strip,
     * or null, for callers to scroll to.
     */
    fun updateCalendar(): Int? {
        val selected = presenter.getSelectedDay()
        binding.tvDateText.text = presenter.formatDate(selected?.date.orEmpty())
        dayAdapter = host?.getBatch()?.createdDate?.let {
            DayAdapter(activity, presenter.getAttendanceDays(DateUtils2.stringToDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))
        }
        val position = dayAdapter?.days?.let { presenter.getSelectedDayIndex(it) }
        position?.let { dayAdapter?.setSelectedPosition(it) }
        dayAdapter?.setListener { pos -> onCalendarDayClicked(pos) }
        binding.rvDateSelect.adapter = dayAdapter
        return position
    }

    /**
     * Preselects the currently selected day and limits the range from the batch creation time up
     * to now.
     */
    fun showDatePicker() {
        val datePicker = DatePickerFragment()
        val selectedCalendar = presenter.parseDate(presenter.getSelectedDay()?.date, "yyyy-MM-dd")
        selectedCalendar?.let { datePicker.setDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
        // Sets the upper bound one second past the current instant, so today stays inside the
        // range.
        datePicker.setMaxDate(Calendar.getInstance().timeInMillis + 1000)

        val batchCalendar = presenter.parseDate(host?.getBatch()?.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        batchCalendar?.let {
            // If the creation time is not earlier than now, the lower bound becomes now, leaving
            // only today selectable; with no createdDate no lower bound is set.
            if (it.timeInMillis < Calendar.getInstance().timeInMillis) datePicker.setMinDate(it.timeInMillis)
            else datePicker.setMinDate(Calendar.getInstance().timeInMillis)
        }

        datePicker.setListener { year, month, dayOfMonth -> onDateSelected(year, month, dayOfMonth)
        }
        datePicker.show(childFragmentManager, DatePickerFragment.TAG)
    }

    /**
     * Today must be stored as the selected day before updateCalendar runs, since the strip's index
     * and header come from it. canTakeAttendance is evaluated once here for the event adapter;
     * later setCoownerSettings calls do not reach it.
     */
    override fun setupViews(view: View) {
        setupFilterDialog()

        val today = Calendar.getInstance()
        val todaySelected = VerticalDayModelSelected(
            dayNameFormat.format(today.time),
            today.get(Calendar.DAY_OF_MONTH),
            dateFormat.format(today.time),
            false
        )
        presenter.setSelectedDay(todaySelected)

        binding.rvEvents.layoutManager = LinearLayoutManager(context)
        eventAdapter = TimingAdapter(
            requireContext(),
            presenter.getTimings(),
            canTakeAttendance()
        )
        // Row clicks come back to openAttendance through this listener.
        eventAdapter?.listener = this
        binding.rvEvents.adapter = eventAdapter

        binding.rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val last = lm.findLastVisibleItemPosition()
                // Next-page trigger: fires once the last item is visible (for example last index
                // 19 of 20 items), no load is running and the presenter reports more pages.
                // refresh is false, so results are appended rather than replacing the list.
                if (binding.rvEvents.adapter != null && last + 1 == (binding.rvEvents.adapter?.itemCount ?: 0) && !presenter.isLoading() && presenter.canLoadMore()) {
                    presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
                        resetDates = false,
                        refresh = false,
                        search = searchText)
                }
            }
        })


        // Calendar picker
        binding.rvDateSelect.setHasFixedSize(true)
        binding.rvDateSelect.layoutManager = ScrollCenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvDateSelect.addItemDecoration(SpacingDecoration(ViewUtils.dpToPx(16f), 0))
        val index = updateCalendar()
        // Jumps to the selected day without animation on first layout; later changes use
        // smoothScrollToPosition.
        index?.let { binding.rvDateSelect.scrollToPosition(it) }

        binding.llDate.setOnClickListener { onCalendarIconClicked(it) }
        binding.llFilter.setOnClickListener { onFilterClicked(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        // setupSearch sets a click listener on layoutSearch, and the one set below replaces it;
        // both run the same steps.
        setupSearch()
        binding.emptyView.emptyImage.setImageResource(R.drawable.ic_attendance)
        binding.emptyView.emptyTitle.text = getString(R.string.all_empty_here)
        binding.emptyView.emptySubtitle.text =
            getString(R.string.looks_like_you_dont_have_classes)
        binding.emptyView.emptyButton.text = getString(R.string.mark_attendance)
        binding.emptyView.emptyButton.visibility = View.VISIBLE
        binding.emptyView.emptyButton.setOnClickListener { onMarkAttendanceClicked(it) }
        subscribeToBus()
        binding.layoutSearchContainer.setOnClickListener { onSearchContainerClicked(it) }
        binding.layoutSearch.setOnClickListener { onSearchTrayClicked(it) }
        binding.searchView.setOnSearchClickListener { x -> onSearchOpened(x) }
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
    }

    /**
     * Builds the filter sheet with two entries, "my classes" with id 1 and "all classes" with id
     * 0; a pick goes to onFilterSelected.
     */
    fun setupFilterDialog() {
        filterBottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_attendance_filter_bottom_sheet, null)
        val rv: RecyclerView = view.findViewById(R.id.rv_categories)
        val ivDismiss: ImageView = view.findViewById(R.id.close)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        tvTitle.text = getString(R.string.filter)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val categories = arrayListOf(NameId(getString(R.string.my_classes_caps), 1), NameId(getString(R.string.all_classes_caps), 0))

        val adapter = FilterAdapter(context, categories, false) { id -> onFilterSelected(categories, id) }
        rv.apply { layoutManager = linearLayoutManager; this.adapter = adapter }
        ivDismiss.setOnClickListener { onFilterDismissClicked(it) }
        filterBottomSheetDialog.setContentView(view)
    }

    /**
     * Requires the hosting context to implement
     * BatchStudentsFragment.OnFragmentInteractionListener and then uses it as the BatchHost.
     * Co-owner settings are read under the key that newInstance writes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is BatchStudentsFragment.OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        host = context as BatchHost
        arguments?.let { coownerSettings = it.getParcelable("param_coowner_settings") }
    }

    /**
     * The presenter is injected and attached here, before the view is returned, so it is ready
     * when setupViews runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TutorAttendanceBinding.inflate(inflater, container, false)
        injectAndAttach()
        return binding.root
    }

    fun injectAndAttach() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * Detaches the presenter, drops the host and disposes the bus subscription if it is still
     * active.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        host = null
        subscription?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Disposes any earlier subscription first, so repeated calls do not stack bus listeners; the
     * field ends up holding the bus subscription.
     */
    fun subscribeToBus() {
        subscription?.takeIf { !it.isDisposed }?.dispose()
        subscription = CompositeDisposable()
        subscription =
            (requireActivity().applicationContext as ValmeraApplication).eventBus.getSubject().subscribe { onBusEvent(it) }
    }

    /**
     * Only a RESULT_OK from the attendance screen (request 66) reloads the list; a cancelled
     * result leaves it unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
                resetDates = false,
                refresh = true,
                search = searchText)
        }
    }

    /**
     * A pending refresh reloads the events; a pending reload only rebuilds the day strip from
     * presenter.getAttendanceDays.
     */
    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            refreshOnResume = false
            presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
                resetDates = false,
                refresh = true,
                search = searchText)
        }
        if (reloadOnResume) {
            reloadOnResume = false
            updateCalendar()
        }
    }

    /**
     * Query changes pass through a 750 ms debounce and are handled on the main thread. Typing "ma"
     * and then "mat" within 750 ms therefore triggers a single fetch, for "mat".
     */
    fun setupSearch() {
        val searchPlate = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
        binding.layoutSearch.setOnClickListener { x -> onSearchBarClicked(x) }
        searchSubject = PublishSubject.create<String>()
        disposables = CompositeDisposable()
        disposables?.add(
            searchSubject!!
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Trimming turns "  math " into "math", and a query of only spaces into
                        // "", which counts as no search.
                        searchText = it?.trim()
                        presenter.fetchClassEvents(host?.getBatch()?.batchId ?: -1,
                            resetDates = false,
                            refresh = true,
                            search = searchText)
                    }, {
                        it.printStackTrace()
                    }
                )
        )
        binding.searchView.setOnCloseListener { onSearchClosed() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every keystroke goes to the debounced subject; a submit returns false so SearchView
            // handles it by default.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    companion object {
        /**
         * Stores the co-owner settings in the arguments, where onAttach reads them back.
         */
        fun newInstance(coownerSettings: BatchCoownerSettings): BatchAttendanceFragment {
            val fragment = BatchAttendanceFragment()
            val args = Bundle()
            args.putParcelable("param_coowner_settings", coownerSettings)
            fragment.arguments = args
            return fragment
        }
    }
}
