/*
 * Shows a batch's homework as a paged, grouped list that tutors and students can search, sort and
 * open. setupViews copies the newInstance arguments into the view model, then wires the adapter,
 * search, sort menu, scroll paging, event bus and LiveData observer. Each load result flows from
 * the view model's LiveData through updateHomeworkList, which uses buildGroupedList to insert
 * header rows before giving the rows to the adapter. Search text, sort choice, bus RefreshEvents,
 * permission grants and OK results from launched screens all end in reloadHomeworks, which clears
 * the list and fetches from the first page. The Rx subscriptions share one CompositeDisposable,
 * which onDestroy disposes.
 */
package app.attachment.ui

import analytics2.WebEngageEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.constants.AppConstants
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.dialogs.MessageImageDialog
import events.RefreshEvent
import events.SettingsChangedEvent
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.visibilityOf
import app.ui.binding.HomeworkBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.edvin.yaakj.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The host activity must implement HomeworkListener, or onAttach throws.
 */
class BatchHomeworkFragment : PermissionFragment(), HomeworkAdapter.HomeworkClickListener {
    private lateinit var binding: HomeworkBinding
    private lateinit var viewModel: HomeworkListViewModel

    companion object {
        /**
         * setupViews reads these same keys back, and a missing batch id or owner id reads as -1
         * there.
         */
        fun newInstance(batchCode: String?, batchName: String?, batchId: Int, batchOwnerId: Int, coownerSettings: BatchCoownerSettings?): BatchHomeworkFragment {
            val args = Bundle()
            args.putString("PARAM_BATCH_CODE", batchCode)
            args.putString("PARAM_BATCH_NAME", batchName)
            args.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            args.putInt("PARAM_BATCH_ID", batchId)
            args.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = BatchHomeworkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onAttach and cleared in onDestroy; every call goes through ?. so nothing reaches the
     * host after that.
     */
    private var listener: HomeworkListener? = null
    private val disposables = CompositeDisposable()
    private var busDisposable: Disposable? = null
    private var homeworkAdapter: HomeworkAdapter? = null
    /**
     * -1 means no owner id was given, which canManageHomework treats as full access.
     */
    private var batchOwnerId: Int = -1
    private var batchName: String? = null
    /**
     * Student count from the last successful load, passed to the add screen as PARAM_TOTAL_STU.
     */
    private var totalStudents = 0
    private var assignmentSortMenu: PopupMenu? = null

    /**
     * Receives every query change, which setupSearch debounces before filtering.
     */
    private var searchSubject: PublishSubject<String>? = null
    private inner class SearchQueryWatcher : SearchView.OnQueryTextListener {

        /**
         * Every keystroke, including clearing the field, is pushed to the subject; the debounced
         * subscriber applies the filter later.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            searchSubject?.onNext(newText)
            return true
        }

        /**
         * Returning false leaves submit to the SearchView's default handling, because filtering
         * already follows text changes.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }
    }

    override fun setupViews(view: View?) {
        setupSearch()
        // sortOrder carries the batch code here. It is passed on as PARAM_BATCH_CODE to the add
        // and detail screens and replaced by a SettingsChangedEvent.
        viewModel.sortOrder = arguments?.getString("PARAM_BATCH_CODE")
        viewModel.coownerSettings = arguments?.getParcelable("param_coowner_settings")
        viewModel.batchId = arguments?.getInt("PARAM_BATCH_ID", -1) ?: -1
        batchOwnerId = arguments?.getInt("PARAM_BATCH_OWNER_ID", -1) ?: -1
        batchName = arguments?.getString("PARAM_BATCH_NAME")
        // The header with its add button is shown only to tutors.
        binding.clHomeworkHeader.visibility = visibilityOf(viewModel.isTutor())

        homeworkAdapter = HomeworkAdapter(this, viewModel.isTutor(), arrayListOf())
        binding.rvHomework.setHasFixedSize(true)
        binding.rvHomework.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHomework.adapter = homeworkAdapter
        ViewCompat.setNestedScrollingEnabled(binding.rvHomework, false)
        // searchText holds the sort key; submission date is the default until the sort menu
        // changes it.
        viewModel.searchText = AppConstants.SortKey.SUBMISSION_DATE.value
        // The scroll listener drives paging and the host's add button, so it needs the adapter and
        // view model set up above.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)
        binding.srlRefreshHomeworks.setOnRefreshListener(onRefreshListener)

        setupAddAssignmentHelp()
        subscribeToBus()
        observeHomeworkData()
        setupSortMenu()
        binding.searchLayout.searchIcon.setOnClickListener(onSearchButtonClicked)
        binding.buttonAddHomeworkHeader.setOnClickListener(onFabClicked)
        binding.btnMakeHomework.setOnClickListener { showAddDialog() }
        binding.searchLayout.ivAssignmentSort.setOnClickListener { assignmentSortMenu?.show() }
    }

    /**
     * Order matters: clearing the adapter first makes updateHomeworkList see an empty adapter and
     * start grouping afresh, instead of continuing from the old last row.
     */
    fun reloadHomeworks() {
        homeworkAdapter?.clearItems()
        viewModel.resetPaging()
        viewModel.fetchHomeworks()
    }

    /**
     * Only updates the view model; the change shows at the next permission check, such as
     * canManageHomework or showAddDialog.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?){
        viewModel.coownerSettings = coownerSettings
    }

    private var addAssignmentHelpVideo: HelpVideoData? = null
    fun setupAddAssignmentHelp() {
        // With no help video list the method returns before touching the card, so its visibility
        // and click handler stay as inflated.
        val helpVideoList = viewModel.getHelpVideos() ?: return
        for (helpVideo in helpVideoList) {
            if (helpVideo?.type == AppConstants.FeatureAccess.ADD_ASSIGNMENT.value) {
                addAssignmentHelpVideo = helpVideo
                break
            }
        }
        if (addAssignmentHelpVideo != null) {
            if (viewModel.isTutor()) {
                binding.llHelpVideos.tvHelpText.text = addAssignmentHelpVideo?.buttonText
            }
        }
        // The card shows only for tutors when an add-assignment video was found; a click does
        // nothing if none was found.
        binding.llHelpVideos.cvHelpVideosParent.visibility = visibilityOf(addAssignmentHelpVideo != null && viewModel.isTutor())
        binding.llHelpVideos.cvHelpVideosParent.setOnClickListener { onHelpVideoClick() }
    }

    private val onFabClicked = View.OnClickListener {
        showAddDialog()
    }

    private val onSearchButtonClicked = View.OnClickListener {
        // Expands the search view only when it is collapsed, and hides the back icon while
        // searching.
        if (binding.searchLayout.searchView.isIconified) {
            binding.searchLayout.searchBackIcon.visibility = View.GONE
            binding.searchLayout.searchView.isIconified = false
        }
    }

    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        if (!isProgressShowing()) {
            refresh()
        }
    }

    // Loads the next page at the bottom of the list and toggles the add button by header visibility
    private val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // All of this runs only while the host allows scroll tracking.
        if (listener?.isScrollTrackingEnabled() == true) {
            val recyclerView: View = binding.nestedScrollView.findViewById(R.id.rv_homework)
            // The next page is fetched only when the list's bottom edge exactly meets the visible
            // bottom. For example, a list bottom of 2400 with height 1600 and scrollY 800 gives 0.
            // isLoading is set before fetching so further scroll callbacks don't request the same
            // page again.
            if (recyclerView.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
                if (!viewModel.isLoading && viewModel.hasMore) {
                    viewModel.isLoading = true
                    viewModel.fetchHomeworks()
                }
            }

            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            // getLocalVisibleRect is true while any part of the header is on screen. The host's
            // add button appears only after the header, which has its own add button, has scrolled
            // away.
            val isVisible: Boolean = binding.clHomeworkHeader.getLocalVisibleRect(scrollBounds)
            if (isVisible) {
                listener?.setAddButtonVisible(false)
            } else {
                listener?.setAddButtonVisible(true)
            }
        }
    }

    /**
     * Each option stores its sort key, then reloads from the first page so grouping follows the
     * new order; unknown items return false.
     */
    private val onSortMenuItemClicked = PopupMenu.OnMenuItemClickListener { item ->
        return@OnMenuItemClickListener when (item.itemId) {
            R.id.sort_option_date_created -> {
                viewModel.searchText = AppConstants.SortKey.CREATED_AT.value
                reloadHomeworks()
                true
            }
            R.id.sort_option_submission_date -> {
                viewModel.searchText = AppConstants.SortKey.SUBMISSION_DATE.value
                reloadHomeworks()

                true
            }
            else -> false
        }
    }

    /**
     * When the field loses focus with no text, the search view collapses and the back icon
     * returns; a non-empty query stays open.
     */
    private val onSearchFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            if (binding.searchLayout.searchView.query.toString().isEmpty()) {
                binding.searchLayout.searchView.onActionViewCollapsed()
                binding.searchLayout.searchBackIcon.visibility = View.VISIBLE
            }
        }
    }

    private val onSearchOpenClickListener = View.OnClickListener {
        binding.searchLayout.searchBackIcon.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeworkListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeworkBinding.inflate(inflater, container, false)
        // Dependencies are injected before the view model is created from vmFactory.
        initDependencies(binding.root)
        viewModel = ViewModelProvider(this, vmFactory).get(HomeworkListViewModel::class.java)
        return binding.root
    }

    fun initDependencies(view: View?) {
        activityComponent.inject(this)
        // The cast requires view to be a non-null ViewGroup; anything else throws.
        setParentView(view as ViewGroup)
    }

    private fun updateHomeworkList(homeworkList: ArrayList<HomeworkDateItem>?, totalStudents: Int) {
        homeworkAdapter?.setSortBy(viewModel.searchText)
        // An empty adapter means this is a first page, so grouping starts with a header. Otherwise
        // the adapter's last row is passed, so a page starts with a header only when its first
        // item begins a new group.
        if (homeworkAdapter?.itemCount == 0) {
            homeworkAdapter?.setItems(buildGroupedList(null, homeworkList))
        } else {
            homeworkAdapter?.setItems(buildGroupedList(homeworkAdapter?.getLastItem(), homeworkList))
        }
        this.totalStudents = totalStudents
        if (homeworkAdapter?.itemCount == 0) {
            binding.llNoHomeworks.visibility = View.VISIBLE
            // With no search filter, an empty result means the batch has no homework, so the
            // search icon and header are hidden. During a search they stay, so the user can change
            // the query.
            if (TextUtils.isEmpty(viewModel.filterCategory)) {
                binding.searchLayout.searchIcon.visibility = View.GONE
                binding.clHomeworkHeader.visibility = View.GONE
            }
            binding.tvNoAssignments.setText(
                if (binding.searchLayout.searchView.query.isNotEmpty())
                    R.string.no_assignment_found
                else R.string.no_assignment
            )
            // The tutor-only hint and create button appear only when the empty list is not caused
            // by a search.
            val showSubMessage: Boolean = viewModel.isTutor() && binding.searchLayout.searchView.query.isEmpty()
            binding.tvEmptySubMsg.visibility = visibilityOf(showSubMessage)
            binding.btnMakeHomework.visibility = visibilityOf(showSubMessage)
        } else {
            binding.llNoHomeworks.visibility = View.GONE
            binding.searchLayout.searchIcon.visibility = View.VISIBLE
            binding.clHomeworkHeader.visibility = visibilityOf(viewModel.isTutor())
        }
        // canLoadMore is true only when the batch has students. showAddDialog uses it to choose
        // between opening the add screen and showing the no-students dialog.
        canLoadMore = totalStudents > 0
    }

    override fun onPermissionsGranted() {
        // Skips the reload when a grant arrives before setupViews has built the adapter and view
        // model.
        if (::viewModel.isInitialized && homeworkAdapter != null) {
            reloadHomeworks()
            touchDisabled = true
        }
    }

    private var canLoadMore = true
    /**
     * Shared by the add, tutor detail and student detail screens; only RESULT_OK triggers a
     * reload.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    fun showAddDialog() {
        // The dialog is built on every call but shown only in the no-students branch below.
        val dialog = MessageImageDialog(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added), getString(R.string.no_student_in_batch_to_allot_assignment),
                        getString(R.string.add_students), object : MessageImageDialog.ImageDialogListener {

            override fun onConfirm(msgCode: Int) {
                listener?.openAddStudents()
            }

            override fun onCancel(msgCode: Int) {}

        }, true, getString(R.string.cancel_caps), true)

        // Nothing happens unless the host reports itself active.
        if (listener?.isActive() == true) {
            if (canLoadMore) {
                // The analytics event carries the batch id, the batch name when present, and the
                // current user id.
                val map = hashMapOf<String, Any?>()
                map["batch_id"] = viewModel.batchId
                batchName?.let { map["batch_name"] = it }
                map["tutor_id"] = viewModel.dataManager.userId
                WebEngageEvents.trackEvent("batch_assignment_add_click", map, requireContext())

                if (canManageHomework()) {
                    Intent(activity, AddHomeworkActivity::class.java).also {
                        it.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                        it.putExtra("PARAM_BATCH_CODE", viewModel.sortOrder)
                        it.putExtra("PARAM_BATCH_NAME", batchName)
                        it.putExtra("PARAM_TOTAL_STU", totalStudents)
                        resultLauncher.launch(it)
                    }
                } else {
                    showErrorMessage(R.string.faculty_access_error)
                }
            } else {
                // With no students, only a default-type owner or a co-owner with student
                // management YES gets the dialog, whose confirm asks the host to open
                // add-students; everyone else sees the access error.
                if (viewModel.isDefaultType(batchOwnerId) || viewModel.coownerSettings?.studentManagementPermission == AppConstants.TriState.YES.value) {
                    if (!dialog.isShowing) dialog.show()
                } else {
                    showErrorMessage(R.string.faculty_access_error)
                }
            }
        }
    }

    fun setupSearch() {
        binding.searchLayout.searchView.findViewById<View>(com.google.android.material.R.id.search_plate).setBackgroundColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.white))
        searchSubject = PublishSubject.create()
        // Emits only after 750 ms with no new query, so quickly typing three letters triggers one
        // reload rather than three. Trimming strips leading and trailing characters up to and
        // including space. A blank query sets filterCategory to null, which clears the filter.
        searchSubject?.debounce(750, TimeUnit.MILLISECONDS)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { query: String? ->
                            if (query == null || TextUtils.isEmpty(query.trim { it <= ' ' })) {
                                viewModel.filterCategory = null
                            } else {
                                viewModel.filterCategory = query.trim { it <= ' ' }
                            }
                            refresh()
                        }
                ) { obj: Throwable -> obj.printStackTrace() }
                ?.let { disposables.add(it) }
        // Search listeners are attached after the subject exists, so the first keystroke already
        // has a receiver.
        binding.searchLayout.searchView.setOnCloseListener(onSearchCloseClicked)
        binding.searchLayout.searchView.setOnQueryTextListener(SearchQueryWatcher())
        binding.searchLayout.searchView.setOnSearchClickListener(onSearchOpenClickListener)
        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener(onSearchFocusChangeListener)
    }

    /**
     * Returning false lets the SearchView collapse itself; only the back icon is restored here.
     */
    private val onSearchCloseClicked = SearchView.OnCloseListener {
        binding.searchLayout.searchBackIcon.visibility = View.VISIBLE
        false
    }

    // Inserts a header item wherever the month (or the category) changes from the previous item
    fun buildGroupedList(prevItem: HomeworkDateItem?, rawList: ArrayList<HomeworkDateItem>?): ArrayList<HomeworkDateItem> {
        val groupedList = arrayListOf<HomeworkDateItem>()
        // With the created-at sort, rows are grouped by the month of createdAt; with any other
        // sort they are grouped by category.
        val isSortCreatedBy = viewModel.searchText?.equals(AppConstants.SortKey.CREATED_AT.value, ignoreCase = true) ?: false
        println("isSortCreatedBy: $isSortCreatedBy")
        rawList?.forEachIndexed { index, homeworkDateItem ->
            if (prevItem == null && index == 0) {
                val grouping =
                    if (isSortCreatedBy) formatMonthYear(rawList[index].createdAt)
                    else rawList[index].category
                groupedList.add(HomeworkDateItem(true, grouping))
                groupedList.add(rawList[index])
            } else {
                // Later items are compared with the row before them, and a page's first item is
                // compared with prevItem. For example, with prevItem null and categories A, A, B,
                // the output is header A, item, item, header B, item.
                val prevRaw = if (index == 0) prevItem else rawList[index - 1]
                if (isSortCreatedBy) {
                    if (prevRaw != null && formatMonthYear(homeworkDateItem.createdAt) != formatMonthYear(prevRaw.createdAt)) {
                        groupedList.add(HomeworkDateItem(true, formatMonthYear(homeworkDateItem.createdAt)))
                    }
                } else {
                    if (prevRaw != null && homeworkDateItem.category != prevRaw.category) {
                        groupedList.add(HomeworkDateItem(true, homeworkDateItem.category))
                    }
                }
                groupedList.add(homeworkDateItem)
            }
        }
        return groupedList
    }

    fun formatMonthYear(createdAt: String?): String? {
        // Reads an ISO-style timestamp with a literal Z and returns the short month and year in
        // lowercase, so two items from the same month give equal keys.
        return DateUtils3.convertDateFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy")?.lowercase()
    }

    override fun onHomeworkClicked(item: HomeworkDateItem?) {
        if (listener?.isActive() == true) {
            // Tutors open the editable detail screen only with homework permission; students go to
            // their own detail screen.
            if (viewModel.isTutor()) {
                if (canManageHomework()) {
                    Intent(activity, HomeworkDetailActivity::class.java).also {
                        it.putExtra("PARAM_BATCH_CODE", viewModel.sortOrder)
                        it.putExtra("PARAM_HOMEWORK_ID", item?.id)
                        it.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                        resultLauncher.launch(it)
                    }
                } else {
                    showErrorMessage(R.string.faculty_access_error)
                }
            } else {
                // Students cannot open homework whose category is upcoming, compared without
                // regard to case.
                if (item?.category.equals("upcoming", ignoreCase = true)) {
                    showMessage(getString(R.string.Assignment_not_started))
                } else {
                    Intent(activity, StudentHomeworkDetailActivity::class.java).also {
                        it.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                        it.putExtra("PARAM_BATCH_CODE", viewModel.sortOrder)
                        it.putExtra("PARAM_HOMEWORK_ID", item?.id)
                        resultLauncher.launch(it)
                    }
                }
            }
        }
    }

    fun canManageHomework(): Boolean {
        // Grants access when no owner id was passed, no co-owner settings exist, the view model
        // treats the owner as the default type, or homework management is YES. For example, a
        // co-owner whose settings say NO is refused.
        return batchOwnerId == -1 || viewModel.coownerSettings == null || viewModel.isDefaultType(batchOwnerId) || viewModel.coownerSettings?.homeworkManagementPermission == AppConstants.TriState.YES.value
    }

    override fun isProgressShowing(): Boolean = !binding.srlRefreshHomeworks.isRefreshing

    override fun showProgressDialog() {
        // The swipe-refresh spinner doubles as this fragment's progress indicator.
        binding.srlRefreshHomeworks.isRefreshing = true
    }

    override fun dismissProgressDialog() {
        binding.srlRefreshHomeworks.isRefreshing = false
    }

    fun subscribeToBus() {
        // Removing the old subscription from the composite also disposes it, so repeated calls
        // leave only one bus subscription.
        busDisposable?.let { disposables.remove(it) }
        // The cast requires the app's own Application subclass; any other application context
        // throws.
        busDisposable = (requireActivity().applicationContext as ValmeraApplication).eventBus.getSubject().subscribe { o: Any -> handleBusEvent(o) }
        busDisposable?.let { disposables.add(it) }
    }

    /**
     * A RefreshEvent clears the views and reloads from the first page. SettingsChangedEvent only
     * updates the batch code that sortOrder holds, which the detail and add screens are given.
     */
    private fun handleBusEvent(busObject: Any) {
        if (busObject is RefreshEvent) {
            resetViews()
            reloadHomeworks()
        }
        if (busObject is SettingsChangedEvent) {
            viewModel.sortOrder = busObject.batchCode
        }
    }

    /** Back to the top of the list with the empty state hidden, before a reload fills it again. */
    private fun resetViews() {
        binding.llNoHomeworks.visibility = View.GONE
        binding.nestedScrollView.scrollTo(0, 0)
    }

    private fun onHelpVideoClick() {
        addAssignmentHelpVideo?.let {
            DeeplinkRouter.openHelpVideo(requireContext(), it)
        }
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    interface HomeworkListener {
        fun setAddButtonVisible(isVisible: Boolean)
        fun isScrollTrackingEnabled(): Boolean
        fun isActive(): Boolean
        fun openAddStudents()
    }

    fun setupSortMenu() {
        // The menu is anchored to the sort icon, and that icon's click listener in setupViews
        // shows it.
        assignmentSortMenu = PopupMenu(activity, binding.searchLayout.ivAssignmentSort)
        assignmentSortMenu?.menuInflater?.inflate(R.menu.menu_batches_sort_assignments, assignmentSortMenu?.menu)
        assignmentSortMenu?.setOnMenuItemClickListener(onSortMenuItemClicked)
    }

    fun refresh() {
        reloadHomeworks()
    }

    override fun onDestroy() {
        // Clearing listener and disposing the composite stop search and bus callbacks; a disposed
        // composite also disposes anything added to it later.
        listener = null
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    fun observeHomeworkData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.getHomeworkLiveData().observe(viewLifecycleOwner, FunctionObserver { resource: Resource<HomeworkList> ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.apply {
                        // Only a success with data reaches the list; a null data payload just
                        // stops the spinner.
                        updateHomeworkList(homework, totalStudentsInBatch)
                    }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    val error = resource.error

                    // Only this error message is shown to the user; every other error just stops
                    // the spinner.
                    if (error?.message == "HOMEWORK_DATA_ERROR") {
                        showMessage(getString(R.string.error_occurred))
                    }
                }
                else -> {
                }
            }
        })
    }
}
