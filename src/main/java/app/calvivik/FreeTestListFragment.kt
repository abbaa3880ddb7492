/*
 * Shows a paged list of tests and folders under one parent folder, loading them through
 * TestsViewModel and rendering them in TestFolderAdapter. onCreateView injects and obtains the
 * view model and subscribes to its LiveData streams, and setupViews depends on that view model
 * being ready. Fetching goes through onPermissionsGranted, which picks the tutor or student
 * request by sign-in state; both result streams feed showResults, which appends rows. Delete
 * results, search emissions, sort choices, pull-to-refresh and OK results from launched activities
 * all go through refreshData, which clears the adapter, resets the view model and fetches again.
 * Per-item callbacks from the adapter open activities, dialogs, a share sheet or deeplinks.
 */
package app.calvivik

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import androidx.core.content.ContextCompat
import app.dialog.ContentLockBottomSheet
import app.dialogs.MessageImageDialog
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isInvalid
import app.payment.di.isInvalid
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import app.ui.binding.ResourcesBinding
import app.ui.binding.ShareFreeTestSheetBinding
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.attachment.ui.FunctionObserver

class FreeTestListFragment : PermissionFragment(),
    TestFolderAdapter.TestFolderListener {

    companion object {
        /**
         * setupViews reads these arguments back: a null folder id becomes an empty parent folder
         * id, and a missing filter flag counts as true.
         */
        fun newInstance(folderId: String?, isFilterVisible: Boolean): FreeTestListFragment {
            val bundle = Bundle().apply {
                putString("PARAM_ID", folderId)
                putBoolean("PARAM_IS_FILTER_VISIBLE", isFilterVisible)
            }
            return FreeTestListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set only when the host context implements ListUpdateListener, so the ?. call in setupViews
     * does nothing for other hosts.
     */
    private var listener: ListUpdateListener? = null
    private lateinit var binding: ResourcesBinding
    internal lateinit var viewModel: TestsViewModel
    private lateinit var sortMenu: PopupMenu
    /**
     * Stays true until setupViews reads the argument, and is then forwarded to NewFolderActivity
     * and MultilevelFolderDetailsActivity.
     */
    private var filterVisible: Boolean = true

    /**
     * All four launchers are registered as field initializers, because registerForActivityResult
     * has to be called before the fragment is created. Each one reloads the list only on
     * RESULT_OK, so a cancelled screen leaves the current rows in place.
     */
    private val cmsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
    private val importTestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
    private val newFolderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
    private val importTimelineLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }

    /**
     * Created lazily on first use in setupRecyclerView and kept for the fragment's lifetime; it
     * starts empty, and pages are added by showResults and removed by refreshData.
     */
    val adapter by lazy { TestFolderAdapter(arrayListOf(), this@FreeTestListFragment) }

    interface ListUpdateListener {
        fun onListUpdated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ListUpdateListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResourcesBinding.inflate(inflater, container, false)
        initViewModel()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews(view: View) {
        setupRecyclerView()
        // An absent argument gives an empty parent folder id rather than null.
        viewModel.setParentFolderId(arguments?.getString("PARAM_ID") ?: "")
        filterVisible = arguments?.getBoolean("PARAM_IS_FILTER_VISIBLE", true) ?: true
        binding.layoutHeader.layoutIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_document_type_color)
        binding.layoutHeader.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_test_new))
        binding.layoutHeader.tvDescription.text = getString(R.string.test_header_description)
        // Filter and sort both start hidden; showResults shows sort again once a non-empty page
        // arrives.
        binding.layoutSection.layoutFilter.visibility = View.GONE
        binding.layoutSection.layoutSort.visibility = View.GONE

        // Offline mode swaps the list area for the no-resources panel with a fixed message and
        // hides the banner and the search box.
        if (viewModel.isOffline()) {
            makeVisible(binding.llNoResources)
            makeGone(binding.layoutSection.banner)
            makeGone(binding.llCommonSearchView.layoutSearchContainer)
            binding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
        }
        if (viewModel.canAccessTests()) {
            makeVisible(binding.layoutHeader.llItemAnnouncementsHeader)
        } else {
            makeGone(binding.layoutHeader.llItemAnnouncementsHeader)
        }
        listener?.onListUpdated()
        setupClickListeners()
        setupSearchView()
        setupSortMenu()
    }

    override fun isShareable(): Boolean = viewModel.isSignedIn()

    override fun isDeleteVisible(): Boolean = viewModel.isGuest()

    /**
     * Premium users always get options; everyone else needs both data manager counters to pass
     * isYes.
     */
    override fun isOptionsVisible(): Boolean {
        return if (viewModel.isPremiumUser()) {
            true
        } else {
            isYes(viewModel.dataManager.getStartupCount()) && isYes(viewModel.dataManager.getUnreadCount2())
        }
    }

    /**
     * Builds and shows a share sheet for one item. Attempts show the unlimited text when the count
     * is invalid or -1. The time line shows anytime when both epochs are invalid, start-end when
     * both parse, anytime when only the end is null, and the anytime text followed by the
     * formatted end when only the start is null.
     */
    @SuppressLint("SetTextI18n")
    override fun onPublishItem(item: TestFolderListItem) {
        val shareBottomSheet = BottomSheetDialog(requireContext())
        val shareBinding = ShareFreeTestSheetBinding.inflate(layoutInflater)
        shareBinding.clWhatsappShare.setOnClickListener {
            onWhatsappShareClick(item, it)
        }
        shareBinding.ivCloseShare.setOnClickListener {
            dismissSheet(shareBottomSheet, it)
        }
        shareBinding.tvShareUrlText.text = item.testURL
        shareBinding.tvCopyLink.setOnClickListener {
            onCopyLinkClick(item, it)
        }
        shareBinding.tvTestName.text = item.name
        if (item.noOfAttempts.isInvalid || item.noOfAttempts == -1) {
            shareBinding.tvAttempts.text = getString(R.string.unlimited)
        } else {
            shareBinding.tvAttempts.text = item.noOfAttempts.toString()
        }
        if (item.epochStartTime.isInvalid && item.epochEndTime.isInvalid) {
            shareBinding.tvTestTime.text = getString(R.string.anytime)
        } else {
            item.epochStartTime?.toLong()?.let { startDateEpoch ->
                item.epochEndTime?.toLong()?.let { endDateEpoch ->
                    val formattedDate: String = DateUtils3.formatDateTime(startDateEpoch)
                    val formattedEndDate: String = DateUtils3.formatDateTime(endDateEpoch)
                    shareBinding.tvTestTime.text = "$formattedDate - $formattedEndDate"
                } ?: run {
                    shareBinding.tvTestTime.text = getString(R.string.anytime)
                }
            } ?: run {
                item.epochEndTime?.toLong()?.let {
                    val anytime: String = getString(R.string.anytime)
                    val formattedDate: String = DateUtils3.formatDateTime(it)
                    shareBinding.tvTestTime.text = "$anytime - $formattedDate"
                }
            }
        }
        // A type of "folder", matched ignoring case, gets the folder icon; every other value gets
        // the test icon.
        shareBinding.ivTestIcon.setImageResource(
            if (item.type?.equals("folder", true).isTrue()) {
                R.drawable.ic_folder_new
            } else {
                R.drawable.ic_test_new
            }
        )
        shareBottomSheet.setContentView(shareBinding.root)
        shareBottomSheet.show()
    }

    /**
     * Opens NewFolderActivity for this item with type 8, its id and name, the filter flag and the
     * current parent folder; an OK result reloads the list.
     */
    override fun onEditItem(item: TestFolderListItem) {
        newFolderLauncher.launch(
            Intent(requireContext(), NewFolderActivity::class.java)
                .putExtra("PARAM_TYPE", 8)
                .putExtra("PARAM_TEST_FOLDER_ID", item.id)
                .putExtra("PARAM_NAME", item.name)
                .putExtra("PARAM_FILTER_VISIBLE", filterVisible)
                .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.parentFolderId)
        )
    }

    /**
     * Shows the delete-test confirmation; confirming calls deleteTest, and the deleteTestResult
     * observer reloads on success.
     */
    override fun onMoveItem(item: TestFolderListItem) {
        showDeleteConfirm(item)
    }

    /**
     * Does nothing without a sharedTestid; otherwise the requested link arrives through
     * testLinkResult and is opened in CMSWebviewActivity.
     */
    override fun onHideItem(item: TestFolderListItem) {
        item.sharedTestid?.let { viewModel.fetchTestLink(it) }
    }

    /**
     * Routes the stats deeplink with the current user's type, or shows the stats-not-available
     * message when the item has none.
     */
    override fun onDuplicateItem(item: TestFolderListItem) {
        item.testStats?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(requireContext(), it, viewModel.getCurrentUser().type)
            } ?: run {
                showMessage(getString(R.string.stats_not_available))
            }
    }

    /**
     * Opens the timeline screen in edit mode with the whole item; an OK result reloads the list.
     */
    override fun onOpenItem(item: TestFolderListItem) {
        val intent = Intent(requireContext(), ImportTestTimelineActivity::class.java).apply {
            putExtra("param_test_folder_list_item", item)
            putExtra("param_test_edit_type", true)
        }
        importTimelineLauncher.launch(intent)
    }

    override fun onDeleteItem(item: TestFolderListItem) {
        showDeleteFolderDialog(item)
    }

    /**
     * Signed-in users follow the preview deeplink. Guests see ContentLockBottomSheet for an
     * upcoming test (category matched to the UpComing name ignoring case), and otherwise follow
     * the stats deeplink. Users who are neither get no action. Both deeplinks here pass a null
     * user type.
     */
    override fun onShareItem(item: TestFolderListItem) {
        if (viewModel.isSignedIn()) {
            item.testPreview?.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(requireContext(), it, null)
                }
        } else if (viewModel.isGuest()) {
            if (item.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, true)) {
                ContentLockBottomSheet(item.epochStartTime, item.epochEndTime).show(
                    childFragmentManager, ContentLockBottomSheet::class.simpleName
                )
            } else {
                item.testStats?.deeplink?.let {
                        DeeplinkRouter.routeDeeplink(requireContext(), it, null)
                    }
            }
        }
    }

    /**
     * Opens the nested folder screen, passing this class's simple name as the source and the
     * current filter flag. The slide animation is set right after the start call so it applies to
     * that transition.
     */
    override fun onItemClick(item: TestFolderListItem) {
        MultilevelFolderDetailsActivity.start(
            requireActivity(), item.name, item.id,
            FreeTestListFragment::class.simpleName, null, filterVisible
        )
        requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
    }

    override fun getSearchQuery(): String? = viewModel.searchText

    /**
     * Used for the first load, for every reload and for each next page. The isInitialized guard
     * covers calls that come before onCreateView has set up the view model. Sign-in is checked
     * first, so a user reporting both states gets the tutor request.
     */
    override fun onPermissionsGranted() {
        if (::viewModel.isInitialized) {
            when {
                viewModel.isSignedIn() -> {
                    viewModel.fetchTutorTests()
                }
                viewModel.isGuest() -> {
                    viewModel.fetchStudentTests()
                }
            }
            setShouldDisableTouches(true)
        }
    }

    /**
     * Injection has to run first because vmFactory is supplied by it.
     */
    private fun initViewModel() {
        activityComponent.inject(this)
        viewModel = ViewModelProvider(this, vmFactory).get(TestsViewModel::class.java)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. Errors only close the
     * progress dialog and show no message.
     */
    private fun observeViewModel() {
        viewModel.tutorTests.observe(viewLifecycleOwner, FunctionObserver { result ->
            when (result.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // showResults appends, so successive pages build up until refreshData clears
                    // the adapter.
                    result.data?.let { showResults(it) }
                }
                Status.ERROR -> dismissProgressDialog()
            }
        })

        viewModel.studentTests.observe(viewLifecycleOwner, FunctionObserver { result ->
            when (result.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    result.data?.let { showResults(it) }
                }
                Status.ERROR -> dismissProgressDialog()
            }
        })

        viewModel.deleteTestResult.observe(viewLifecycleOwner, FunctionObserver { result ->
            when (result.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    refreshData()
                }
                Status.ERROR -> dismissProgressDialog()
            }
        })

        // Any emission, whatever its value, restarts from an empty adapter with a reset view
        // model.
        viewModel.searchInProgress.observe(viewLifecycleOwner, FunctionObserver {
            refreshData()
        })

        viewModel.deleteFolderResult.observe(viewLifecycleOwner, FunctionObserver { result ->
            when (result.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    refreshData()
                }
                Status.ERROR -> dismissProgressDialog()
            }
        })

        viewModel.testLinkResult.observe(viewLifecycleOwner, FunctionObserver { result ->
            when (result.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The success payload is used directly as the URL and may be null.
                    openCmsUrl(result.data)
                }
                Status.ERROR -> dismissProgressDialog()
            }
        })
    }

    private fun setupClickListeners() {
        binding.layoutHeader.btnAddTest.setOnClickListener {
            onImportTestClick(it)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.llCommonSearchView.btnSearch.setOnClickListener {
            onSearchIconClick(it)
        }
        // Listens on the view tree observer, so it fires on every scroll change of the nested
        // scroll view, and onScrollChanged filters for the bottom.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            onScrollChanged()
        }
        binding.layoutSection.layoutSort.setOnClickListener {
            onSortClick(it)
        }
    }

    /**
     * Passes the current parent folder id to the import screen; an OK result reloads the list.
     */
    private fun onImportTestClick(it: View) {
        val intent = Intent(activity, ImportFreeTestActivity::class.java)
            .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.parentFolderId)
        importTestLauncher.launch(intent)
    }

    private fun setupSearchView() {
        // Recolours the SearchView's internal plate so the default underline background is
        // replaced with white.
        binding.llCommonSearchView.searchView.findViewById<View>(com.google.android.material.R.id.search_plate)
            .setBackgroundColor(resources.getColor(com.otpless.R.color.white))
        binding.llCommonSearchView.searchView.setOnCloseListener {
            onSearchClose()
        }
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Not Needed
                return false
            }

            // Every keystroke, including clearing the field to empty, is pushed to
            // searchPublisher; returning true marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchPublisher.onNext(newText)
                return true
            }
        })
        binding.llCommonSearchView.searchView.setOnSearchClickListener {
            onSearchClick(it)
        }
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }
    }

    private fun openCmsUrl(url: String?) {
        val intent = Intent(activity, CMSWebviewActivity::class.java).apply {
            putExtra("PARAM_CMS_URL", url)
        }
        cmsLauncher.launch(intent)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * The order matters: the adapter is cleared before the reset and new fetch, so rows from the
     * next result are not appended after stale ones.
     */
    private fun refreshData() {
        adapter.clearItems()
        viewModel.reset()
        onPermissionsGranted()
    }

    /**
     * The empty state depends on adapter.itemCount, which counts every page loaded so far, not
     * just this response. For example, an empty second page while 10 rows are shown keeps the list
     * and only updates the total. An empty first page shows the no-resources panel instead.
     */
    private fun showResults(data: ResponseData) {
        // Null or empty lists add nothing, so the adapter is left as it was.
        data.testFolderList?.takeIf { it.isNotEmpty() }?.let { adapter.appendItems(it) }
        makeVisible(binding.layoutSection.banner)
        binding.layoutSection.layoutSort.visibility = data.testFolderList?.isNotEmpty().visibilityOf()
        binding.layoutHeader.llItemAnnouncementsHeader.visibility = viewModel.isSignedIn().visibilityOf()
        if (adapter.itemCount < 1) {
            binding.ivEmptyView.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_empty_free_test, requireActivity()))
            if (viewModel.isGuest()) {
                binding.tvEmptySubMsg.text = getText(R.string.free_tests_which_have_not_started_yet_will_appear_here)
            }
            // During a search the search box stays visible with the no-results title so the query
            // can be changed; without a query the box is hidden and the no-tests title is used.
            if (viewModel.searchText.isNotEmpty()) {
                makeVisible(binding.llCommonSearchView.layoutSearchContainer)
                binding.tvTitle.setText(R.string.no_results_found)
            } else {
                makeGone(binding.llCommonSearchView.layoutSearchContainer)
                binding.tvTitle.setText(R.string.no_tests_found)
            }
            makeGone(binding.layoutSection.banner)
            makeVisible(binding.llNoResources)
        } else {
            makeGone(binding.llNoResources)
            binding.layoutSection.tvTotal.text = getString(R.string.total_x, data.total)
        }
    }

    /**
     * Hides the swipe spinner at once; progress during the reload is shown by the observers'
     * progress dialog instead.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        refreshData()
    }

    /**
     * Expands the search view and hides the hint label only when it is still iconified, so repeat
     * taps have no effect.
     */
    fun onSearchIconClick(it: View) {
         with(binding.llCommonSearchView.searchView) {
            if (isIconified) {
                makeGone(binding.llCommonSearchView.tvSearch)
                isIconified = false
            }
        }
    }

    /**
     * Bottom is reached when the list's bottom edge equals the viewport bottom (height + scrollY).
     * For example, bottom 2400, height 1600 and scrollY 800 give 0, so the next page loads if none
     * is loading and more exist. Any other difference does nothing.
     */
    fun onScrollChanged() {
        if (binding.recyclerView.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
            if (!viewModel.isLoading() && viewModel.isHasMore()) {
                onPermissionsGranted()
            }
        }
    }

    /**
     * The empty string leaves the message blank; cancelling does nothing, and confirming deletes
     * by item id.
     */
    private fun showDeleteConfirm(item: TestFolderListItem) {
        MessageImageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.sure_you_want_to_delete_test),
            "",
            getString(R.string.yes_comma_remove),
            object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(redirectTo: Int) {
                    viewModel.deleteTest(item.id)
                }

                override fun onCancel(redirectTo: Int) {
                    // Not Needed
                }
            },
            true,
            getString(R.string.cancel_caps),
            true,
            false,
            getString(R.string.test_removed_async_info)
        ).show()
    }

    /**
     * Confirm and cancel handling for folders is delegated to FolderDeleteListener, which gets the
     * item and this fragment; a successful deleteFolderResult reloads the list.
     */
    private fun showDeleteFolderDialog(item: TestFolderListItem) {
        MessageImageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            FolderDeleteListener(item, this),
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    fun onSearchClick(it: View) {
        makeGone(binding.llCommonSearchView.tvSearch)
    }

    /**
     * Returning false lets SearchView run its own close behaviour after the hint label is shown
     * again.
     */
    fun onSearchClose(): Boolean {
        makeVisible(binding.llCommonSearchView.tvSearch)
        return false
    }

    /**
     * Losing focus collapses the search only when the query is empty; a typed query keeps it
     * expanded.
     */
    fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                binding.llCommonSearchView.searchView.onActionViewCollapsed()
                makeVisible(binding.llCommonSearchView.tvSearch)
            }
        }
    }

    /**
     * Anchored to the sort text view; onSortClick shows it when the sort row is tapped.
     */
    private fun setupSortMenu() {
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
            setOnMenuItemClickListener {
                onSortOptionSelected(it)
            }
        }
    }

    fun onSortClick(it: View) {
        // Skips the tap if setupSortMenu has not run yet, since sortMenu is lateinit.
        if (::sortMenu.isInitialized) {
            sortMenu.show()
        }
    }

    /**
     * Each recognised option sets the sort field and reloads from the first page; any other id
     * returns false so the menu does not count it as handled.
     */
    fun onSortOptionSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort_option_recently_added -> {
                viewModel.setSortOrder(AppConstants.FilterField.CREATED_AT.value)
                refreshData()
                return true
            }

            R.id.sort_option_name -> {
                viewModel.setSortOrder(AppConstants.FilterField.NAME.value)
                refreshData()
                return true
            }
        }
        return false
    }

    fun dismissSheet(shareBottomSheet: BottomSheetDialog, it: View) {
        shareBottomSheet.dismiss()
    }

    /**
     * Copies the item's test URL and confirms with a message; the share sheet stays open.
     */
    fun onCopyLinkClick(item: TestFolderListItem, it: View) {
        ErrorLogger.copyToClipboard(requireContext(), item.testURL)
        showMessage(getString(R.string.copied_to_clipboard))
    }

    /**
     * Does nothing when the item has no WhatsApp deeplink, and the sheet stays open either way.
     */
    fun onWhatsappShareClick(item: TestFolderListItem, it: View) {
        item.whatsappShare?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(requireContext(), deeplink, viewModel.getCurrentUser().type)
            }
    }
}
