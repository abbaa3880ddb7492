/*
 * Shows a tutor's list of batches with search, sorting, paging, help videos and a guest-only
 * sign-up state, all backed by BatchListViewModel. onCreateView inflates the bindings and gets the
 * view model, and setupViews then wires the list, search, sort menu and LiveData observers. Every
 * data load goes through viewModel.fetchBatches with the current search text and sortBy. Results
 * come back through observeViewModel into updateBatches, and the swipe-refresh spinner serves as
 * the progress indicator. Reloads are also triggered by refresh events on the application event
 * bus and by results from the create and details screens.
 */
package app.batches

import events.RefreshEvent as WelleNiaAdapterCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isGreaterThan
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.BatchListBinding
import app.ui.binding.FragmentBatchesBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.valmera.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsTab
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.edvin.yaakj.R
import dialogs.LimitReachedDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class BatchesFragment : PermissionFragment() {

    companion object {
        /**
         * Builds the fragment with the batch code and tab stored as string arguments. The API-work
         * flag is not set, so onAttach reads it as false and setupViews skips the initial fetch.
         */
        fun newInstance(openBatchCode: String?, openTab: String?): BatchesFragment {
            val args = Bundle()
            args.putString("param_batch_code", openBatchCode)
            args.putString("param_open_tab", openTab)
            val fragment = BatchesFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as newInstance but also stores TO_PERFORM_API_WORK. onAttach copies that flag into
         * loaded, which lets setupViews start the first fetch itself.
         */
        fun newInstanceWithApiWork(
            openBatchCode: String?,
            openTab: String?,
            toPerformApiWork: Boolean
        ): BatchesFragment {
            val args = Bundle()
            args.putString("param_batch_code", openBatchCode)
            args.putString("param_open_tab", openTab)
            args.putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
            val fragment = BatchesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: BatchListViewModel

    // Binding
    private lateinit var binding: FragmentBatchesBinding
    /**
     * Binding for the included batch-list layout. It is taken from binding.layoutBatch in
     * onCreateView, so it can only be used after that call.
     */
    private lateinit var layoutBatchBinding: BatchListBinding

    /**
     * Stays null for guest users, because setupViews builds the adapter only in the non-guest
     * branch. That is why every use of it goes through a safe call.
     */
    private var batchAdapter: BatchListAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var listener: BatchesFragmentListener? = null
    /**
     * Holds the value read from the "param_open_tab" argument in onAttach. openBatchDetails
     * forwards it as the tab extra when it is not empty.
     */
    private var batchCode: String? = null
    /**
     * Makes updateGuestState open the login flow at most once per fragment instance.
     */
    private var loginPrompted = false
    private var centerVideo: HelpVideoData? = null
    private var bottomVideo: HelpVideoData? = null
    /**
     * Last known total from the server. It is passed to CreateBatchActivity and stays at its old
     * value when a response has no count.
     */
    private var totalBatches: Int = 0

    // region Search
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Owns the debounced search subscription created in setupSearch and is disposed in onDestroy.
     */
    private var searchDisposable: CompositeDisposable? = null
    // endregion

    // RxBus event subscription
    private var eventSubscription: Disposable? = null

    // region Sort
    private var sortBy = "createdAt"
    // endregion

    private fun refreshBatches() {
        // Resets the sort label and reloads from the first page with the current query. If the
        // search box holds text but is iconified, it is expanded first so the visible query
        // matches what is being fetched.
        if (!isProgressShowing()) {
            layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
            if (!TextUtils.isEmpty(layoutBatchBinding.searchView.query)) {
                if (layoutBatchBinding.searchView.isIconified) {
                    layoutBatchBinding.tvSearch.visibility = View.GONE
                    layoutBatchBinding.searchView.isIconified = false
                }
            }
            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
        }
    }

    fun openCreateBatch() {
        // Creation is gated in two steps. Users who can see batches but have neither unlimited
        // creation nor a "yes" create flag get the limit dialog instead of the create screen.
        if (viewModel.canShowBatches()) {
            if (!viewModel.canCreateUnlimited() && !viewModel.dataManager.getCreateBatchFlag().isYes()) {
                LimitReachedDialog().show(childFragmentManager, LimitReachedDialog.TAG)
                return
            }
            val intent = Intent(activity, CreateBatchActivity::class.java)
            intent.putExtra("TOTAL_BATCH_COUNT", totalBatches)
            // Request code 1231 is matched in onActivityResult, which reloads the list when
            // creation returns RESULT_OK.
            startActivityForResult(intent, 1231)
        }
    }

    private fun showSortMenu() {
        sortMenu?.show()
    }

    private fun handleBusEvent(busEvent: Any?) {
        // Any event of this type on the bus reloads the list through onPermissionsGranted. Other
        // event types are ignored.
        if (busEvent is WelleNiaAdapterCallback) {
            onPermissionsGranted()
        }
    }

    private fun openMaterialScreen() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "SCREEN_MATERIAL"
        DeeplinkRouter.routeDeeplink(requireContext(), deeplinkModel, AppConstants.UserRole.GUEST.value)
    }

    private fun openBottomVideo() {
        // The help-video fields are filled by updateHelpVideos. The click listeners are attached
        // even when a video is missing, so this null check keeps a tap from doing anything in that
        // case.
        if (bottomVideo != null) {
            DeeplinkRouter.openHelpVideo(requireContext(), bottomVideo!!)
        }
    }

    private fun openCenterVideo() {
        if (centerVideo != null) {
            DeeplinkRouter.openHelpVideo(requireContext(), centerVideo!!)
        }
    }

    // ==========================================
    // REGION: View Invokers (Fragment Layer)
    // ==========================================

    fun onSortOptionSelected(item: MenuItem): Boolean {
        // Each option updates the label every time but refetches only when the sort key actually
        // changes. For example, picking "batch name" while sortBy is already "batchName" makes no
        // request. A true return marks the menu item as handled.
        when (item.itemId) {
            R.id.sort_option_batch_name -> {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)
                if (sortBy != "batchName") {
                    sortBy = "batchName"
                    viewModel.fetchBatches(
                        true,
                        layoutBatchBinding.searchView.query.toString(),
                        sortBy,
                        0
                    )
                }
                return true
            }

            R.id.sort_option_recently_added -> {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
                if (sortBy != "createdAt") {
                    sortBy = "createdAt"
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortBy, 0)
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Returning false lets SearchView run its default close behaviour after the placeholder label
     * is shown again.
     */
    fun onSearchClosed(): Boolean {
        layoutBatchBinding.tvSearch.visibility = View.VISIBLE
        return false
    }

    fun onSearchOpened() {
        layoutBatchBinding.tvSearch.visibility = View.GONE
    }

    fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        // Losing focus with an empty query collapses the search view and brings back the
        // placeholder. A non-empty query keeps the search view expanded.
        if (!hasFocus) {
            if (layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.onActionViewCollapsed()
                layoutBatchBinding.tvSearch.visibility = View.VISIBLE
            }
        }
    }

    fun onSearchIconClicked() {
        // Expands the search view only if it is collapsed and hides the placeholder label that
        // sits in its place.
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.tvSearch.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    fun onLoginClicked() {
        openLoginRegistration()
    }

    // ==========================================
    // REGION: Private Functions (Business Logic)
    // ==========================================

    private fun subscribeToEvents() {
        eventSubscription = CompositeDisposable()
        val application = requireActivity().applicationContext as ValmeraApplication
        // Subscribes to the application-wide event bus. The disposable is kept so onDestroy can
        // end the subscription.
        eventSubscription = application.eventBus.getSubject().subscribe(Consumer { this.handleBusEvent(it) })
    }

    /**
     * Applies one page of results. clearPreviousEntries comes from the second value of the view
     * model's pair and is passed straight to the adapter, which then either replaces the list or
     * appends to it.
     */
    private fun updateBatches(totalBatchesNew: TotalBatchesNew, clearPreviousEntries: Boolean) {
        if (totalBatchesNew.totalBatchesCount != null) {
            totalBatches = totalBatchesNew.totalBatchesCount.toInt()
        }
        if (totalBatchesNew.batchList != null) {
            batchAdapter?.updateBatches(totalBatchesNew.batchList!!, clearPreviousEntries)
        }
        // A missing count is sent as -1, which updateBatchCount uses to skip setting the text.
        if (totalBatchesNew.totalBatchesCount != null) {
            updateBatchCount(totalBatchesNew.totalBatchesCount.toInt())
        } else {
            updateBatchCount(-1)
        }
        // Shows the empty-state layout when the adapter reports no items.
        layoutBatchBinding.llNoBatches.visibility = visibilityOf(!batchAdapter?.itemCount.isGreaterThan(0))
        // The search bar is shown only once an adapter exists, which means it stays hidden for
        // guest users.
        batchAdapter?.itemCount?.let {
            // show batches layout if batch adapter is initialized
            layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
        }
    }

    private fun openLoginRegistration() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        // Opens the login and registration screen through the deeplink router, using the GUEST
        // role.
        deeplinkModel.paramOne = "level_0"
        DeeplinkRouter.routeDeeplink(requireContext(), deeplinkModel, AppConstants.UserRole.GUEST.value)
    }

    /**
     * The swipe-refresh spinner is used as the progress indicator, so loading states from the
     * observers simply toggle it.
     */
    override fun showProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun updateBatchCount(batchCount: Int) {
        layoutBatchBinding.tvBatchCount.visibility = visibilityOf(batchCount.isNotInvalid)
        // getQuantityString picks the plural form from batchCount. For example, 1 and 3 select
        // different forms of the same string.
        if (batchCount != -1) {
            layoutBatchBinding.tvBatchCount.text = resources.getQuantityString(R.plurals.x_batch, batchCount, batchCount)
        }
    }

    private fun updateGuestState(isGuestUser: Boolean) {
        // Guests see the sign-up label and the free-study-material link, and the link opens the
        // material screen. For non-guests the login flow opens only the first time this runs,
        // guarded by loginPrompted.
        layoutBatchBinding.tvSignUpLabel.visibility = visibilityOf(isGuestUser)
        layoutBatchBinding.tvFreeStudyMaterial.visibility = visibilityOf(isGuestUser)
        if (isGuestUser) {
            layoutBatchBinding.tvFreeStudyMaterial.setOnClickListener { openMaterialScreen() }
        } else {
            if (!loginPrompted) {
                loginPrompted = true
                openLoginRegistration()
            }
        }
    }

    override fun onPermissionsGranted() {
        // Both lateinit properties are checked because this can run from the event bus or the
        // permission base class before onCreateView has set them.
        if (this::layoutBatchBinding.isInitialized) {
            // The label is brought back in line with the stored sortBy.
            if (sortBy == "batchName") {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
            }
        }
        if (this::viewModel.isInitialized) {
            // The list reloads from the first page with an empty query, whatever text is in the
            // search box, and touches are then disabled.
            viewModel.fetchBatches(true, "", sortBy, 0)
            setShouldDisableTouches(true)
        }
    }

    fun initViews(view: View) {
        // Injection must happen here because onCreateView reads vmFactory right after this call to
        // build the view model.
        getActivityComponent().inject(this)
        setParentView(view as ViewGroup)
    }

    private fun updateHelpVideos() {
        // For each help video type, the last matching non-null entry in the list wins.
        val videos = viewModel.getHelpVideos()
        videos?.let {
            for (video in it) {
                if (video == null) continue
                if (video.type == AppConstants.FeatureAccess.HOME_BOTTOM.value) {
                    bottomVideo = video
                }
                if (video.type == AppConstants.FeatureAccess.HOME_CENTER.value) {
                    centerVideo = video
                }
            }
            // A layout is shown only when its video exists and the view model grants help access.
            // The fields are never cleared, so a video from an earlier call stays in place if a
            // later list lacks that type.
            val showBottomVideoLayout = bottomVideo != null && viewModel.hasHelpAccess()
            layoutBatchBinding.llHelpVideos.root.visibility = visibilityOf(showBottomVideoLayout)
            if (showBottomVideoLayout) {
                layoutBatchBinding.llHelpVideos.tvHelpText.text = bottomVideo?.buttonText
            }
            val showCenterVideoLayout = centerVideo != null && viewModel.hasHelpAccess()
            layoutBatchBinding.llHelpVideosCenter.root.visibility = visibilityOf(showCenterVideoLayout)
            if (showCenterVideoLayout) {
                layoutBatchBinding.llHelpVideosCenter.tvHelpText.text = centerVideo?.buttonText
            }
            layoutBatchBinding.llHelpVideos.root.setOnClickListener(View.OnClickListener { this.openBottomVideo() })
            layoutBatchBinding.llHelpVideosCenter.root.setOnClickListener(View.OnClickListener { this.openCenterVideo() })
        }
    }

    override fun setupViews(view: View) {
        // Guests get a reduced screen: the empty-state texts, sort row and search are hidden,
        // pull-to-refresh is off and a sign-up button is shown. No adapter or scroll listener is
        // created, but the observers are still attached.
        if (viewModel.isGuestUser()) {
            layoutBatchBinding.tvNoBatchText.isVisible = false
            layoutBatchBinding.tvNoBatchTextSubTitle.isVisible = false
            layoutBatchBinding.llSortType.isVisible = false
            layoutBatchBinding.layoutSearchContainer.isVisible = false
            binding.swipeRefreshLayout.isEnabled = false
            layoutBatchBinding.btSignup.isVisible = true
            layoutBatchBinding.btSignup.setOnClickListener { view -> onLoginClicked() }
            observeViewModel()
        } else {
            layoutBatchBinding.tvNoBatchText.text = getString(R.string.add_your_first_batch)
            layoutBatchBinding.rvBatches.layoutManager =
                LinearLayoutManager(requireContext())
            batchAdapter = BatchListAdapter(requireContext(), ArrayList())
            // Both callbacks route to openBatchDetails. A students action that asks for the join
            // dialog opens the STUDENTS tab; every other case forwards the fragment's own
            // batchCode.
            batchAdapter!!.setBatchClickListener(object : BatchListAdapter.BatchClickListener {
                override fun onBatchClicked(batchClicked: BatchNew, openBatchDetailsTab: Boolean) {
                    if (openBatchDetailsTab) {
                        openBatchDetails(batchClicked, batchCode, true)
                    } else {
                        openBatchDetails(batchClicked, batchCode, false)
                    }
                }

                override fun onBatchStudentsAction(batchClicked: BatchNew, openJoinBatchDialog: Boolean) {
                    viewModel.hasHelpAccess()
                    if (openJoinBatchDialog) {
                        openBatchDetails(batchClicked, BatchStudentsTab.STUDENTS, false)
                    } else {
                        openBatchDetails(batchClicked, batchCode, false)
                    }
                }
            })
            layoutBatchBinding.rvBatches.adapter = batchAdapter
            // Paging is triggered when the last visible position plus one equals the item count.
            // For example, with 20 items and position 19 visible, 20 equals 20, so the next page
            // loads unless a load is running or there is nothing more. A null adapter count never
            // matches.
            layoutBatchBinding.rvBatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.findLastVisibleItemPosition() + 1
                    val totalItemCount = recyclerView.adapter?.itemCount
                    if (visibleItemCount == totalItemCount) {
                        // At the bottom of the list
                        if (!viewModel.isLoading() && viewModel.getHasMore()) {
                            // The false first argument separates this page-load call from the true
                            // passed by refresh, search, sort and reload calls.
                            viewModel.fetchBatches(
                                false,
                                layoutBatchBinding.searchView.query.toString(),
                                sortBy,
                                0
                            )
                        }
                    }
                }
            })
            binding.swipeRefreshLayout.setOnRefreshListener { refreshBatches() }
            setupSearch()
            setupSortMenu()
            updateHelpVideos()
            observeViewModel()
            // The first fetch happens here only when the arguments asked for API work and touches
            // are not currently disabled.
            if (loaded && !isTouchDisabled()) {
                onPermissionsGranted()
            }
            layoutBatchBinding.llSortType.setOnClickListener { showSortMenu() }
            viewModel.hasHelpAccess()
            subscribeToEvents()
        }
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun setupSortMenu() {
        // The popup is anchored to the sort row and inflated once. Item clicks go to
        // onSortOptionSelected.
        sortMenu = PopupMenu(activity, layoutBatchBinding.llSortType)
        sortMenu?.menuInflater?.inflate(R.menu.menu_batches_sort, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener onSortOptionSelected(item)
        }
    }

    private fun setupSearch() {
        // Gives the search field's inner plate a white background, using the Material search_plate
        // id.
        layoutBatchBinding.searchView.findViewById<View>(com.google.android.material.R.id.search_plate).setBackgroundColor(
            resources.getColor(
                com.otpless.R.color.white
            )
        )
        layoutBatchBinding.layoutSearch.setOnClickListener({
            view -> onSearchIconClicked()
        })
        // Text changes go into this subject and are debounced by 750 ms, so typing "ab" quickly
        // sends only "ab" once typing pauses. Each query runs on the main thread.
        searchSubject = PublishSubject.create()
        val compositeDisposable = CompositeDisposable()
        searchDisposable = compositeDisposable
        compositeDisposable.add(
            searchSubject!!
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ query ->
                    layoutBatchBinding.tvNoBatchTextSubTitle.visibility = visibilityOf(TextUtils.isEmpty(query))
                    // A non-empty query switches the empty-state text to "no batch found" and
                    // hides the subtitle. An empty query restores the "add your first batch"
                    // prompt.
                    if (!TextUtils.isEmpty(query)) {
                        layoutBatchBinding.tvNoBatchText.text = getString(R.string.no_batch_found)
                    } else {
                        layoutBatchBinding.tvNoBatchText.text = getString(R.string.add_your_first_batch)
                    }
                    // Every debounced query reloads from the first page with the current sortBy.
                    // Errors from the stream are only printed.
                    viewModel.fetchBatches(true, query, sortBy, 0)
                }, { throwable -> throwable.printStackTrace() })
        )
        layoutBatchBinding.searchView.setOnCloseListener({ -> onSearchClosed() })
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submission to SearchView's default handling. The search
                // itself is driven only by text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        layoutBatchBinding.searchView.setOnSearchClickListener({ v -> onSearchOpened() })
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener({ v, hasFocus ->
            onSearchFocusChanged(v, hasFocus)
        })
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
     * batches resource carries a pair of the page data and the clear-previous flag; the
     * folder-status resource carries whether the user is a guest.
     */
    private fun observeViewModel() {
        // ----- Batches Observation -----
        viewModel.batches.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val pair = resource.data
                    if (pair != null) {
                        val data = pair.first
                        if (data != null)
                            updateBatches(
                                data,
                                pair.second
                            )
                    }
                }
                else -> {}
            }
        })

        // ----- Folder Status Observation -----
        viewModel.getFolderStatus().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    // Only folder-status errors are shown to the user. Errors from the batches
                    // request just stop the spinner.
                    onError(resource.error?.localizedMessage)
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val isGuest = resource.data
                    if (isGuest != null)
                        updateGuestState(isGuest)
                }
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1011 comes from openBatchDetails and 1231 from openCreateBatch. On the matching
        // result code, each branch collapses the search, shows the placeholder and reloads the
        // first page with an empty query.
        when (requestCode) {
            1011 -> if (resultCode == 12322) {
                layoutBatchBinding.tvSearch.isVisible = true
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortBy, 0)
            }

            1231 -> if (resultCode == Activity.RESULT_OK) {
                layoutBatchBinding.tvSearch.isVisible = true
                layoutBatchBinding.searchView.onActionViewCollapsed()
                viewModel.fetchBatches(true, "", sortBy, 0)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BatchesFragmentListener, otherwise attaching throws a
        // RuntimeException.
        if (context is BatchesFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
        val args = arguments
        if (args != null) {
            // The API-work flag defaults to false when it is absent, as it is with newInstance.
            loaded = args.getBoolean("TO_PERFORM_API_WORK", false)
            batchCode = args.getString("param_open_tab")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both bindings must be assigned before initViews and setupViews use them.
        binding = FragmentBatchesBinding.inflate(inflater, container, false)
        val view = binding.root
        layoutBatchBinding = binding.layoutBatch
        initViews(view)
        // The view model is scoped to this fragment and built with the factory that initViews
        // injects.
        viewModel = ViewModelProvider(this, vmFactory).get(BatchListViewModel::class.java)
        return view
    }

    override fun onDestroy() {
        // Dispose all RxJava subscriptions
        searchDisposable?.let { if (!it.isDisposed) it.dispose() }
        eventSubscription?.let { if (!it.isDisposed) it.dispose() }
        searchSubject?.onComplete()
        listener = null
        super.onDestroy()
    }

    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Only guests trigger a folder-status fetch when the page becomes visible. The catch
            // also covers a call that arrives before onCreateView has set viewModel, where reading
            // the lateinit property throws.
            try {
                if (viewModel.isGuestUser()) {
                    viewModel.fetchFolderStatus()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    /**
     * Sends the batch code and id, the tab only when it is non-empty, and the join flag. Request
     * code 1011 lets onActivityResult reload the list afterwards.
     */
    private fun openBatchDetails(batchClicked: BatchNew?, batchCode: String?, openBatchDetailsTab: Boolean) {
        val intent = Intent(activity, BatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", batchClicked?.batchCode)
        intent.putExtra("PARAM_BATCH_ID", batchClicked?.batchId)
        if (!TextUtils.isEmpty(batchCode)) {
            intent.putExtra("param_open_tab", batchCode)
        }
        intent.putExtra("PARAM_OPEN_TAB_JOIN", openBatchDetailsTab)
        startActivityForResult(intent, 1011)
    }

    fun noOp() {
        // No-op
    }

    interface BatchesFragmentListener {
    }
}
