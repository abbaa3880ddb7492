/*
 * Shows a scrollable strip of days and, below it, a paged list of timetable events for the
 * selected day, with search, type filters, a date picker, help video and tutor-only edit or delete
 * actions. Every change of day, query, filter or finished create/edit/delete goes through
 * loadEvents, which hands the current day, query text, filter set and selectedFilter to the
 * presenter. The presenter reports back through the TimetableView callbacks, mainly showEvents.
 * The days list and the DayAdapter selection are shared state: the adapter's selectedPosition
 * indexes into days to get the current date, and index 30 is the starting selection.
 */
package app.timetable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DateUtils2
import app.constants.DatePickerFactory as DatePickerBuilder
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import app.mvp.PermissionFragment
import app.ui.binding.BottomSheetCheckboxGroupBinding
import app.ui.binding.FragmentTimetableBinding
import calendar.DayAdapter
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimetableFragment : PermissionFragment(), TimetableView {

    private lateinit var binding: FragmentTimetableBinding

    companion object {
        private val TAG = TimetableFragment::class.java.simpleName

        /**
         * With empty arguments, onAttach reads TO_PERFORM_API_WORK as false, so loaded is not set
         * to true.
         */
        fun newInstance(): TimetableFragment {
            val args = Bundle()
            val fragment = TimetableFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The flag is copied into loaded in onAttach, and setupViews then checks it to decide
         * whether to load events at once.
         */
        fun newInstanceWithWork(toPerformApiWork: Boolean): TimetableFragment {
            val args = Bundle()
            args.putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
            val fragment = TimetableFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The hosting context must implement this marker, or onAttach throws.
     */
    interface OnTimetableInteractionListener

    /**
     * Injected and attached in injectDependencies from onCreateView, and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: TimetablePresenter<TimetableView>
    private var dayAdapter: DayAdapter? = null
    private lateinit var eventAdapter: TimetableAdapter
    /**
     * Shared with DayAdapter, whose selectedPosition is used as an index into this list wherever
     * the current date is needed.
     */
    private var days: ArrayList<VerticalDayModelSelected>? = null
    private var listener: OnTimetableInteractionListener? = null
    private var helpVideo: HelpVideoData? = null
    /**
     * Becomes 1 when the "my classes" radio button is checked on Apply, otherwise 0; starts at 0.
     */
    private var selectedFilter = 0
    private val disposables = CompositeDisposable()
    /**
     * Receives each query text change, so that a debounced subscriber in setupSearch can reload
     * events.
     */
    private val querySubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Holds the committed filter ids 1 (class), 2 (events) and 3 (tests). It is replaced only when
     * Apply is pressed in the filter sheet.
     */
    private val filters = HashSet<Int>()

    /**
     * Injection runs here, so the presenter exists before setupViews, which calls it right away.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimetableBinding.inflate(inflater, container, false)
        injectDependencies()
        return binding.root
    }

    override fun setupViews(view: View) {
        // Index 30 of this list is used as the initial day by the header, the adapter selection
        // and the first load, so the list needs at least 31 entries.
        days = ErrorLogger.buildDayListAround(Calendar.getInstance(), 30)
        binding.tvDate.text = presenter.getFormattedDate(days?.get(30)?.date)
        binding.ivDate.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_chevron_down_black, requireContext()))
        binding.ivFilter.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_outline, requireContext()))
        setupSearch()
        setupDayList()
        setupEventList()
        setupHelpVideo()
        setupClickListeners()
        // Loads at once when the arguments asked for it, or when the fragment is visible and touch
        // is not disabled; otherwise loading waits for onPermissionsGranted.
        if (loaded || (isVisible && !isTouchDisabled)) {
            onPermissionsGranted()
        }
    }

    override fun onPermissionsGranted() {
        // The elvis binds before the comparison, so a null list counts as size 0 and nothing is
        // loaded.
        if (days?.size ?: 0 > 0) {
            // Always loads the day at index 30, the initial selection, not whatever the adapter
            // has selected since.
            loadEvents(days?.get(30)?.date, true)
            setTouchDisabled(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The argument flag is read only when the context implements the listener; any other
        // context throws here.
        if (context is OnTimetableInteractionListener) {
            listener = context
            arguments?.let {
                loaded = it.getBoolean("TO_PERFORM_API_WORK", false)
            }
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9132 is the request code that both launchEditEvent and launchCreateEvent use, so only a
        // successful create or edit reloads the selected day from scratch; the 1324 test result is
        // ignored here.
        if (requestCode == 9132 && resultCode == Activity.RESULT_OK) {
            loadEvents(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, true)
        }
    }

    override fun showProgressDialog() {
        binding.layoutProgressbar.progressBar.visibility = View.VISIBLE
    }

    override fun dismissProgressDialog() {
        binding.layoutProgressbar.progressBar.visibility = View.GONE
    }

    override fun showDeleteSuccess() {
        showMessage(getString(R.string.label_event_delete_success))
        // Reloads the selected day with reset, so the deleted event is removed from the list.
        loadEvents(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, true)
    }

    /**
     * Picks one of three screens. A PRO_PROFS link opens the web test for result code 1324. A null
     * link, or one whose isNative is null or YES, opens instructions. Any other link opens the CMS
     * web view.
     */
    override fun showTestLink(testLink: TestLinkModel.TestLink?, testBaseModel: TestBaseModel?) {
        if (testLink != null && testLink.onlineTestType == AppConstants.TestProvider.PRO_PROFS.value) {
            startActivityForResult(
                Intent(activity, WebTestActivity::class.java).putExtra("PARAM_TEST", testBaseModel).putExtra(
                    "PARAM_URL", testLink.url
                ), 1324
            )
        } else {
            // A null testLink also lands here, so the instructions screen is started with null
            // test id and token extras.
            if (testLink?.isNative == null || testLink.isNative == AppConstants.TriState.YES.value) {
                startActivity(
                    Intent(activity, InstructionsActivity::class.java).putExtra(
                        "PARAM_TEST_ID",
                        testLink?.testId
                    ).putExtra("PARAM_CMS_ACT", testLink?.cmsAccessToken)
                )
            } else {
                // Reached only when testLink is non-null and isNative is set to a value other than
                // YES.
                startActivity(
                    Intent(activity, CMSWebviewActivity::class.java).putExtra(
                        "PARAM_CMS_URL", testLink.url
                    )
                )
            }
        }
    }

    private fun setupClickListeners() {
        // The label and its container open the same sheet or picker, so a tap anywhere on either
        // works.
        binding.layoutSearch.setOnClickListener {
            toggleSearch()
        }
        binding.tvFilter.setOnClickListener {
            showFilterSheet()
        }
        binding.llFilter.setOnClickListener {
            showFilterSheet()
        }
        binding.tvDate.setOnClickListener {
            openDatePicker()
        }
        binding.llDate.setOnClickListener {
            openDatePicker()
        }
    }

    /**
     * Builds a horizontal day strip that starts selected and scrolled at index 30. A tap passes
     * the position back, and the header, the scroll and a reset load all follow from it.
     */
    private fun setupDayList() {
        binding.rvDateSelect.setHasFixedSize(true)
        binding.rvDateSelect.layoutManager = ScrollCenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dayAdapter = DayAdapter(activity, days)
        dayAdapter?.setSelectedPosition(30)
        dayAdapter?.setListener {
            binding.tvDate.text = presenter.getFormattedDate(days?.get(it)?.date)
            binding.rvDateSelect.smoothScrollToPosition(it)
            loadEvents(days?.get(it)?.date, true)
        }
        binding.rvDateSelect.adapter = dayAdapter
        binding.rvDateSelect.scrollToPosition(30)
    }

    private fun openDatePicker() {
        // The range runs from 31 days back to 30 days ahead, and the picker opens on the current
        // day, parsed with "yyyy-MM-dd".
        val datePicker = DatePickerBuilder.buildDatePicker(
            min = DateUtils2.getMillisForDays(31, false),
            max = DateUtils2.getMillisForDays(30, true),
            selection = DateUtils2.getCalendar(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, "yyyy-MM-dd").timeInMillis
        )
        datePicker.addOnPositiveButtonClickListener {
            // The picked millis are formatted as "yyyy-MM-dd" and looked up in the adapter. A date
            // outside the day list gives null or a negative index, and the pick is then ignored.
            val index = dayAdapter?.indexOfDate(DateUtils2.formatDate(it, "yyyy-MM-dd"))
            if (index != null && index >= 0) {
                binding.tvDate.text = presenter.getFormattedDate(days?.get(index)?.date)
                binding.rvDateSelect.smoothScrollToPosition(index)
                // Selection is set explicitly here because, unlike a tap in the strip, the picker
                // does not go through the adapter.
                dayAdapter?.selectPosition(index)
                loadEvents(days?.get(index)?.date, true)
            }
        }
        datePicker.show(childFragmentManager, "MP")
    }

    private fun setupEventList() {
        binding.rvTimetable.setHasFixedSize(true)
        binding.rvTimetable.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        eventAdapter = TimetableAdapter(requireContext(), presenter, ArrayList<TimetableEvent>())
        eventAdapter.setListener(object : TimetableAdapter.TimetableEventListener {
            // A new two-option bottom sheet is built for each tap. Each option acts and then
            // dismisses it.
            override fun onEventOptionsClicked(event: TimetableEvent) {
                val dialog = BottomSheetDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
                view.findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
                val tvEdit = view.findViewById<TextView>(R.id.tv_option_1)
                val tvDelete = view.findViewById<TextView>(R.id.tv_option_2)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                tvEdit.setText(R.string.label_edit_details)
                tvDelete.setText(R.string.label_delete_event)
                tvEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
                tvDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_round, 0, 0, 0)
                tvEdit.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                tvEdit.setOnClickListener {
                    // editEvent does nothing for non-tutors, so for them the edit option only
                    // closes the sheet.
                    editEvent(event)
                    dialog.dismiss()
                }
                tvDelete.setOnClickListener {
                    confirmDeleteEvent(event)
                    dialog.dismiss()
                }
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setContentView(view)
                dialog.show()
            }

            override fun onEventClicked(event: TimetableEvent) {
                // Events without a deeplink are not clickable in effect.
                if (event.deeplinkModel != null) {
                    DeeplinkRouter.routeDeeplink(requireContext(), event.deeplinkModel, null)
                }
            }

            // Only tutors reach the edit screen.
            fun editEvent(event: TimetableEvent) {
                if (presenter.isTutor()) {
                    launchEditEvent(event)
                }
            }
        })

        binding.rvTimetable.adapter = eventAdapter
        // Paging for the selected day. When the last adapter item becomes visible, the presenter
        // is not loading and it reports more data, the next page is loaded with reset false. The
        // isLoading check stops each scroll callback from sending a duplicate request.
        binding.rvTimetable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastPosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                if (lastPosition != null && (lastPosition + 1) == recyclerView.adapter?.itemCount && !presenter.isLoading() && presenter.hasData()) {
                    loadEvents(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, false)
                }
            }
        })
    }

    override fun showEvents(events: ArrayList<TimetableEvent>, date: String?, hasData: Boolean?) {
        // The date and hasData flag are stored in the adapter; launchEditEvent later reads that
        // date back.
        eventAdapter.updateEvents(date, hasData, events)
        // The empty-state view depends on the adapter count after the update, not on the size of
        // events.
        if (eventAdapter.itemCount < 1) {
            binding.llNoTimetableItems.setVisibility(View.VISIBLE)
        } else {
            binding.llNoTimetableItems.setVisibility(View.GONE)
        }
    }

    /**
     * The confirm dialog is shown on the activity's fragment manager. The actual delete runs in
     * DeleteConfirmListener.onStart.
     */
    private fun confirmDeleteEvent(event: TimetableEvent) {
        val dialog: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.delete), getString(R.string.label_delete_event), getString(R.string.label_confirmation_delete_event_timetable))
        dialog.listener = DeleteConfirmListener(dialog, this, event)
        val fragmentActivity = getActivity()
        if (fragmentActivity != null) {
            val fragmentManager = fragmentActivity.supportFragmentManager
            if (fragmentManager != null) {
                dialog.show(fragmentManager, ConfirmDialogFragment.TAG)
            }
        }
    }

    /**
     * Every reload reads the live search query, the committed filters and selectedFilter. In date
     * mode nothing is requested until the presenter has a date.
     */
    private fun loadEvents(date: String?, resetEvents: Boolean) {
        if (presenter.isDateMode()) {
            if (presenter.hasDate()) {
                presenter.loadEvents(date, binding.searchView.query.toString(), filters, selectedFilter, resetEvents)
            }
        } else {
            presenter.loadEvents(date, binding.searchView.query.toString(), filters, selectedFilter, resetEvents)
        }
    }

    private fun launchEditEvent(event: TimetableEvent) {
        // The date comes from the adapter's last shown date, not from the event. Sharing request
        // code 9132 with create makes onActivityResult reload after either one.
        startActivityForResult(Intent(activity, CreateEventActivity::class.java)
                .putExtra("PARAM_IS_UPDATING", true)
                .putExtra("PARAM_EVENT_ID", event.id)
                .putExtra("PARAM_EVENT_NAME", event.name)
                .putExtra("PARAM_EVENT_DATE", eventAdapter.date)
                .putExtra("PARAM_EVENT_TIME", event.startTime)
                .putExtra("PARAM_BATCH_NAME", event.batchName), 9132)
    }

    /**
     * Public, so the hosting screen can start event creation; a successful result reloads through
     * onActivityResult.
     */
    fun launchCreateEvent() {
        startActivityForResult(Intent(activity, CreateEventActivity::class.java)
                .putExtra("PARAM_IS_UPDATING", false), 9132)
    }

    /**
     * Uses the first help video of type ADD_TIMETABLE_EVENT and shows its button only to tutors.
     * When the presenter returns null, the view and its click listener are left unchanged.
     */
    private fun setupHelpVideo() {
        val helpVideos: ArrayList<HelpVideoData>? = presenter.getHelpVideos()
        if (helpVideos != null) {
            helpVideos.firstOrNull {
                it != null && it.getType() == AppConstants.FeatureAccess.ADD_TIMETABLE_EVENT.value
            }?.let { helpVideo = it }
            if (helpVideo != null) {
                if (presenter.isTutor()) {
                    binding.llHelpVideos.getRoot().setVisibility(View.VISIBLE)
                    binding.llHelpVideos.tvHelpText.setText(helpVideo?.getButtonText())
                } else {
                    binding.llHelpVideos.getRoot().setVisibility(View.GONE)
                }
            } else {
                binding.llHelpVideos.getRoot().setVisibility(View.GONE)
            }
            binding.llHelpVideos.getRoot().setOnClickListener(View.OnClickListener {
                // A local copy lets the mutable property be smart-cast to non-null.
                val helpVideo = helpVideo
                if (helpVideo != null) {
                    DeeplinkRouter.openHelpVideo(requireContext(), helpVideo)
                }
            })
        }
    }

    /**
     * The sheet edits localFilters, a copy of filters. Only Apply commits it and reloads;
     * dismissing the sheet or tapping close discards the edits.
     */
    private fun showFilterSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetCheckboxGroupBinding.inflate(layoutInflater)
        if (presenter.isTutor()) {
            bottomSheetBinding.llClassesGrp.setVisibility(View.VISIBLE)
        } else {
            bottomSheetBinding.llClassesGrp.setVisibility(View.GONE)
        }
        val localFilters = HashSet<Int>()
        localFilters.addAll(filters)
        // The boxes are checked before any listeners are attached, so this initial state does not
        // run them.
        if (localFilters.contains(1)) bottomSheetBinding.cbClass.setChecked(true)
        if (localFilters.contains(2)) bottomSheetBinding.cbEvents.setChecked(true)
        if (localFilters.contains(3)) bottomSheetBinding.cbTests.setChecked(true)
        bottomSheetBinding.llClass.setOnClickListener { bottomSheetBinding.cbClass.performClick() }
        bottomSheetBinding.llEvents.setOnClickListener { bottomSheetBinding.cbEvents.performClick() }
        bottomSheetBinding.llTests.setOnClickListener { bottomSheetBinding.cbTests.performClick() }
        // Unchecking class forces "my classes" and disables both radios. For example, with class
        // unchecked, Apply sets selectedFilter to 1.
        bottomSheetBinding.cbClass.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                localFilters.add(1)
                bottomSheetBinding.rbGrp.getChildAt(0).setEnabled(true)
                bottomSheetBinding.rbGrp.getChildAt(1).setEnabled(true)
            } else {
                localFilters.remove(1)
                bottomSheetBinding.rbGrp.check(R.id.rb_my_classes)
                bottomSheetBinding.rbGrp.getChildAt(0).setEnabled(false)
                bottomSheetBinding.rbGrp.getChildAt(1).setEnabled(false)
            }
        }
        // Sets the radios' enabled state to match the class filter as the sheet opens, because the
        // listener above only runs on later changes.
        if (localFilters.contains(1)) {
            bottomSheetBinding.rbGrp.getChildAt(0).setEnabled(true)
            bottomSheetBinding.rbGrp.getChildAt(1).setEnabled(true)
        } else {
            bottomSheetBinding.rbGrp.getChildAt(0).setEnabled(false)
            bottomSheetBinding.rbGrp.getChildAt(1).setEnabled(false)
        }
        bottomSheetBinding.cbEvents.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                localFilters.add(2)
            } else {
                localFilters.remove(2)
            }
            Unit
        }
        bottomSheetBinding.cbTests.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                localFilters.add(3)
            } else {
                localFilters.remove(3)
            }
            Unit
        }
        // Unchecking the boxes runs their listeners, which also reset the radios. The final clear
        // empties the set no matter what state those listeners leave it in.
        bottomSheetBinding.tvClearAll.setOnClickListener {
            bottomSheetBinding.cbClass.setChecked(false)
            bottomSheetBinding.cbTests.setChecked(false)
            bottomSheetBinding.cbEvents.setChecked(false)
            bottomSheetBinding.rbGrp.check(R.id.rb_my_classes)
            localFilters.clear()
        }
        bottomSheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
        bottomSheetBinding.btnApply.setOnClickListener {
            filters.clear()
            filters.addAll(localFilters)
            // Read from the radio group at Apply time, since no radio listener tracks it.
            selectedFilter = if (bottomSheetBinding.rbGrp.checkedRadioButtonId == R.id.rb_my_classes) 1 else 0
            // The colored icon shows that at least one filter is active.
            if (localFilters.isEmpty()) {
                binding.ivFilter.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_outline, requireContext()))
            } else {
                binding.ivFilter.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_filter_color_primary_14dp, requireContext()))
            }
            loadEvents(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, true)
            dialog.dismiss()
        }
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    /**
     * Text changes are debounced by 750 ms, so typing "math" quickly causes one reset reload 750
     * ms after the last key. observeOn brings the reload to the main thread.
     */
    private fun setupSearch() {
        binding.searchView.findViewById<View>(R.id.search_plate).setBackgroundColor(resources.getColor(R.color.white))
        disposables.add(
            querySubject.debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    loadEvents(dayAdapter?.let { days?.get(it.selectedPosition)?.date }, true)
                }, Consumer<Throwable> { it.printStackTrace() })
        )

        // Shows the search label again; returning false keeps SearchView's default close handling.
        binding.searchView.setOnCloseListener(SearchView.OnCloseListener {
            binding.tvSearch.setVisibility(View.VISIBLE)
            false
        })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default; loading is driven only by
            // text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                querySubject.onNext(newText)
                return true
            }
        })
    }

    fun resetState() {

    }

    /**
     * Only expands the search view; if it is already expanded, a tap does nothing.
     */
    private fun toggleSearch() {
        if (binding.searchView.isIconified) {
            binding.tvSearch.setVisibility(View.GONE)
            binding.searchView.isIconified = false
        }
    }

    /**
     * Disposing stops the debounce subscription, so no reload runs after the presenter is
     * detached.
     */
    override fun onDestroy() {
        presenter.detachView()
        disposables.dispose()
        listener = null
        super.onDestroy()
    }

    private fun injectDependencies() {
        // activityComponent is provided by the base fragment. attachView must follow inject,
        // because presenter is lateinit until then.
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    /**
     * A function object that prints the stack trace of any throwable passed to it.
     */
    object StackTracePrinter : (Throwable) -> Unit {
        override fun invoke(obj: Throwable) {
            obj.printStackTrace()
        }
    }

    /**
     * The dialog calls onStart to delete: it dismisses, then asks the presenter to delete by event
     * id, and the result comes back through showDeleteSuccess. onStop only dismisses.
     */
    class DeleteConfirmListener(private val dialog: ConfirmDialogFragment, private val fragment: TimetableFragment, private val event: TimetableEvent) : LifecycleCallback {
        override fun onStart() {
            dialog.dismiss()
            fragment.presenter.deleteEvent(event.id)
        }

        override fun onStop() {
            dialog.dismiss()
        }
    }
}
