/*
 * Shows one folder level of study material, either free resources or a batch's material, as
 * subfolders, attachments and an optional external link, and lets users who can manage content
 * add, rename, edit and delete them. Arguments are read in onAttach, and the bindings, view model
 * and picker are built in onCreateView. setupViews then wires listeners, observers, sorting,
 * search and role-based visibility. Every reload passes through folderApiHit, which sends the
 * selected tags, search query and sort field to the view model; LiveData observers feed the
 * results into FileListAdapter and switch the empty state. Picked files move from PickerUtil into
 * attachmentList, through CustomUploadDialog, and on to the view model's addAttachments.
 */
package app.freeresources

import app.attachment.ui.FunctionObserver
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import analytics2.WebEngageEvents as EventTracker

import app.mvp.ErrorResponse
import app.mvp.PermissionFragment
import app.mvp.Status

import app.ui.bottomsheet2.BottomSheetFragment
import app.ui.bottomsheet2.BottomSheetListener

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.StudyMaterialModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.utils.picker.PickerUtil
import co.edvin.yaakj.R

import app.ui.binding.AddFolderBinding
import app.ui.binding.HomeworkCategoryBinding
import app.ui.binding.SearchBarBinding
import app.ui.binding.StudyMaterialBinding

import app.dialogs.BatchCodeDialogFragment
import app.dialogs.ConfirmDialogFragment
import app.dialogs.MessageImageDialog

import events.SettingsChangedEvent

import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeVisible

import app.constants.AppConstants
import app.constants.AttachmentUtils
import app.constants.DateUtils2
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.attachment.upload.CustomUploadDialog

/**
 * Acts as its own adapter callback, bottom sheet callback and TabContent page. The host context
 * must implement StudyMaterialListener, or onAttach throws.
 */
class StudyMaterialFragment : PermissionFragment(),
    FileListAdapter.ItemActionListener,
    BottomSheetListener, TabContent {

    companion object {
        /**
         * Stores all five values under fixed string keys. onAttach and setupViews read them back
         * with the same literals, so a renamed key silently falls back to that reader's default.
         */
        fun newInstance(
            batchDetails: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?,
            isFreeResource: Boolean,
            parentFolderId: Int,
            filterVisible: Boolean = true
        ): StudyMaterialFragment {
            val args = Bundle().apply {
                putParcelable("param_batch_details", batchDetails)
                putParcelable("param_coowner_settings", coownerSettings)
                putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
                putBoolean("PARAM_FILTER_VISIBLE", filterVisible)
                putInt("PARAM_FOLDER_ID", parentFolderId)
            }
            return StudyMaterialFragment().apply { arguments = args }
        }

        /**
         * Stores only the filter flag. onAttach then finds no batch details or co-owner settings,
         * so both stay null, isFreeResource defaults to true and folderId defaults to 0.
         */
        fun newFilterInstance(canManage: Boolean): StudyMaterialFragment {
            val fragment = StudyMaterialFragment()
            Bundle().apply {
                putBoolean("PARAM_FILTER_VISIBLE", canManage)
                fragment.arguments = this
            }
            return fragment
        }
    }

    /**
     * Built in setupViewModelAndPicker; its callbacks route picked URIs into addPhotoAttachments
     * or addDocumentAttachments.
     */
    private lateinit var pickerUtil: PickerUtil
    lateinit var viewBinding: StudyMaterialBinding
    lateinit var sectionBinding: HomeworkCategoryBinding
    lateinit var searchBinding: SearchBarBinding
    lateinit var headerBinding: AddFolderBinding
    internal var batchDetails: BatchBaseModel? = null
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * The batch's external study material link from the latest folder response. It decides whether
     * the add menu offers "add link" and whether the link row is shown.
     */
    private var externalLink: StudyMaterialModel? = null
    internal lateinit var viewModel: StudyMaterialViewModel
    private var studyMaterialListener: StudyMaterialListener? = null
    internal var fileListAdapter: FileListAdapter? = null
    /**
     * Receives every search text change; setupSearch debounces it before a reset fetch.
     */
    internal var searchSubject: PublishSubject<String>? = null
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Holds the event bus subscription from observeCoownerSettings; disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private var bottomSheetFragment: BottomSheetFragment? = null
    /**
     * Last debounced search text. It is sent with every fetch and passed to the adapter when rows
     * are added.
     */
    internal var currentSearchQuery: String? = null
    /**
     * Overwritten in onAttach from the arguments. True means free resources, false means a batch's
     * material.
     */
    private var isFreeResource: Boolean = true
    private var selectedTags: ArrayList<NameId> = arrayListOf()
    /**
     * Parent folder id sent to the view model and to NewFolderActivity. The external link is
     * offered and shown only when this is 0.
     */
    private var folderId: Int = 0
    /**
     * Sort field for fetches. setupViews sets it to created-at, and the sort popup changes it.
     */
    private var sortingType: String? = null
    private var popupMenu: PopupMenu? = null

    /**
     * Shared buffer for the current upload. It is cleared when files are picked, replaced with the
     * upload result, and reused by the retry dialog.
     */
    internal val attachmentList: ArrayList<Attachment> = arrayListOf()
    /**
     * True when any tag returned from the tag selector is selected; it changes the empty-state
     * layout and the filter icon.
     */
    private var isActiveFilter = false

    /**
     * Any local broadcast of the action registered in setupViews triggers a full reset fetch of
     * the folder.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            folderApiHit(true)
        }
    }

    /**
     * Reads the arguments here so batchDetails, isFreeResource and folderId are set before
     * onCreateView and setupViews use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is StudyMaterialListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        studyMaterialListener = context
        batchDetails = requireArguments().getParcelable("param_batch_details")
        coownerSettings = requireArguments().getParcelable("param_coowner_settings")
        isFreeResource = requireArguments().getBoolean("PARAM_IS_FREE_RESOURCE", true)
        folderId = requireArguments().getInt("PARAM_FOLDER_ID", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater without the container; the three
        // sub-bindings point at included layouts inside this root.
        viewBinding = StudyMaterialBinding.inflate(layoutInflater)
        sectionBinding = (viewBinding.layoutSection)
        searchBinding = viewBinding.llCommonSearchView
        headerBinding = viewBinding.layoutHeader
        // Creates viewModel here, so the lateinit is set before setupViews or any observer touches
        // it.
        setupViewModelAndPicker(viewBinding.root)
        return viewBinding.root
    }

    private fun setupViewModelAndPicker(view: View) {
        // Injection has to run before ViewModelProvider reads vmFactory on the next lines.
        activityComponent.inject(this)
        setParentView(view as ViewGroup)
        viewModel =
            ViewModelProvider(this, vmFactory).get(StudyMaterialViewModel::class.java)
        // Each callback copies the picked URI list into an ArrayList and hands it to the matching
        // add method, which clears attachmentList and starts the upload.
        pickerUtil = PickerUtil(requireContext(), 20, this,
            onPhotosPicked = { imageUris -> addPhotoAttachments(ArrayList(imageUris)) },
            onDocumentsPicked = { documentUris -> addDocumentAttachments(ArrayList(documentUris)) }
        )
    }

    /**
     * Observers are registered before any fetch is triggered, so the first LOADING and SUCCESS
     * states from the view model reach the UI.
     */
    override fun setupViews(view: View) {
        addClickListeners()
        addObservers()

        //Set batch Id
        if (!isFreeResource) viewModel.setBatchId(batchDetails?.batchId ?: 0)
        // Batch type is 1 for a batch's material and 0 for free resources; the batch id is set
        // only in batch mode and falls back to 0 when details are missing.
        viewModel.setBatchType(if (!isFreeResource) 1 else 0)
        viewModel.setFolderId(folderId)

        // One bottom sheet is reused for every add menu; onItemSelected tells its items apart by
        // the tag given in showAddMenu.
        bottomSheetFragment = BottomSheetFragment(childFragmentManager, this, false)
        setupSortMenu()

        //Folder wise search
        setupSearch()

        //Setup views according to role
        if (if (isFreeResource) viewModel.canManageResources() else viewModel.canEditStudyMaterial(
                batchDetails as BatchList, coownerSettings
            )
        ) {
            // Users who can manage content see the add header, the empty-state hint and the
            // options icon for the external link.
            headerBinding.root.makeVisible()
            viewBinding.tvEmptySubMsg.makeVisible()
            viewBinding.ivOptions.makeVisible()
        } else {
            // Premium users without management rights see the empty view with the child-account
            // message, and the banner and search bar are hidden. folderApiHit also skips fetching
            // for them, so this view stays.
            if (viewModel.isPremiumUser()) {
                viewBinding.llNoStudyMaterial.makeVisible()
                viewBinding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
                sectionBinding.banner.makeGone()
                searchBinding.root.makeGone()
            }
            headerBinding.root.makeGone()
            viewBinding.tvEmptySubMsg.makeGone()
            viewBinding.ivOptions.makeGone()
        }
        // In batch mode the header warns that added files are visible to every student in the
        // batch.
        if (!isFreeResource) headerBinding.titleText.setText(R.string.file_will_be_visible_all_students_in_batch)
        //Setup adapter
        val itemActionListener =
            if (viewModel.isGuestUser()) createFolderListener() else this
        fileListAdapter =
            FileListAdapter(ArrayList<FolderModel>(), ArrayList<Attachment>(), itemActionListener)
        fileListAdapter?.setSharable(isFreeResource)
        viewBinding.rvStudyMaterial.adapter = fileListAdapter
        // Edit mode follows the same rule as the header: managing resources for free material,
        // editing rights for a batch. displayFolderContents recomputes it on every response.
        fileListAdapter?.setEditMode(if (isFreeResource) viewModel.canManageResources() else viewModel.canEditStudyMaterial(
            batchDetails as BatchList, coownerSettings
        ))
        viewBinding.rvStudyMaterial.layoutManager =
            LinearLayoutManager(requireContext())
        // Infinite scroll: when the list's bottom edge equals the visible bottom of the scroll
        // view, the next page is fetched. For example, a list bottom of 2400 with height 1800 and
        // scrollY 600 gives 0, so folderApiHit(false) appends a page, unless a load is running or
        // the server reported no more.
        viewBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (viewBinding.nestedScrollView.findViewById<View>(R.id.rv_study_material).bottom
                - (viewBinding.nestedScrollView.height + viewBinding.nestedScrollView.scrollY) == 0
            ) {
                if (!viewModel.isLoading() && viewModel.isHasMore()) {
                    folderApiHit(false)
                }
            }
        }
        // The RecyclerView sits inside the NestedScrollView, so it must not scroll on its own; the
        // outer scroll events drive paging above.
        ViewCompat.setNestedScrollingEnabled(viewBinding.rvStudyMaterial, false)

        // The pull spinner is cleared at once; the next LOADING status turns it back on through
        // showLoading.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewBinding.refreshLayout.isRefreshing = false
            reloadFolderList()
        }

        // Starts with created-at order, the same field the "recently added" menu item picks.
        sortingType = AppConstants.FilterField.CREATED_AT.value
        sectionBinding.tvTitle.setText(R.string.folder)
        sectionBinding.llSortType.makeVisible()
        if (isFreeResource) sectionBinding.llFilter.makeGone()
        else sectionBinding.llFilter.makeVisible()

        studyMaterialListener?.reloadFolders()
        // Lets other screens that create a free resource folder trigger a refresh of this list;
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("API_CREATE_FREE_RES_FOLDER"))
        viewBinding.ivOptions.setOnClickListener {
            showOptionsMenu()
        }
        // Opens the external link in a web view only when its URL is non-empty; otherwise the tap
        // does nothing.
        viewBinding.rvExternalLink.setOnClickListener {
            externalLink?.let {
                if (!TextUtils.isEmpty(it.batchStudyMaterialUrl)) {
                    val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                    intent.putExtra("PARAM_URL", externalLink?.batchStudyMaterialUrl)
                    startActivity(intent)
                }
            }
        }
        observeCoownerSettings()
        // The filter flag from the arguments, true by default, becomes the view model's ready
        // state. It is later forwarded as PARAM_FILTER_VISIBLE and answers isEditAllowed.
        viewModel.setReady(requireArguments().getBoolean("PARAM_FILTER_VISIBLE", true))
    }

    override fun onFilterClicked() {
        applyBatchFilter()
    }

    /**
     * Resets the list to the first page and shows the pull spinner until the observer stops it.
     */
    override fun refreshContent() {
        folderApiHit(true)
        showLoading()
    }

    /** The batch's pager asks its page to load when it is shown. */
    override fun loadData() = refreshContent()

    fun setCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    fun setSelectedTags(tagsList: ArrayList<NameId>) {
        selectedTags = tagsList
    }

    //region Actions - folder/link/attach
    private fun showAddMenu() {
        // Hosts that deny content management get no menu at all.
        if (studyMaterialListener?.canManageContent() != true) return

        val items = ArrayList<MyBottomSheetDTO>()
        // The "add external link" entry appears only at a batch's top level (folderId 0) with no
        // link yet. For example, a batch root whose link URL is empty shows four entries, while a
        // subfolder or free resources shows three.
        if (!isFreeResource && folderId == 0 && (externalLink == null || TextUtils.isEmpty(
                externalLink?.batchStudyMaterialUrl
            ))
        ) {
            items.add(
                MyBottomSheetDTO(
                    getString(R.string.label_study_material_add_external_link),
                    R.drawable.ic_link,
                    4
                )
            )
        }
        items.add(
            MyBottomSheetDTO(
                getString(R.string.label_study_material_add_new_folder),
                R.drawable.ic_folder_plus,
                1
            )
        )
        items.add(
            MyBottomSheetDTO(
                getString(R.string.label_upload_image),
                R.drawable.ic_upload_image,
                2
            )
        )
        items.add(
            MyBottomSheetDTO(
                getString(R.string.label_study_material_upload_document),
                R.drawable.ic_upload_documents,
                3
            )
        )
        // The ids 1 to 4 given to these items are what onItemSelected switches on.
        bottomSheetFragment?.showWithItems(items, "ADD_STUDY_MATERIAL_SHEET")
    }

    override fun onItemSelected(item: MyBottomSheetDTO, tag: String?) {
        // Ignores selections from any other sheet that might share this listener.
        if (tag == "ADD_STUDY_MATERIAL_SHEET") {
            bottomSheetFragment?.dismiss()
            when (item.id) {
                1 -> {
                    // Folder creation is gated on CAMERA permission; without it the view model's
                    // permission list is requested under code 1.
                    if (isPermissionGranted(Manifest.permission.CAMERA)) openNewFolderScreen(1, null)
                    else checkPermissions(1, *viewModel.checkPermissions(Manifest.permission.CAMERA))
                }
                2 -> {
                    // Up to Android 10 the storage read permission is checked first. On newer
                    // versions the picker is opened directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) openPhotoPicker()
                        else checkPermissions(
                            2346,
                            *viewModel.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        )
                    } else openPhotoPicker()
                }
                3 -> {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) openDocumentPicker() else checkPermissions(
                            2345,
                            *viewModel.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        )
                    } else openDocumentPicker()
                }
                // Empty URL with isEdit false makes the link dialog an add rather than an edit.
                4 -> showLinkDialog("", false)
            }
        }
    }

    /**
     * The adapter's attachment action opens rename, keeping the row position so the adapter can
     * update that row after the server replies.
     */
    override fun onAttachmentAction(attachment: Attachment, selectedItemPosition: Int) {
        showRenameDialog(attachment, selectedItemPosition)
    }

    /**
     * The adapter's open callback for an attachment leads to the delete confirmation.
     */
    override fun onAttachmentOpened(attachment: Attachment) {
        showDeleteAttachmentDialog(attachment)
    }

    private fun openDocumentPicker() {
        // Multiple documents are allowed; PickerUtil reports them through onDocumentsPicked.
        pickerUtil.launchPicker("document", allowMultiple = true)
    }

    private fun openPhotoPicker() {
        pickerUtil.launchPicker("photo", allowMultiple = true)
    }

    /**
     * Type 1 creates a folder under the current folderId; type 4 edits an existing folder, passing
     * its id, name and tags with a parent of -1. Both use request code 123, and onActivityResult
     * reloads the list on success. The batch id is -1 when there are no batch details.
     */
    private fun openNewFolderScreen(type: Int, folderModel: FolderModel?) {
        when (type) {
            1 -> {
                startActivityForResult(
                    Intent(requireActivity(), NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE",
                        1
                    )
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isReady())
                        .putExtra("PARAM_BATCH_RESOURCE_ID", if (batchDetails != null) batchDetails?.batchId else -1)
                        .putExtra("PARAM_PARENT_FOLDER", folderId),
                    123
                )
            }
            4 -> {
                startActivityForResult(
                    Intent(requireActivity(), NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE", 4
                    )
                        .putExtra("PARAM_BATCH_RESOURCE_ID", if (batchDetails != null) batchDetails?.batchId else -1)
                        .putExtra("PARAM_PARENT_FOLDER", -1)
                        .putExtra("PARAM_ID", folderModel?.id)
                        .putExtra("PARAM_NAME", folderModel?.name)
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isReady())
                        .putParcelableArrayListExtra(
                            "PARAM_TAGS", folderModel?.tags
                        ), 123
                )
            }
        }
    }

    private fun openTagSelector() {
        // Sends the merged tag list; the result comes back to onActivityResult under request code
        // 1234.
        startActivityForResult(
            Intent(requireContext(), SelectTagsActivity::class.java)
                .putParcelableArrayListExtra("param_selectable_list", selectedTags)
                .putExtra("PARAM_SHOW_ADD_OPTION", false),
            1234
        )
    }

    /**
     * Replaces any previous buffer with one Attachment per picked URI, then uploads. A null list
     * leaves the buffer empty and starts no upload. Only teachers are tracked.
     */
    internal fun addDocumentAttachments(documentsPicked: ArrayList<Uri>?) {
        if (viewModel.isTeacher())
            trackEvent("batch_study_material_added", "Document")
        attachmentList.clear()
        if (documentsPicked != null) {
            documentsPicked.forEach {
                val attachment = AttachmentUtils.createAttachment(it.toString(), requireContext())
                attachmentList.add(attachment)
            }
            uploadAttachments()
        }
    }

    /**
     * Same flow as addDocumentAttachments, tagged as a photo for tracking.
     */
    internal fun addPhotoAttachments(photosPicked: ArrayList<Uri>?) {
        if (viewModel.isTeacher())
            trackEvent("batch_study_material_added", "Photo")
        attachmentList.clear()
        if (photosPicked != null) {
            photosPicked.forEach {
                val attachment =
                    AttachmentUtils.createAttachment(it.toString(), requireContext())
                attachmentList.add(attachment)
            }
            uploadAttachments()
        }
    }

    /**
     * The isInitialized check lets refreshContent or loadData be called by the pager before
     * onCreateView has created the view model. Premium users never fetch. isReset true restarts
     * from the first page; false requests the next one.
     */
    internal fun folderApiHit(isReset: Boolean) {
        if (this::viewModel.isInitialized && !viewModel.isPremiumUser()) {
            viewModel.fetchFolders(
                isReset, getSelectedTagIds(), currentSearchQuery, sortingType
            )
        }
    }

    private fun getSelectedTagIds(): String? {
        // Returns no tag ids once onDestroy has cleared the listener.
        if (studyMaterialListener == null) return null
        return DateUtils2.joinIds(selectedTags)
    }

    //endregion

    // region UI actions
    private fun addClickListeners() {
        headerBinding.addFolderButton.setOnClickListener {
            // Only batch material tracks the add button click.
            if (!isFreeResource) {
                trackEvent("batch_study_material_add_click")
            }
            showAddMenu()
        }
        searchBinding.ivSearch.setOnClickListener { expandSearch() }
        sectionBinding.llSortType.setOnClickListener { showSortMenu() }
        sectionBinding.llFilter.setOnClickListener { applyBatchFilter() }
    }

    private fun setupSortMenu() {
        popupMenu = PopupMenu(requireContext(), sectionBinding.llSortType)
        popupMenu?.inflate(R.menu.menu_sort)
        // "Name" sorts on NAME for free resources and on TITLE for batch material. Each choice
        // resets the list, and unknown items return false so the menu does not consume them.
        popupMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sort_option_recently_added -> {
                    sortingType = AppConstants.FilterField.CREATED_AT.value
                    folderApiHit(true)
                    return@setOnMenuItemClickListener true
                }
                R.id.sort_option_name -> {
                    sortingType =
                        if (isFreeResource) AppConstants.FilterField.NAME.value else AppConstants.FilterField.TITLE.value
                    folderApiHit(true)
                    return@setOnMenuItemClickListener true
                }

            }
            return@setOnMenuItemClickListener false
        }
    }

    private fun setupSearch() {
        // Change background of the SearchView's search plate
        val searchEditText = searchBinding.searchView.findViewById<View>(com.google.android.material.R.id.search_plate)
        searchEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), com.otpless.R.color.white
            )
        )
        searchSubject = PublishSubject.create<String>()
        compositeDisposable = CompositeDisposable()
        // Debounces for 750 ms: typing "alg" and then "algebra" within that window sends only
        // "algebra". Results are observed on the main thread because they set currentSearchQuery
        // and start a fetch.
        val disposable = searchSubject?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ s ->
                currentSearchQuery = s
                folderApiHit(true)
            }, { throwable -> throwable.printStackTrace() })
        disposable?.let { compositeDisposable?.add(it) }

        // Returning false keeps SearchView's default close handling while the static search bar is
        // shown again.
        searchBinding.searchView.setOnCloseListener {
            searchBinding.llSearchBar.visibility = View.VISIBLE
            false
        }

        searchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Every change, including clearing to empty, is pushed, so clearing the box
                // refetches without a query after the debounce.
                searchSubject?.onNext(newText)
                return true
            }

            // Submit is not consumed; results already follow text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        searchBinding.searchView.setOnSearchClickListener {
            searchBinding.llSearchBar.makeGone()
        }
        // Losing focus with an empty query collapses the SearchView and brings back the static
        // bar; a non-empty query keeps it expanded.
        searchBinding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!isNotEmpty(searchBinding.searchView.query.toString())) {
                    searchBinding.searchView.onActionViewCollapsed()
                    searchBinding.llSearchBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun expandSearch() {
        // Only an iconified SearchView is expanded, so repeated taps do nothing.
        if (searchBinding.searchView.isIconified) {
            searchBinding.llSearchBar.makeGone()
            searchBinding.searchView.isIconified = false
        }
    }

    private fun applyBatchFilter() {
        // Free resources fetch tags with an empty source name; batch material uses the batch code
        // or the fallback name. tagsResult then calls onTagsUpdated, which opens the tag selector.
        viewModel.fetchTags(if (isFreeResource) "" else getCurrentSourceName())
    }

    private fun showSortMenu() {
        popupMenu?.show()
    }

    private fun showOptionsMenu() {
        // The options menu is for the external link only: option 1 edits it with the current URL
        // prefilled, option 2 asks for confirmation before removing it.
        if (studyMaterialListener?.canManageContent() == true) {
            val popupMoreMenu = android.widget.PopupMenu(requireContext(), viewBinding.ivOptions)
            popupMoreMenu.menuInflater.inflate(R.menu.menu_two_options, popupMoreMenu.menu)
            popupMoreMenu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
            popupMoreMenu.menu.findItem(R.id.option_2).setTitle(R.string.delete)
            popupMoreMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.option_1) {
                    showLinkDialog(externalLink?.batchStudyMaterialUrl ?: "", true)
                } else if (item.itemId == R.id.option_2) {
                    MessageImageDialog(
                        requireContext(),
                        3,
                        R.drawable.ic_delete_dialog,
                        getString(R.string.remove_confirmation),
                        getString(R.string.are_you_sure_wanna_remove_external_link),
                        getString(R.string.yes_remove),
                        BatchSelectionCallback(this),
                        true,
                        getString(R.string.cancel_caps),
                        true
                    ).show()
                }
                true
            }
            popupMoreMenu.show()
        }
    }
    //endregion

    //region Folder opening/deleting/editing
    override fun onFolderDeleted(folderModel: FolderModel) {
        // Without management rights a delete request from the adapter is ignored.
        if (studyMaterialListener?.canManageContent() != true) return
        showDeleteFolderDialog(folderModel)
    }

    override fun onFolderOpened(folderModel: FolderModel) {
        // Opening a nested folder needs management rights and CAMERA permission; without the
        // permission it is requested under code 1 and the folder stays closed.
        if (studyMaterialListener?.canManageContent() != true) return
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            // The child screen gets the same batch, co-owner settings, mode, tags and ready flag,
            // so it applies the same rules one level down.
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.name,
                folderModel.id,
                batchDetails,
                coownerSettings,
                isFreeResource,
                "StudyMaterialFragment",
                folderModel.tags,
                viewModel.isReady()
            )
            requireActivity().overridePendingTransition(
                R.anim.anim_enter_from_right,
                R.anim.anim_exit_to_left
            )
        } else checkPermissions(1, *viewModel.checkPermissions(Manifest.permission.CAMERA))
    }

    override fun onFolderEdited(folderModel: FolderModel) {
        // Edit opens the folder screen in type 4 with the folder's current values.
        if (studyMaterialListener?.canManageContent() == true) openNewFolderScreen(
            4, folderModel
        )
    }

    private fun reloadFolderList() {
        folderApiHit(true)
    }

    private fun showDeleteFolderDialog(folderModel: FolderModel) {
        // Folder deletion is confirmed through a dialog on the activity's fragment manager;
        // FolderDeleteCallback carries the folder to delete.
        val confirmDialog: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.delete_folder),
            null
        )
        confirmDialog.listener = FolderDeleteCallback(confirmDialog, this, folderModel)
        confirmDialog.show(requireActivity().supportFragmentManager, ConfirmDialogFragment.TAG)
    }

    private fun showDeleteAttachmentDialog(attachment: Attachment) {
        // Attachment deletion uses the child fragment manager; AttachmentDeleteCallback carries
        // the attachment.
        val confirmDialog: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.delete_the_attachment),
            null
        )
        confirmDialog.listener = AttachmentDeleteCallback(confirmDialog, this, attachment)
        confirmDialog.show(childFragmentManager, ConfirmDialogFragment.TAG)
    }

    private fun showLinkDialog(oldUrl: String, isEdit: Boolean) {
        val resourceRequestDialog = BatchCodeDialogFragment.newInstance(
            getString(R.string.enter_study_material_link),
            getString(R.string.cancel),
            getString(R.string.save),
            getString(R.string.please_url_here), false, oldUrl
        )
        // The callback receives isEdit, which tells it whether the URL replaces the existing link
        // or adds a new one.
        resourceRequestDialog.setCallback(ExternalLinkDialogCallback(resourceRequestDialog, this, isEdit))
        resourceRequestDialog.show(childFragmentManager, BatchCodeDialogFragment.TAG)
    }

    private fun showRenameDialog(item: Attachment, selectedItemPosition: Int) {
        val fileWithExtension: Pair<String, String>
        // Splits at the first dot: first holds the extension part including the dot, second the
        // base name. For example, "notes.final.pdf" gives ".final.pdf" and "notes"; "readme" gives
        // "" and "readme". Only the base name is editable, and the callback gets the extension and
        // the row position.
        if (item.fileName.contains(".")) {
            fileWithExtension = Pair(
                item.fileName.substring(item.fileName.indexOf(".")),
                item.fileName.substring(0, item.fileName.indexOf("."))
            )
        } else {
            fileWithExtension = Pair("", item.fileName)
        }
        val resourceRequestDialog = BatchCodeDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here), false, fileWithExtension.second
        )
        resourceRequestDialog.setCallback(
            RenameDialogCallback(
                resourceRequestDialog, this, item, fileWithExtension.first, selectedItemPosition
            )
        )
        resourceRequestDialog.show(childFragmentManager, BatchCodeDialogFragment.TAG)
    }
    // endregion

    // region Utilities
    internal fun showUploadFailure(attachmentsFailed: Int, allFailed: Boolean) {
        // With allFailed false the count is prefixed to the message, e.g. "2" followed by the
        // files-failed string. "Try again" reruns uploadAttachments on the buffer from the last
        // upload result; cancelling clears it.
        val message = if (allFailed) getString(R.string.selected_files_failed_to_upload)
        else "$attachmentsFailed${getString(R.string.x_files_failed_to_upload)}"
        MessageImageDialog(requireContext(),
            3,
            R.drawable.ic_error,
            getString(R.string.failed_to_upload),
            message,
            getString(R.string.try_again_caps),
            object : MessageImageDialog.ImageDialogListener {
                override fun onCancel(type: Int) {
                    attachmentList.clear()
                }

                override fun onConfirm(type: Int) {
                    uploadAttachments()
                }

            }, true, getString(R.string.dismiss), true
        ).show()
    }
    //endregion

    //region Api calling and logics
    internal fun uploadAttachments() {
        // Only attachments whose URL is blank after trimming are sent, as local paths; with none,
        // no dialog is shown.
        val attachmentsToUpload = collectBlankUrlPaths(attachmentList)
        val attachmentsSize = attachmentsToUpload.size
        if (attachmentsSize > 0) {
            CustomUploadDialog(requireContext(),
                attachmentsToUpload,
                viewModel.getDataManager(),
                object : CustomUploadDialog.UploadListener {
                    override fun onCancel() {
                        attachmentList.clear()
                        showMessage(getString(R.string.attachment_upload_cancelled))
                    }

                    // The buffer is replaced by the upload result. Entries whose isUploaded equals
                    // 2 are counted as failed. With three files sent, three counted shows the
                    // all-failed message, one counted shows "1" plus the suffix, and zero passes
                    // the buffer to addAttachments.
                    override fun onComplete(attachmentsArray: ArrayList<Attachment>) {
                        attachmentList.clear()
                        attachmentList.addAll(attachmentsArray)
                        val attachmentsFailed = countUploaded(attachmentsArray)
                        if (attachmentsFailed > 0) {
                            if (attachmentsFailed == attachmentsSize) showUploadFailure(
                                attachmentsFailed,
                                true
                            )
                            else showUploadFailure(attachmentsFailed, false)
                        } else viewModel.addAttachments(attachmentList)
                    }

                }).show()
        }
    }
    //endregion

    // region Observers
    private fun addObservers() {
        // All observers use the fragment as lifecycle owner and are registered once from
        // setupViews.
        viewModel.foldersResult.observe(this, FunctionObserver {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    stopRefreshing()
                    // The second value of the pair is the reset flag; on a reset the adapter is
                    // cleared before the first page is appended, otherwise the new page is added
                    // below.
                    if (it.data?.second == true) fileListAdapter?.clearAll()
                    displayFolderContents(it.data?.first)
                }
                Status.ERROR -> {
                    stopRefreshing()
                    handleError(it.error)
                }
                else -> Unit
            }
        })
        viewModel.studyMaterialResult.observe(this, FunctionObserver {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A non-empty link in the result means add or edit, chosen by the second
                    // value; an empty link means it was deleted. Each case reloads the folder.
                    if (isNotEmpty(it.data?.first)) {
                        if (it.data?.second == true) showMessage(R.string.external_link_edited_successfully)
                        else showMessage(R.string.external_link_added_successfully)
                    } else showMessage(R.string.external_link_deleted)
                    folderApiHit(true)
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    handleError(it.error)
                }
                else -> Unit
            }
        })
        viewModel.addAttachmentResult.observe(this, FunctionObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    // The cache is cleared on every status, including loading, and success reloads
                    // the folder to show the new attachments.
                    clearCache()
                    folderApiHit(true)
                }
                Status.ERROR -> {
                    clearCache()
                    handleError(it.error)
                }
                else -> clearCache()
            }
        })
        viewModel.deleteAttachmentResult.observe(this, FunctionObserver {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    folderApiHit(true)
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    handleError(it.error)
                }
                else -> Unit
            }
        })
        viewModel.deleteFolderResult.observe(this, FunctionObserver {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    reloadFolderList()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    handleError(it.error)
                }
                else -> Unit
            }
        })
        viewModel.tagsResult.observe(this,
            FunctionObserver {
                when (it.status) {
                    Status.LOADING -> showProgressDialog()
                    Status.SUCCESS -> {
                        dismissProgressDialog()
                        // A missing tag list becomes empty, so the selector still opens.
                        onTagsUpdated(it.data?.list ?: arrayListOf())
                    }
                    Status.ERROR -> {
                        dismissProgressDialog()
                        handleError(it.error)
                    }
                    else -> Unit
                }
            })
        viewModel.renameResult.observe(this,
            FunctionObserver {
                when (it.status) {
                    Status.LOADING -> showProgressDialog()
                    Status.SUCCESS -> {
                        dismissProgressDialog()
                        // Rename updates the one adapter row in place at the saved position,
                        // without a refetch.
                        it.data?.let { renameResources ->
                            fileListAdapter?.renameAttachment(
                                renameResources.updatedName,
                                renameResources.renamedItemPosition
                            )
                            showMessage(renameResources.responseMessage)
                        }
                    }
                    Status.ERROR -> {
                        dismissProgressDialog()
                        handleError(it.error)
                    }
                    else -> Unit
                }
            })
    }

    internal fun displayFolderContents(folderContent: MultilevelFolderResponse.MultilevelFolder?) {
        // Edit mode is recomputed on each response, since co-owner settings may have changed since
        // setupViews.
        fileListAdapter?.setEditMode(if (isFreeResource) viewModel.canManageResources() else viewModel.canEditStudyMaterial(
            batchDetails as BatchList, coownerSettings
        ))

        // Rows are appended; clearing for a reset already happened in the observer, so later pages
        // add to earlier ones.
        fileListAdapter?.addFolders(folderContent?.folders, currentSearchQuery)
        fileListAdapter?.addAttachments(folderContent?.attachments, currentSearchQuery)
        externalLink = folderContent?.studyMaterialUrl
        // The empty state applies only when the adapter holds no rows and there is no external
        // link URL.
        if ((fileListAdapter?.itemCount ?: 0) < 1 && (externalLink == null || TextUtils.isEmpty(externalLink?.batchStudyMaterialUrl))) {
            searchBinding.root.makeGone()
            viewBinding.llNoStudyMaterial.makeVisible()
            sectionBinding.root.makeGone()
            // In batch mode the empty state shows the add header only to teachers who can edit;
            // others see a message chosen by premium status.
            if (if (isFreeResource) viewModel.canManageResources() else viewModel.isTeacher() && viewModel.canEditStudyMaterial(
                    batchDetails as BatchList, coownerSettings
                )
            ) {
                viewBinding.tvEmptySubMsg.makeVisible()
                headerBinding.root.makeVisible()
            } else {
                if (viewModel.isPremiumUser()) viewBinding.tvTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
                else viewBinding.tvTitle.setText(R.string.not_study_material)
                viewBinding.tvEmptySubMsg.makeGone()
                headerBinding.root.makeGone()
            }
            // With an active tag filter the search bar stays reachable and the section title shows
            // the total of folders plus attachments from the response.
            if (isActiveFilter) {
                searchBinding.root.makeVisible()
                folderContent?.apply {
                    sectionBinding.tvTitle.setText(
                        getString(
                            R.string.total_x, foldersCount + attachmentsCount
                        )
                    )
                    sectionBinding.tvTitle.text = String.format(
                        Locale.getDefault(), getString(R.string.total_folder_count),
                        foldersCount + attachmentsCount
                    )
                }
            }
            // A non-empty search query turns the empty message into "no results" and keeps search
            // visible so the query can be changed.
            if (isNotEmpty(currentSearchQuery)) {
                viewBinding.tvTitle.setText(R.string.no_results_found)
                searchBinding.root.makeVisible()
            }
        } else {
            searchBinding.root.makeVisible()
            folderContent?.apply {
                // The external link counts as one item only at a batch's top level with a URL. For
                // example, 2 folders, 3 attachments and a link give a total of 6.
                val externalLinkCount =
                    if (!isFreeResource && folderId == 0 && externalLink != null && !TextUtils.isEmpty(
                            externalLink?.batchStudyMaterialUrl
                        )
                    ) 1 else 0
                sectionBinding.tvTitle.setText(
                    getString(
                        R.string.total_x, externalLinkCount + foldersCount + attachmentsCount
                    )
                )


            }
            viewBinding.llNoStudyMaterial.makeGone()
            sectionBinding.root.makeVisible()
            if (if (isFreeResource) viewModel.canManageResources() else viewModel.isTeacher() && viewModel.canEditStudyMaterial(
                    batchDetails as BatchList, coownerSettings
                )
            ) headerBinding.root.makeVisible()
            else headerBinding.root.makeGone()
        }
        // The link row is shown whenever its rules hold, and it also hides the empty view, so a
        // folder with only a link is not shown as empty.
        if (!isFreeResource && folderId == 0 && externalLink != null && !TextUtils.isEmpty(
                externalLink?.batchStudyMaterialUrl
            )
        ) {
            viewBinding.rvExternalLink.makeVisible()
            viewBinding.tvExternalLink.text =
                externalLink?.batchStudyMaterialUrl
            viewBinding.tvFolderName.text = externalLink?.name
            viewBinding.tvFolderOwner.text =
                getString(R.string.by_created_name, externalLink?.createdByName)
            viewBinding.llNoStudyMaterial.makeGone()
            searchBinding.root.makeVisible()
        } else {
            viewBinding.rvExternalLink.makeGone()
        }
    }

    private fun observeCoownerSettings() {
        disposable = CompositeDisposable()
        // Listens on the application's event bus; a SettingsChangedEvent in batch mode updates the
        // batch code, which getCurrentSourceName returns later.
        disposable = (requireActivity().applicationContext as ValmeraApplication).eventBus.getSubject().subscribe { task ->
            if (task is SettingsChangedEvent && !isFreeResource) {
                batchDetails?.batchCode = task.batchCode
            }
        }
    }

    internal fun onTagsUpdated(tagsList: ArrayList<NameId>) {
        // Previously selected tags are carried over before the selector opens, so earlier choices
        // stay checked.
        mergeSelectedTags(tagsList)
        openTagSelector()
    }

    internal fun handleError(error: Throwable?) {
        // Passes the server's message to onError when it is non-empty; any other error, or a blank
        // message, goes to onError with null.
        if (error is ErrorResponse) {
            val message = error.error?.message
            if (message != null && isNotEmpty(message)) onError(message)
            else onError(null)
        } else {
            onError(null)
        }
    }

    internal fun stopRefreshing() {
        viewBinding.refreshLayout.isRefreshing = false
    }

    override fun showLoading() {
        viewBinding.refreshLayout.isRefreshing = true
    }

    override fun onDestroy() {
        // Undoes the receiver registration from setupViews. Clearing the listener makes the
        // canManageContent checks fail and getSelectedTagIds return null from here on.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        studyMaterialListener = null
        // Both subscriptions are disposed only if not already disposed, so repeated calls are
        // harmless.
        if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) compositeDisposable?.dispose()
        super.onDestroy()
    }
    //endregion

    // region FileListAdapter.ItemActionListener
    override fun onSelectionChanged() {
        notifyAdapter()
    }

    override fun isSelectionAllowed(): Boolean {
        // Selection is not allowed for signed-in users; only the guest listener returns true,
        // after sending the guest to login.
        return false
    }

    private fun notifyAdapter() {
        // Any selection change marks the adapter rows as downloadable.
        fileListAdapter?.setDownloadable(true)
    }

    override fun getCurrentSourceName(): String {
        // Free resources have no batch, so the fallback text is returned; the batch code may have
        // been updated by observeCoownerSettings.
        return batchDetails?.batchCode ?: "Free Study Material "
    }

    override fun isEditAllowed(): Boolean {
        // Editing follows the ready state set from the filter flag in setupViews.
        return viewModel.isReady()
    }

    override fun onDataChanged() {
    }
    //endregion

    // region Guest Mode
    private fun createFolderListener(): FileListAdapter.ItemActionListener {
        // Guest listener: opening a folder or touching selection routes to login, edit and delete
        // actions do nothing, and the source name and edit state match the fragment's own.
        return object : FileListAdapter.ItemActionListener {
            override fun onFolderDeleted(folderModel: FolderModel) = Unit
            override fun onAttachmentOpened(attachment: Attachment) = Unit
            override fun getCurrentSourceName(): String = this@StudyMaterialFragment.getCurrentSourceName()
            override fun onSelectionChanged() = launchGuestLogin()
            override fun isSelectionAllowed(): Boolean {
                launchGuestLogin()
                return true
            }
            override fun onFolderOpened(folderModel: FolderModel) = launchGuestLogin()
            override fun onFolderEdited(folderModel: FolderModel) = Unit
            override fun onAttachmentAction(attachment: Attachment, selectedItemPosition: Int) = Unit
            override fun isEditAllowed(): Boolean = viewModel.isReady()
            override fun onDataChanged() = Unit
        }
    }

    internal fun launchGuestLogin() {
        // Routes through the deeplink router to the login or registration screen, with the guest
        // role value.
        DeeplinkRouter.routeDeeplink(
            requireContext(),
            DeeplinkModel().apply {
                screen = "UTIL_LOGIN_REGISTRATION"
                paramOne = "level_0"
            },
            AppConstants.UserRole.GUEST.value
        )
    }
    // endregion

    // region Activity result callbacks
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 123 comes from the new or edit folder screen and 1234 from the tag selector; a
        // non-OK result leaves the list unchanged.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            folderApiHit(true)
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The new-folder event is tracked only when the result marks the folder as created in
            // a batch.
            if (data?.getBooleanExtra("IS_BATCH_NEW_FOLDER", false) == true)
                trackEvent("batch_study_material_added", "Add New Folder")
            folderApiHit(true)
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // A missing result list becomes empty, which clears the filter.
            val items: ArrayList<NameId> = data?.getParcelableArrayListExtra("PARAM_ITEMS") ?: arrayListOf()
            selectedTags = items
            setSelectedTags(items)
            reloadFolderList()
            // The filter counts as active if any returned tag is selected; the host is told, and
            // the filter icon switches between its dotted and outline forms.
            isActiveFilter = selectedTags.any { it.isSelected }
            studyMaterialListener?.onFilterApplied(isActiveFilter)
            if (isActiveFilter) sectionBinding.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
            else sectionBinding.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)
        }
    }
    // endregion

    override fun onPermissionsChecked(requestCode: Int, permissionGranted: Boolean) {
        // A denial of any request shows the same permission message and stops there.
        if (!permissionGranted) {
            showMessage(getString(R.string.camera_and_storage_permission_required_for_viewing_resources))
            return
        }
        // Request code 2347 lets students download: the adapter becomes downloadable and every row
        // is rebound.
        if (requestCode == 2347 && fileListAdapter != null) {
            if (viewModel.isStudent()) {
                fileListAdapter?.setDownloadable(true)
                fileListAdapter?.notifyItemRangeChanged(0, fileListAdapter?.itemCount ?: 0)
            }
        }
    }

    // region Utility methods
    private fun collectBlankUrlPaths(list: ArrayList<Attachment>) = ArrayList<String>().apply {
        // The trim treats every character up to space as blank, so a URL of only whitespace or
        // control characters counts as not uploaded.
        list.forEach { attachment ->
            if (TextUtils.isEmpty(attachment.url.trim { it <= ' ' })) add(attachment.localPath)
        }
    }

    internal fun clearCache() {
        ErrorLogger.clearCache()
    }

    internal fun countUploaded(array: ArrayList<Attachment>): Int {
        // Counts entries whose isUploaded equals 2; uploadAttachments treats this count as
        // failures.
        return array.filter { it.isUploaded == 2 }.size
    }

    private fun mergeSelectedTags(tagsList: ArrayList<NameId>) {
        // Keys the fresh tag list by id; if an id appears twice, the later tag wins.
        val existingMap = SparseArray<NameId>().apply {
            tagsList.forEach { put(it.id, it) }
        }
        // Marks a fresh tag selected when the same id was selected before. Previously selected
        // tags missing from the fresh list are dropped. This mutates the NameId objects from
        // tagsList.
        selectedTags.forEach { tag ->
            if (tag.isSelected) {
                existingMap.get(tag.id)?.setIsSelected(true)
            }
        }
        // SparseArray keeps keys sorted, so the merged list comes out in ascending id order. For
        // example, fresh ids 3, 1, 2 with 2 selected before give 1, 2 (selected), 3.
        selectedTags = ArrayList<NameId>().apply {
            for (i in 0 until existingMap.size()) {
                add(existingMap.valueAt(i))
            }
        }
    }

    /**
     * Builds the event properties: tutor id for teachers, batch id and name when present,
     * attachment type only for the "added" event, and a screen name by mode. Any exception is
     * logged rather than thrown, so tracking never breaks the calling action.
     */
    internal fun trackEvent(eventName: String, attachmentType: String = "") {
        try {
            val eventProperties = HashMap<String, Any?>()
            if (viewModel.isTeacher()) eventProperties["tutor_id"] =
                viewModel.getUserModel()?.id
            batchDetails?.let {
                eventProperties["batch_id"] = it.batchId
            }
            batchDetails?.name?.let {
                eventProperties["batch_name"] = it
            }
            if (eventName == "batch_study_material_added") {
                eventProperties["attachment_type"] = attachmentType
            }
            eventProperties["screen_name"] = if (isFreeResource) "free_study_material_screen" else "batch_study_material_screen"

            EventTracker.trackEvent(eventName, eventProperties, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
    // endregion

    interface StudyMaterialListener {
        /**
         * Called after the tag selector returns, with whether any tag is selected.
         */
        fun onFilterApplied(isActiveFilter: Boolean)
        /**
         * Gates the add menu, the link options, and opening, deleting and editing folders; a null
         * listener counts as false.
         */
        fun canManageContent(): Boolean
        /**
         * Called once from setupViews after the view is wired.
         */
        fun reloadFolders()
    }
}
