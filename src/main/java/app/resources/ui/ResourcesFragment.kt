/*
 * Shows a paged, searchable and sortable list of folders and videos, either for one batch (when a
 * batch is passed in the arguments) or for the free study material, and lets batch owners add,
 * edit, rename, hide and delete entries. newInstance packs the arguments, setupViews copies them
 * into the ViewModel, and list loads run through refreshData, loadData or onListScrolled into
 * onPermissionsGranted, which picks the fetch call for the user's role. Results arrive on the
 * ViewModel's LiveData observers wired in setupObservers, and bindFreeResources appends them to
 * the adapter and switches the empty, banner and header views. Child screens are started with
 * request codes 123, 1234 and 4400, and onActivityResult refreshes the list or applies the chosen
 * tag filters when they return.
 */
package app.resources.ui

import app.attachment.ui.FunctionObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.ResourceItem
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.permissions.Permission as PermissionRequest
import app.mvp.ErrorResponse
import app.mvp.PermissionFragment
import app.mvp.Status
import app.organization.ResourceActionsListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.payment.di.hide
import app.payment.di.isNo
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYoutubeType
import app.payment.di.show
import androidx.core.content.ContextCompat
import app.ui.binding.BottomSheetOptionsBinding
import app.ui.binding.ResourcesBinding
import analytics2.WebEngageEvents
import app.sharing.ShareBottomSheet
import app.dialogs.BatchCodeDialogFragment
import app.dialogs.ConfirmDialogFragment
import app.dialogs.MessageImageDialog

/**
 * Lists the folders and videos of a batch or of the free study material.
 */
class ResourcesFragment : PermissionFragment(), ResourceAdapter.ResourceItemListener, ResourceActionsListener {

    /**
     * Assigned in onCreateView; every view access in this class goes through it, so nothing here
     * may touch it before the view is created.
     */
    internal lateinit var binding: ResourcesBinding

    /**
     * Contract the hosting activity may implement. onAttach stores it only when the context
     * implements it, so with any other activity host stays null and the checks written as
     * isBatchOwner() == true evaluate to false.
     */
    interface ResourcesHost {
        /**
         * Called once at the end of setupViews, after the observers are registered, so the host
         * can trigger the first load.
         */
        fun onRefreshRequested()
        /**
         * Gates adding, deleting, hiding, folder editing and opening folders; each of these
         * handlers checks it before doing anything.
         */
        fun isBatchOwner(): Boolean
        /**
         * Receives the hasMore value computed in onActivityResult after a tag selection, which is
         * true only when at least one tag is selected.
         */
        fun onFilterChanged(isFilterApplied: Boolean)
    }

    /**
     * Obtained in onCreateView; onPermissionsGranted checks isInitialized because a pager can call
     * loadData before the view exists.
     */
    internal lateinit var viewModel: FreeResourcesViewModel
    /**
     * Built in setupSortMenu during setupViews; onSortClick checks isInitialized so a click before
     * that point is ignored.
     */
    lateinit var sortMenu: PopupMenu
    var host: ResourcesHost? = null
    /**
     * Recomputed in every onCreateView from the organization settings; setupViews and
     * bindFreeResources combine it with role checks to decide whether the add header and empty
     * sub-message show.
     */
    var isBatchVideoUploadEnabled = true

    /**
     * Built on first access, which is setupRecyclerView inside setupViews, after the arguments
     * have been copied into the ViewModel, so the free-resource flag and hasEditPermission()
     * reflect those arguments. Both values are captured once; a later setCoOwnerSettings call does
     * not change what the adapter was given.
     */
    internal val adapter: ResourceAdapter by lazy {
        ResourceAdapter(
            ArrayList(),
            ArrayList(),
            this,
            viewModel.batch == null,
            hasEditPermission()
        )
    }
    /**
     * Created on first show, from onAddClick or addOptionsSheetShow, and then reused, so the click
     * listeners bound in buildAddOptionsSheet stay attached for the fragment's lifetime.
     */
    val addOptionsSheet: BottomSheetDialog by lazy {
        buildAddOptionsSheet()
    }

    /**
     * Any context that is not a ResourcesHost leaves host unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResourcesHost) {
            host = context
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResourcesBinding.inflate(inflater, container, false)

        // Inject dependencies
        activityComponent.inject(this)

        // The provider is scoped to this fragment and reads vmFactory, which is why the injection
        // call has to run first.
        viewModel = ViewModelProvider(this, vmFactory).get(FreeResourcesViewModel::class.java)

        // Read once per view creation; later changes to the organization settings are not picked
        // up until the view is recreated.
        isBatchVideoUploadEnabled = viewModel.organizationDetails()?.isBatchVideoUploadEnabled.isNo()

        return binding.root
    }

    /**
     * Single entry point for fetching the next page, used by refreshData, onListScrolled and
     * loadData. Free material always fetches free resources; inside a batch, teachers fetch batch
     * resources and other users fetch the student list unless ElmeRa is enabled, in which case
     * nothing is fetched and only the spinners are stopped.
     */
    override fun onPermissionsGranted() {
        if (::viewModel.isInitialized) {
            //If studying free resources
            if (viewModel.batch == null)
                viewModel.fetchFreeResources()
            else {
                when {
                    viewModel.isTeacher() -> viewModel.fetchBatchResources()
                    !viewModel.isElmeRaEnabled() -> viewModel.fetchFreeStudentResources()
                    else -> {
                        dismissProgressDialog()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
            // Runs after any branch, including the one that fetches nothing.
            setShouldDisableTouches(true)
        }
    }

    /**
     * Opens the clicked video in the matching player.
     * @param item clicked [ResourceItem]
     */
    override fun onResourceClick(item: ResourceItem) {
        // Guest-access sessions are sent to login instead of playing anything.
        if (viewModel.isGuestAccess()) {
            showLoginPrompt()
        } else when {
            // The second argument is true only for YOUTUBE_HTML, speed control only when
            // speedControl equals the YES tri-state value, and the source pair is the batch id
            // with "Batch" inside a batch and null for both in free material. Share data comes
            // from buildShareData, which updates the shared template for this item.
            item.type.isYoutubeType() -> {
                val batch = viewModel.batch
                startActivity(
                    YTPlayerActivity.newIntent(
                        requireContext(),
                        item.type?.contentEquals(AppUtils.VideoPlayerType.YOUTUBE_HTML.type) == true,
                        item.speedControl == AppConstants.TriState.YES.value,
                        item.key,
                        batch?.batchId?.toString(),
                        if (batch != null) "Batch" else null,
                        item.id,
                        buildShareData(item)
                    )
                )
            }

            // Hosted videos get a ContentBaseModel filled with only the id, host, url and
            // watermark url copied from the item, plus the item's content hash.
            item.type == AppUtils.VideoPlayerType.EXO_HOSTED.type -> {
                val model = ContentBaseModel()
                model.id = item.id
                model.host = item.host
                model.url = item.url
                model.watermarkUrl = item.watermarkUrl
                startActivity(
                    OnlineExoPlayerActivity.newIntent(
                        requireContext(), model, 2, contentHashId = item.contentHashId
                    )
                )

            }

            else -> {
                // Any type that is neither YouTube nor EXO_HOSTED, including a null type, falls
                // through to the generic player screen.
                openPlayVideo(item)
            }
        }
    }

    /**
     * Nothing happens unless the host reports batch ownership; an owner without edit rights gets
     * the faculty access message instead of the dialog.
     */
    override fun onToggleVisibility(item: ResourceItem) {
        if (host?.isBatchOwner().isTrue()) {
            if (canEditResources())
                showToggleStatusDialog(item)
            else
                showMessage(R.string.faculty_access_error)
        }
    }

    override val organizationDetails: OrganizationDetails?
        get() = viewModel.getOrganizationSettings()

    /**
     * Only when sharing data with a template exists is the template refilled with this item's
     * title and key and the share sheet shown. studentId is set to the item id before trackEvent,
     * which reads it as the video_id property, so these two lines must stay in this order.
     */
    override fun onMoreClick(item: ResourceItem) {
        viewModel.sharingData?.let {
            if (it.template != null) {
                it.template?.apply {
                    this.title = item.title
                    key = item.key
                }
                it.template = viewModel.fillVideoTemplate(
                    it.template?.templateType,
                    item.title,
                    item.key
                )
                val hashMap = HashMap<String, Any>()
                hashMap["video_id"] = item.id
                if (viewModel.isPremiumUser())
                    hashMap["student_id"] = viewModel.getUser().id
                if (viewModel.isFreeResources)
                    hashMap["screen_name"] = "free_study_material_screen"
                else
                    hashMap["screen_name"] = "batch_videos_screen"

                showShareDialog(it)
            }
        }
        viewModel.studentId = item.id
        trackEvent("shareability_share_video_icon_click")//event name
    }

    /**
     * Handle deletion of the given video.
     * @param item [ResourceItem]
     */

    override fun onDeleteResource(item: ResourceItem) {
        // Guest sessions are sent to login first; for everyone else the delete dialog needs both
        // host ownership and canEditResources().
        if (viewModel.isGuestAccess()) {
            showLoginPrompt()
        } else if (host?.isBatchOwner().isTrue()) {
            if (canEditResources()) {
                showDeleteVideoDialog(item)
            } else {
                showMessage(R.string.faculty_access_error)
            }

        }
    }
    /**
     * Handle rename of given resource.
     *
     * @param item ResourceItem
     * @param position Int
     */
    override fun onRenameResource(item: ResourceItem, position: Int) {
        // The position travels into the dialog callback so a successful rename can update that row
        // in place through the renameLiveData observer.
        showRenameDialog(item, position)
    }
    /**
     * Handle edit of given folder.
     *
     * @param folderModel folder item
     */
    override fun onEditFolder(folderModel: FolderModel) {
        // Free material goes to the folder editor as type 5 with no owner check; batch folders
        // need host ownership and use type 6.
        if (viewModel.isFreeResources)
            openNewFolderScreen(5, folderModel)
        else if (host?.isBatchOwner().isTrue()) {
            openNewFolderScreen(6, folderModel)
        }
    }

    /**
     * Handle deletion of the given folder.
     *
     * @param folderModel folder item
     */
    override fun onDeleteFolder(folderModel: FolderModel) {
        // A null host makes this comparison false, so no dialog is shown.
        if (host?.isBatchOwner() == true)
            showDeleteFolderDialog(folderModel)
    }

    override fun onFolderClick(folderModel: FolderModel) {
        if (host?.isBatchOwner().isTrue()) {
            // Passes the current batch, co-owner settings, free flag, the folder's tags and the
            // initial-load flag along, so the nested screen starts in the same context as this
            // list.
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.name,
                folderModel.id,
                viewModel.batch,
                viewModel.coownerSettings,
                viewModel.isFreeResources,
                "ResourcesFragment",
                folderModel.tags,
                viewModel.isInitialLoad
            )
            // Applied right after start so the new screen slides in from the right.
            requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
        }
    }

    override val searchQuery: String?
        get() = viewModel.searchQuery

    override fun formatDuration(duration: String): String {
        return viewModel.formatDuration(duration)
    }

    /**
     * Selection mode is on exactly when the ViewModel holds sharing data.
     */
    override fun isSelectionMode(): Boolean {
        return viewModel.sharingData != null
    }

    /**
     * The adapter shows its empty state according to the PARAM_FILTER_VISIBLE argument copied into
     * isInitialLoad.
     */
    override fun shouldShowEmpty(): Boolean {
        return viewModel.isInitialLoad
    }

    override fun canShowMoveOption(): Boolean {
        return viewModel.isTeacher()
    }

    /**
     * Copies the arguments written by newInstance into the ViewModel first, because the visibility
     * checks, the lazy adapter and the first fetch below all read those values. Missing arguments
     * fall back to free resources off, parent folder 0 and isInitialLoad true.
     */
    override fun setupViews(view: View?) {
        viewModel.apply {
            batch = arguments?.getParcelable("PARAM_BATCH_DETAILS")
            coownerSettings = arguments?.getParcelable("PARAM_CO_OWNER_SETTINGS")
            isFreeResources = arguments?.getBoolean("PARAM_FREE_RESOURCE", false) ?: false
            parentFolderId = arguments?.getInt("PARAM_ID", 0) ?: 0
            isInitialLoad = arguments?.getBoolean("PARAM_FILTER_VISIBLE", true) ?: true
        }

        with(binding) {
            //Initial state for views
            layoutSection.tvSort.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
            // The sort menu is created before any listener that shows it, so onSortClick finds it
            // initialized.
            setupSortMenu()
            setupSearch()

            // Centralized visibility logic
            val showAnnouncementHeader = when {
                // For example, a teacher in a batch with uploads enabled sees the add header and
                // the empty sub-message, while a student with ElmeRa enabled gets the no-resources
                // layout with search and banner hidden and the child-account title.
                viewModel.isFreeResources -> viewModel.canShareResource() && isBatchVideoUploadEnabled
                else -> viewModel.isTeacher() && isBatchVideoUploadEnabled
            }

            when {
                showAnnouncementHeader -> {
                    layoutHeader.llItemAnnouncementsHeader.show()
                    tvEmptySubMsg.show()
                }

                else -> {
                    // This branch also hides the search container and banner up front, before any
                    // data arrives.
                    if (viewModel.isElmeRaEnabled()) {
                        llNoResources.show()
                        layoutSection.banner.hide()
                        llCommonSearchView.layoutSearchContainer.hide()
                        tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
                    }
                    tvEmptySubMsg.hide()
                    layoutHeader.llItemAnnouncementsHeader.hide()
                }
            }

            // Text updates
            if (!viewModel.isFreeResources) {
                // Batch lists replace the header description with the batch-wide visibility text;
                // free material keeps the layout's own text.
                layoutHeader.tvHeaderDescription.setText(R.string.file_will_be_visible_all_students_in_batch)
            }

            //Setup listeners
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener { onListScrolled() }
            // The scroll listener drives paging through onListScrolled, and the swipe listener
            // resets the list through onRefreshSwipe.
            swipeRefreshLayout.setOnRefreshListener { onRefreshSwipe() }

            // Default values
            viewModel.sortBy = AppConstants.FilterField.CREATED_AT.value
            // Sorting starts at creation date on every setupViews, matching the recently-added
            // option of the sort menu.
            layoutSection.tvTotal.setText(R.string.total)

            // Initial gone states
            if (viewModel.isFreeResources) layoutSection.llFilter.hide()
        }

        // Order matters: the recycler view must be set up after the arguments are copied, and the
        // observers must be registered before the host is asked to refresh, so the first response
        // is not missed.
        setupHelpVideo()
        setupRecyclerView()
        setupObservers()
        host?.onRefreshRequested()
    }

    /**
     * The help button shows only for teachers when the ViewModel has a help video; the click
     * listener is attached either way, and onHelpVideoClick does nothing without a video.
     */
    fun setupHelpVideo() {
        if (viewModel.helpVideo != null && viewModel.isTeacher()) {
            binding.llHelpVideos.container.show()
            binding.llHelpVideos.tvHelpText.text = viewModel.helpVideo?.buttonText
        } else {
            binding.llHelpVideos.container.hide()
        }
        binding.llHelpVideos.container.setOnClickListener { onHelpVideoClick(it) }

    }

    /**
     * Each text change is pushed into viewModel.publisher; the list is reloaded only when
     * searchTriggerLiveData later fires, not on every keystroke here.
     */
    fun setupSearch() {
        binding.llCommonSearchView.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        binding.llCommonSearchView.searchView.setOnCloseListener(SearchView.OnCloseListener { onSearchClose() })
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView itself; queries are already
            // sent on each change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.publisher.onNext(newText)
                return true
            }
        })
        binding.llCommonSearchView.searchView.setOnSearchClickListener { view: View ->
            onSearchOpen(view)
        }
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { view: View, b: Boolean ->
            onSearchFocusChange(view, b)
        }
    }




    /**
     * Fixed size is set because row changes do not resize the list, and the adapter assigned is
     * the lazy one, which is created at this point.
     */
    fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(callback)
            adapter = this@ResourcesFragment.adapter
        }
    }

    /**
     * Anchored to the sort label; item clicks are handled in onSortItemClick.
     */
    fun setupSortMenu() {
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
            setOnMenuItemClickListener { onSortItemClick(it) }
        }
    }

    /**
     * Every result observer below follows the same pattern: LOADING shows the progress dialog,
     * SUCCESS and ERROR dismiss it, and errors are reported only when they are an ErrorResponse
     * carrying a non-null error. The observers are bound to the fragment's lifecycle, not the
     * view's.
     */
    fun setupObservers() {
        with(binding) {
            layoutSection.llSort.setOnClickListener { onSortClick(it) }
            layoutSection.llFilter.setOnClickListener { onFilterClick(it) }
            layoutHeader.llAdd.setOnClickListener { onAddClick(it) }
            llCommonSearchView.searchIcon.setOnClickListener { onSearchIconClick(it) }
        }

        // Search observer
        viewModel.searchTriggerLiveData.observe(this@ResourcesFragment, FunctionObserver {
            // Any search trigger restarts the list from the first page with the current query.
            refreshData()
        })

        // Free resources observer
        viewModel.freeResourcesLiveData.observe(this@ResourcesFragment, FunctionObserver<Resource<FreeResourceV2ApiModel>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A SUCCESS without data still stops the spinners but leaves the adapter and
                    // empty views untouched.
                    response.data?.let { freeResourceV2ApiModel ->
                        bindFreeResources(freeResourceV2ApiModel)
                    }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    (response.error as? ErrorResponse)?.error?.let {onError(it.message) }
                }
                else -> {}
            }
        })

        // Rename observer
        viewModel.renameLiveData.observe(this@ResourcesFragment, FunctionObserver<Resource<ResourceRenameModel>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The renamed row is updated in place at the position passed through the
                    // rename dialog callback, without reloading the list.
                    response.data?.let { model ->
                        adapter.renameResource(model.updatedName, model.renamedItemPosition)
                        showMessage(model.responseMessage)
                    }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    (response.error as? ErrorResponse)?.error?.let {onError(it.message) }
                }
                else -> {}
            }
        })

        // Tags observer
        viewModel.tagsLiveData.observe(this@ResourcesFragment, FunctionObserver<Resource<ArrayList<NameId>>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    response.data?.let {
                        // The fetched list only needs to be non-null; the selector itself is
                        // opened with viewModel.tags.
                        openTagSelector()
                    }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    (response.error as? ErrorResponse)?.error?.let {onError(it.message) }

                }
                else -> {}
            }
        })

        // Delete observer
        viewModel.deleteResponseLiveData.observe(this@ResourcesFragment, FunctionObserver<Resource<BaseResponseModel>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    showMessage(R.string.deleted_successfully)
                    // A successful delete reloads the list from the first page so counts and rows
                    // match the server.
                    refreshData()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    (response.error as? ErrorResponse)?.error?.let { onError(it.message) }
                }
                else -> {}
            }
        })

        // Visibility observer
        viewModel.visibilityLiveData.observe(this@ResourcesFragment, FunctionObserver<Resource<Boolean>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A missing data value is treated as false and reported as made inactive.
                    onStatusChanged(response.data == true)
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    (response.error as? ErrorResponse)?.error?.let {onError(it.message) }

                }
                else -> {}
            }
        })

        // Folder action observer
        viewModel.folderActionLiveData.observe(this@ResourcesFragment,FunctionObserver< Resource<Boolean>> { response ->
            when (response.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Only a true result reloads the list; false or missing data only closes the
                    // progress dialog.
                    if (response.data == true) {
                        refresh()
                    }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    (response.error as? ErrorResponse)?.error?.let {onError(it.message) }
                }
                else -> {}
            }
        })

    }
    /**
     * Same as refreshData; kept for callers that use this name.
     */
    internal fun refresh() {
        refreshData()
    }

    /**
     * Appends the page to the adapter, then decides visibility from the adapter's total count, so
     * later pages add to earlier ones until refreshData clears it. Empty lists show the
     * no-resources layout with a search-specific title when a query is active; non-empty lists
     * show the banner with the server counts and the search box.
     */
    internal fun bindFreeResources(freeResourceResponse: FreeResourceV2ApiModel) {
        freeResourceResponse.data?.let {
            it.folders?.let { folders -> adapter.addFolders(folders) }
            it.videos?.let { videos -> adapter.addResources(videos) }
        }

        // Counts all rows held by the adapter, not only the ones in this response.
        val adapterItemCount = adapter.itemCount
        when {
            // Here the free-material check needs a teacher, whereas the non-empty branch below
            // uses canShareResource() for free material.
            adapterItemCount < 1 -> {
                binding.layoutSection.banner.hide()
                binding.llNoResources.show()
                binding.llCommonSearchView.layoutSearchContainer.hide()

                val showSubMsg = when {
                    viewModel.isFreeResources -> viewModel.isTeacher() && isBatchVideoUploadEnabled
                    else -> viewModel.isTeacher() && canEditResources() && isBatchVideoUploadEnabled
                }

                when {
                    showSubMsg -> {
                        binding.tvEmptySubMsg.show()
                        binding.layoutHeader.llItemAnnouncementsHeader.show()
                    }
                    else -> {
                        binding.tvTitle.setText(R.string.not_videos)
                        binding.tvEmptySubMsg.hide()
                        binding.layoutHeader.llItemAnnouncementsHeader.hide()
                    }
                }

                // The banner total is the folder count plus the video count from the response, for
                // example 3 folders and 12 videos give 15.
                if (viewModel.hasMore) {
                    binding.layoutSection.banner.show()
                    binding.layoutSection.tvTotal.text = getString(R.string.total_x,
                        (freeResourceResponse.data?.foldersCount ?: 0) + (freeResourceResponse.data?.videoCount ?: 0)
                    )
                }

                // With an active query the title says no results and the search box stays visible
                // so the query can be changed; otherwise the plain no-videos title is used.
                if (viewModel.searchQuery.isNotEmpty()) {
                    binding.tvTitle.setText(R.string.no_results_found)
                    binding.llCommonSearchView.layoutSearchContainer.show()
                } else {
                    binding.tvTitle.setText(R.string.not_videos)
                }
            }
            else -> {
                // The banner and its total appear only when the response has data, for example 2
                // folders and 0 videos show a total of 2.
                if (freeResourceResponse.data != null) {
                    binding.layoutSection.banner.show()
                    binding.layoutSection.tvTotal.text = getString(R.string.total_x,
                        (freeResourceResponse.data?.foldersCount ?: 0) + (freeResourceResponse.data?.videoCount ?: 0)
                    )
                }

                binding.llNoResources.hide()
                binding.llCommonSearchView.layoutSearchContainer.show()

                val showAnnouncement = when {
                    viewModel.isFreeResources -> viewModel.canShareResource() && isBatchVideoUploadEnabled
                    else -> viewModel.isTeacher() && canEditResources() && isBatchVideoUploadEnabled
                }

                if (showAnnouncement) {
                    binding.layoutHeader.llItemAnnouncementsHeader.show()
                } else {
                    binding.layoutHeader.llItemAnnouncementsHeader.hide()
                }
            }
        }
    }

    /**
     * Opens the folder editor with request code 123, which onActivityResult answers with a
     * refresh. Type 2 creates and type 5 edits a free-material folder; type 3 creates and type 6
     * edits a batch folder with the batch code. Any other type starts nothing.
     */
    fun openNewFolderScreen(type: Int, folderModel: FolderModel? = null) {
        when (type) {
            // Creating a folder needs only the parent folder id, plus the filter flag for free
            // material.
            2 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java)
                        .putExtra("PARAM_TYPE", 2)
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isInitialLoad)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId), 123
                )
            }
            3 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java)
                        .putExtra("PARAM_TYPE", 3)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putExtra("PARAM_BATCH_RESOURCE", viewModel.batch?.batchCode),
                    123
                )
            }
            // Editing also sends the folder's id, name and tags so the editor starts with the
            // current values; folderModel must be given for these types or those extras are null.
            5 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java)
                        .putExtra("PARAM_TYPE", 5)
                        .putExtra("PARAM_ID", folderModel?.id)
                        .putExtra("PARAM_NAME", folderModel?.name)
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isInitialLoad)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags),
                    123
                )
            }
            6 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java)
                        .putExtra("PARAM_TYPE", 6)
                        .putExtra("PARAM_ID", folderModel?.id)
                        .putExtra("PARAM_NAME", folderModel?.name)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putExtra("PARAM_BATCH_RESOURCE", viewModel.batch?.batchCode)
                        .putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags),
                    123
                )
            }
        }
    }

    /**
     * Permission checks are delegated to the ViewModel, which builds the request list.
     */
    override fun checkPermissions(vararg permission: String): Array<PermissionRequest> {
        return viewModel.checkPermissions(*permission)
    }

    /**
     * Denied permissions still start a tag fetch, the same call the filter button makes.
     */
    override fun onPermissionsDenied() {
        viewModel.fetchTags()
    }

    /**
     * Toasts the new state and reloads the list so the row shows its updated visibility.
     */
    internal fun onStatusChanged(status: Boolean) {
        val message = if (status) R.string.successfully_made_active else R.string.successsfully_made_inactive
        showToast(getString(message))
        refreshData()
    }

    /**
     * The dialog wording depends on the current state: a visible item offers to make it inactive,
     * a hidden one offers to make it active.
     */
    fun showToggleStatusDialog(item: ResourceItem) {
        // Only the NO tri-state value counts as visible; any other value, including null, is
        // treated as hidden.
        val isCurrentlyVisible = item.isHidden == AppConstants.TriState.NO.value

        val dialog = ConfirmDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(if (isCurrentlyVisible) R.string.make_inactive else R.string.make_active),
            getString(if (isCurrentlyVisible) R.string.make_video_inactive else R.string.make_video_active),
            getString(if (isCurrentlyVisible) R.string.video_wont_be_visible else R.string.video_will_be_visible)
        )
        // The callback receives the dialog, this fragment, the item and the computed visibility.
        dialog.listener = DeleteConfirmCallback(dialog, this, item, isCurrentlyVisible)
        dialog.show(childFragmentManager, ConfirmDialogFragment.TAG)
    }

    /**
     * Confirm deletes by the item's id and the result arrives on deleteResponseLiveData; cancel
     * does nothing.
     */
    fun showDeleteVideoDialog(item: ResourceItem) {
        MessageImageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_video),
            getString(R.string.sure_to_delete_video),
            getString(R.string.yes_delete),
            object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(id: Int) {
                    viewModel.deleteResources(item.id)
                }

                override fun onCancel(id: Int) {
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    /**
     * Confirm picks the delete call by context: free material uses deleteFolder with the flag set
     * to true, batch folders use deleteBatchFolder.
     */
    fun showDeleteFolderDialog(folder: FolderModel) {
        MessageImageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(id: Int) {
                    if (viewModel.isFreeResources)
                        viewModel.deleteFolder(folder.id, true)
                    else
                        viewModel.deleteBatchFolder(folder.id)
                }

                override fun onCancel(id: Int) {
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    private fun onCancelSheetClick(addResourceDialog: BottomSheetDialog, view: View) {
        addResourceDialog.dismiss()
    }

    /**
     * The sheet is dismissed before the owner and edit checks, so a refused user sees the message
     * with the sheet already closed.
     */
    private fun onAddVideoClick(addResourceDialog: BottomSheetDialog, view: View) {
        viewModel.isProcessing = true
        addResourceDialog.dismiss()
        if (host?.isBatchOwner().isTrue()) {
            if (canEditResources()) {
                // Analytics runs only when a batch is set and any exception is logged, so a
                // tracking failure never stops the add screen from opening.
                try {
                    HashMap<String, Any?>().let {
                        viewModel.batch?.apply {
                            it["batch_id"] = batchId
                            it["batch_name"] = name
                            if (viewModel.isTeacher()) {
                                it["tutor_id"] = viewModel.dataManager.currentUserId
                            }
                            WebEngageEvents.trackEvent("batch_video_add_new_click", it, requireContext())
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // Request code 4400 is answered in onActivityResult with a refresh and, when the
                // result carries sharing data, the share sheet.
                startActivityForResult(
                    Intent(activity, AddResourceActivity::class.java)
                        .putExtra("param_batch_details", viewModel.batch)
                        .putExtra("PARAM_FREE_RESOURCE", viewModel.isFreeResources)
                        .putExtra("PARENT_FOLDER_ID", viewModel.parentFolderId)
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isInitialLoad), 4400
                )
            } else {
                showMessage(R.string.owner_access_error)
            }
        }
    }

    /**
     * Free material opens the folder editor without an owner check; batch folders need ownership
     * and edit rights, and a null host leads to nothing.
     */
    private fun onAddFolderClick(addResourceDialog: BottomSheetDialog, view: View) {
        viewModel.isProcessing = true

        addResourceDialog.dismiss()
        if (viewModel.isFreeResources)
            openNewFolderScreen(2)
        else if (host?.isBatchOwner() == true) {
            if (canEditResources()) {
                openNewFolderScreen(3)
            } else {
                showMessage(R.string.owner_access_error)
            }
        }
    }

    /**
     * Option one adds a folder and option two adds a video; each handler receives the dialog so it
     * can dismiss it. The header row is hidden and both options are forced visible.
     */
    internal fun buildAddOptionsSheet(): BottomSheetDialog {
        val addResourceDialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetOptionsBinding.inflate(layoutInflater)
        bottomSheetBinding.apply {
            llHeader.hide()
            tvOption1.setText(R.string.label_study_material_add_new_folder)
            tvOption2.setText(R.string.new_video)
            tvOption1.apply {
                show()
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add_folder,
                    0, 0, 0
                )
            }
            tvOption2.apply {
                show()
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add_video,
                    0, 0, 0
                )
            }

            tvOption1.setOnClickListener { onAddFolderClick(addResourceDialog, it) }
            tvOption2.setOnClickListener { onAddVideoClick(addResourceDialog, it) }
            tvCancel.setOnClickListener { onCancelSheetClick(addResourceDialog, it) }
            addResourceDialog.setContentView(root)
        }
        // Building the sheet leaves isProcessing false; the option handlers set it back to true
        // when an option is chosen.
        viewModel.isProcessing = false

        return addResourceDialog
    }

    // Listeners
    private fun onAddClick(view: View) {
        // Non-owners get no response to the add button.
        if (host?.isBatchOwner().isTrue())
            addOptionsSheet.show()
    }

    /**
     * Expands the search view only when it is collapsed, hiding the placeholder label that would
     * otherwise overlap it.
     */
    private fun onSearchIconClick(view: View) {
        if (binding.llCommonSearchView.searchView.isIconified) {
            binding.llCommonSearchView.tvSearch.hide()
            binding.llCommonSearchView.searchView.isIconified = false
        }
    }

    /**
     * Losing focus with an empty query collapses the view and brings the label back; a non-empty
     * query keeps the view open.
     */
    private fun onSearchFocusChange(view: View, hasFoucs: Boolean) {
        if (!hasFoucs) {
            if (binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                binding.llCommonSearchView.searchView.onActionViewCollapsed()
                binding.llCommonSearchView.tvSearch.show()
            }
        }
    }

    private fun onSearchOpen(view: View) {
        binding.llCommonSearchView.tvSearch.hide()
    }

    /**
     * Returning false lets the SearchView carry on with its own close handling.
     */
    private fun onSearchClose(): Boolean {
        binding.llCommonSearchView.tvSearch.show()
        return false
    }

    /**
     * Opens the ViewModel's help video through the deeplink router; without one the click does
     * nothing.
     */
    private fun onHelpVideoClick(view: View) {
        viewModel.helpVideo?.let {
            DeeplinkRouter.openHelpVideo(requireActivity(), it)
        }
    }



    /**
     * Three request codes are handled: 4400 from the add-video screen, 1234 from the tag selector
     * and 123 from the folder editor; cancelled results from 4400 and 1234 change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4400) { //HANDLE SHAREABILITY IN ADD RESOURCE
            if (resultCode == Activity.RESULT_OK) {  //HANDLE ADD RESOURCE FLOW
                refreshData() //Refresh list
                //check for Shareability data
                val sharingData: ElmeRaData? = data?.getParcelableExtra("SHAREABILITY_DIALOG_DATA")
                // The share sheet opens only when the add screen returned sharing data, after the
                // refresh has been started.
                sharingData?.let { showShareDialog(it) }
            }
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            // A returned tag list replaces viewModel.tags and reloads the list; a missing list
            // keeps the old tags, though the filter state below is still recomputed.
            val itemsList = data.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")
            itemsList?.let {
                viewModel.tags = it
                setSelectedTags(it)
                refreshData()
            }
            // hasMore ends up true exactly when any stored tag is selected, for example two tags
            // with one selected gives true; that value picks the filter icon and is reported to
            // the host.
            viewModel.hasMore = false
            if (viewModel.tags.any { it.isSelected }) {
                viewModel.hasMore = true
            }
            if (viewModel.hasMore) {
                binding.layoutSection.filterIcon.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
            } else {
                binding.layoutSection.filterIcon.setBackgroundResource(R.drawable.ic_filter_outline)
            }
            host?.onFilterChanged(viewModel.hasMore)
        } else if (requestCode == 123)
            // Any return from the folder editor reloads the list, whatever its result code.
            refreshData()
    }

    /**
     * Request code 1234 brings the selection back through onActivityResult; adding new tags is
     * switched off in the selector.
     */
    internal fun openTagSelector() {
        startActivityForResult(
            Intent(activity, SelectTagsActivity::class.java)
                .putParcelableArrayListExtra("param_selectable_list", viewModel.tags)
                .putExtra("PARAM_SHOW_ADD_OPTION", false)
            , 1234
        )
    }

    /**
     * Stores the list as is; the list is not copied.
     */
    fun setSelectedTags(tags: ArrayList<NameId>) {
        viewModel.tags = tags
    }

    /** The batch's pager asks its page to load when it is shown. */
    override fun loadData() = refreshData()

    /**
     * Clearing the adapter and resetting pagination before the fetch means bindFreeResources
     * starts counting from an empty list, so the empty state and banner reflect only the new
     * results.
     */
    fun refreshData() {
        adapter.clearItems()
        viewModel.resetPagination()
        onPermissionsGranted()
    }

    /**
     * Both options reload from the first page; an unknown item returns false so the menu treats it
     * as not handled.
     */
    private fun onSortItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sort_option_recently_added -> {
                viewModel.sortBy = AppConstants.FilterField.CREATED_AT.value
                refreshData()
                true
            }
            R.id.sort_option_name -> {
                // Name sorting uses the NAME field for free material and the TITLE field for batch
                // lists.
                viewModel.sortBy = if(viewModel.isFreeResources) AppConstants.FilterField.NAME.value else AppConstants.FilterField.TITLE.value
                refreshData()
                true
            }

            else -> false
        }
    }


    /**
     * Routes guests to the login and registration screen with the GUEST role value.
     */
    fun showLoginPrompt() {
        DeeplinkRouter.routeDeeplink(
            requireContext(), DeeplinkModel().apply {
                screen = "UTIL_LOGIN_REGISTRATION"
                paramOne = "level_0"
            }, AppConstants.UserRole.GUEST.value
        )
    }

    /**
     * A page is requested only when the list's bottom edge equals the visible bottom, no load is
     * running and hasMore is true. For example, bottom 2400, view height 1800 and scrollY 600 give
     * a difference of 0 and load, while scrollY 599 gives 1 and does nothing.
     */
    private fun onListScrolled() {
        // Load the next page once the list is scrolled to its end
        (binding.recyclerView.bottom -
                (binding.nestedScrollView.height +
                        binding.nestedScrollView.scrollY)).let { diff ->
            when {
                diff != 0 -> return
                viewModel.isLoading() -> return
                !viewModel.hasMore -> return
            }
        }
        onPermissionsGranted()
    }

    private fun onRefreshSwipe() {
        when {
            // A swipe while the progress dialog is up is ignored, so two reloads do not overlap.
            isProgressShowing -> return
        }

        binding.swipeRefreshLayout.isRefreshing = true
        refreshData()
    }

    /**
     * A click before setupSortMenu has run is ignored.
     */
    private fun onSortClick(view: View) {
        if (::sortMenu.isInitialized) {
            sortMenu.show()
        }
    }

    /**
     * The tag list is fetched first; the tags observer then opens the selector on success.
     */
    private fun onFilterClick(view: View) {
        viewModel.fetchTags()
    }

    /**
     * Public way for the host to open the same add sheet as the add button, without the ownership
     * check onAddClick makes.
     */
    fun addOptionsSheetShow() {
        addOptionsSheet.show()
    }

    /**
     * Sends the event with video_id taken from viewModel.studentId, student_id for premium users
     * and the screen name for free or batch lists; any exception is logged and swallowed.
     */
    fun trackEvent(event: String) {
        try {
            val bundle = HashMap<String, Any?>()
            bundle["video_id"] = viewModel.studentId
            if (viewModel.isPremiumUser()) {
                bundle["student_id"] = viewModel.getUser().id
            }
            if (viewModel.isFreeResources) {
                bundle["screen_name"] = "free_study_material_screen"
            } else {
                bundle["screen_name"] = "batch_videos_screen"
            }
            WebEngageEvents.trackEvent(event, bundle, requireContext())
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Returns the ViewModel's shared sharing object itself, after rewriting its template for this
     * item, so the last item opened or shared leaves its title and key in that object. Returns
     * null when no sharing data exists and leaves a null template untouched.
     */
    fun buildShareData(item: ResourceItem): ElmeRaData? {
        return viewModel.sharingData?.also {
            if (it.template != null) {
                it.template?.apply {
                    this.title = item.title
                    key = item.key
                }
                viewModel.getOrganizationSettings()?.let { settings ->
                    it.template?.apply {
                        appIconUrl = settings.appIconUrl
                        orgName = settings.orgName
                    }
                }
                // The refilled template replaces the one just updated, using the template type
                // with this item's title and key.
                it.template = viewModel.fillVideoTemplate(it.template?.templateType, item.title, item.key)
            }
        }
    }

    /**
     * Fallback player for types not handled in onResourceClick; it receives the video key, the
     * resource id, share data and, inside a batch, the batch id as its source.
     */
    fun openPlayVideo(item: ResourceItem) {
        val intent = Intent(activity, PlayVideoActivity::class.java)
        // Suggestions are hidden for any non-empty type other than YOUTUBE_LIVE, for example an
        // empty type or a live type keeps them shown.
        val hideSuggestion = item.type.length > 0 &&
                item.type?.contentEquals(AppUtils.VideoPlayerType.YOUTUBE_LIVE.type) == false

        // A failure while adding the batch extras is logged and the player still opens without
        // them.
        try {
            viewModel.batch?.let {
                intent.putExtra("PARAM_SOURCE", "Batch")
                intent.putExtra("PARAM_SOURCE_ID", it.batchId.toString())
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        intent.putExtra("PARAM_IS_HIDE_SUGGESTION", hideSuggestion)
        intent.putExtra("PARAM_VIDEO_ID", item.key)
        intent.putExtra("PARAM_VIDEO_RESOURCE_ID", item.id)
        intent.putExtra("PARAM_SHAREABILITY_DATA", buildShareData(item))

        startActivity(intent)
    }

    /**
     * Opens the share sheet with this fragment passed as its third argument.
     */
    fun showShareDialog(elmeRaData: ElmeRaData) {
        ShareBottomSheet.create(requireContext(), elmeRaData, this).show()
    }

    /**
     * Updates only the ViewModel; the adapter keeps the edit flag it got when it was first
     * created.
     */
    fun setCoOwnerSettings(backupCoownerSettings: BatchCoownerSettings?) {
        viewModel.coownerSettings = backupCoownerSettings
    }

    /**
     * Checks in order: the batch's owner id passed to isCurrentBatchId (-1 without a batch), then
     * co-owner resource permission set to YES, then free material where the user may share
     * resources. For example, a free list without share rights returns false here, while
     * canEditResources() still returns true.
     */
    internal fun hasEditPermission(): Boolean {
        return when {
            viewModel.isCurrentBatchId(viewModel.batch?.ownerId ?: -1) -> true
            viewModel.coownerSettings != null && viewModel.coownerSettings?.resourceManagementPermission == AppConstants.TriState.YES.value -> true
            viewModel.canShareResource() && viewModel.isFreeResources -> true
            else -> false
        }
    }

    /**
     * Shows the storage permission message only when the check reports isAdded as false; the
     * result code is not read.
     */
    override fun onPermissionsChecked(result: Int, isAdded: Boolean) {
        if (!isAdded) {
            showMessage(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * Any free-material list is editable; in a batch the owner id check comes first, then the
     * co-owner permission, which is false when no co-owner settings exist.
     */
    override fun canEditResources(): Boolean = when {
        viewModel.isFreeResources -> true
        viewModel.isCurrentBatchId(viewModel.batch?.ownerId ?: -1) -> true
        else -> viewModel.coownerSettings?.resourceManagementPermission == AppConstants.TriState.YES.value
    }

    /**
     * Prefills the dialog with the current title; the callback gets the dialog, this fragment, the
     * item and its row position.
     */
    fun showRenameDialog(item: ResourceItem, position: Int) {
        val dialog = BatchCodeDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            item.title
        )
        dialog.setCallback(RenameDialogCallback(dialog, this, item, position))
        dialog.show(childFragmentManager, BatchCodeDialogFragment.TAG)
    }

    /**
     * Argument keys written here are the same keys setupViews reads, so a change to one side must
     * be made on the other.
     */
    companion object {
        /**
         * Batch and co-owner settings may be null for free material; id becomes the parent folder
         * id and isFilterVisible becomes isInitialLoad, defaulting to true.
         */
        fun newInstance(
            batch: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?,
            isFreeResource: Boolean,
            id: Int,
            isFilterVisible: Boolean = true
        ): ResourcesFragment {
            val fragment = ResourcesFragment()
            val bundle = Bundle()
            bundle.putParcelable("PARAM_BATCH_DETAILS", batch)
            bundle.putParcelable("PARAM_CO_OWNER_SETTINGS", coownerSettings)
            bundle.putBoolean("PARAM_FREE_RESOURCE", isFreeResource)
            bundle.putBoolean("PARAM_FILTER_VISIBLE", isFilterVisible)
            bundle.putInt("PARAM_ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

}
