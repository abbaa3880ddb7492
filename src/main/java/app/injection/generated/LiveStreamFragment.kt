/*
 * Shows a batch's live-class recordings in a paged, searchable list and sends each tap to the
 * right player, test screen, document viewer or options sheet. newInstance packs the batch id,
 * type, name, permission flag and student count into the arguments, which onCreate, setupViews and
 * handleAddStudents read back. onCreateView injects and attaches the presenter; setupViews then
 * wires the adapter, paging, swipe refresh, debounced search and two application-wide event
 * streams. Every reload is presenter.loadLiveClasses with the current searchQuery, batchId and
 * batchType, and the LiveClassListView overrides such as showLiveClassList render the results. The
 * resumeRefresh flag makes onResume reload once after returning from another screen.
 */
package app.injection.generated

import app.presenter.di.ContentAdapter
import analytics2.WebEngageEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.liveclass.bindCreditsExhaustedMessage
import app.ui.binding.LiveStreamContentBinding
import app.dialogs.ConfirmDialogFragment
import app.dialogs.MessageImageDialog
import events.RefreshEvent
import events.SettingsChangedEvent
import app.payment.di.isGreaterThan
import app.payment.di.isInvalid
import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.payment.di.visibilityOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.injection.presenter.showLiveCardSheet
import liveinfo.LiveInfoAdapter
import app.mvp.PermissionFragment
import app.mvp.Status as ResourceStatus
import app.content.ContentItem
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.TestAccessUtil
import app.constants.ViewUtils

/**
 * Fragment to display live streams
 */

class LiveStreamFragment : PermissionFragment(), ContentAdapter.ContentListener, LiveClassListView {

    companion object {

        /**
         * Builds the fragment with its arguments bundle. A null noOfStudents is stored as 0, so
         * onCreate later sees no students. The keys written here must match the ones read in
         * onCreate, setupViews and handleAddStudents.
         */
        fun newInstance(batchId: Int,
                        batchType: Int,
                        batchName: String? = null,
                        hasStudentManagementPermission: Boolean = false,
                        noOfStudents: Int? = 0
        ): LiveStreamFragment {
            val fragment = LiveStreamFragment()
            val bundle = Bundle()
            bundle.putInt("PARAM_ID", batchId)
            bundle.putInt("PARAM_TYPE", batchType)
            bundle.putString("PARAM_BATCH_NAME", batchName)
            bundle.putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", hasStudentManagementPermission)
            bundle.putInt("PARAM_NO_OF_STUDENTS", noOfStudents ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so any method that touches the views must run after that point.
     */
    internal lateinit var binding: LiveStreamContentBinding
    /**
     * Created in setupViews with an empty list. It holds every loaded page: refreshes clear it and
     * later pages are appended.
     */
    internal var adapter: ContentAdapter? = null

    /**
     * Injected in initView. Methods that may run earlier, such as resetFragment and
     * refreshIfReady, check isInitialized before using it.
     */
    @Inject
    lateinit var presenter: LiveClassPresenter<LiveClassListView>

    /**
     * Created in setupSearch and then shared by the search and socket subscriptions. If
     * setupSearch has not run, the socket subscription in setupViews is skipped because this is
     * still null.
     */
    private var compositeDisposable: CompositeDisposable? = null
    internal var searchSubject: PublishSubject<String>? = null

    /**
     * Stays -1 until setupViews reads the arguments. refreshIfReady treats -1 as not ready yet.
     */
    internal var batchId = -1
    internal var batchType = -1
    internal var offlineManager: OfflineManager? = null
    private var bottomSheet: BottomSheetDialog? = null
    internal var listener: AddStudentsListener? = null
    /**
     * Holds the application event-bus subscription from subscribeToBus. It is disposed separately
     * from compositeDisposable in onDestroy.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Set just before leaving for another screen, so that onResume reloads the list once from the
     * first page and then clears the flag.
     */
    internal var resumeRefresh = false
    /**
     * Starts from the student count in the arguments and is replaced by totalStudents on each
     * listing. handleAddStudents uses it to decide between the live-card flow and the add-students
     * dialog.
     */
    private var hasStudents = false
    /**
     * Updated only when a debounced search fires. Paging, refresh and bus reloads all reuse the
     * latest query, so an empty string means an unfiltered list.
     */
    internal var searchQuery = ""

    interface AddStudentsListener {
        fun onAddStudentsClick()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement AddStudentsListener; the add-students
        // dialog's confirm then does nothing.
        listener = context as? AddStudentsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent arguments bundle gives a null Int here, which isGreaterThan receives as is.
        hasStudents = arguments?.getInt("PARAM_NO_OF_STUDENTS").isGreaterThan(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveStreamContentBinding.inflate(inflater, container, false)
        initView(binding.root)
        return binding.root
    }

    fun initView(view: View) {
        // Injection must come before attachView and before any presenter use in setupViews.
        activityComponent?.inject(this)

        presenter.attachView(this)
        parentView = view as ViewGroup
        // The cast assumes the host application is a ValmeraApplication.
        offlineManager = (activity?.application as ValmeraApplication).getOfflineManager()
    }

    override fun setupViews(view: View) {
        this.batchId = arguments?.getInt("PARAM_ID", -1) ?: -1
        this.batchType = arguments?.getInt("PARAM_TYPE", -1) ?: -1

        // Starts with an empty list. The tutor flag from the presenter is passed at creation, so
        // the presenter must already be injected.
        adapter = ContentAdapter(arrayListOf(), this, true, presenter.isTutor(), -1)

        // Must run before the socket subscription below, because it creates the
        // compositeDisposable that subscription is added to.
        setupSearch()

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter
        adapter?.setDownloadManager(offlineManager)
        // Infinite scroll: when the last visible row is the adapter's final item, the next page is
        // requested without clearing. With 20 items and last visible position 19, 19 + 1 == 20
        // triggers a load unless one is already running or the presenter reports no more pages.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (lastVisibleItemPosition + 1 == binding.rvList.adapter?.itemCount && !presenter.isLoading() && presenter.isHasMore()) {
                    presenter.loadLiveClasses(false, searchQuery, batchId, batchType)
                }
            }
        })

        // Lays out the empty or data state before any listing arrives. With no data yet, the
        // go-live actions are hidden.
        updateEmptyState(false)

        // Both the floating button and the empty-state button run the same add-students or go-live
        // flow, passing the presenter's current credits message.
        binding.fabLive.setOnClickListener {
            handleAddStudents(presenter.getCreditsExhaustedMessage())
        }

        binding.btnGoLiveEmpty.setOnClickListener {
            handleAddStudents(presenter.getCreditsExhaustedMessage())
        }

        // Reloads from the first page and clears the pull spinner at once. Any spinner shown
        // afterwards comes from showLoading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Tapping anywhere in the search area expands the iconified SearchView and hides the
        // placeholder label that sits over it.
        binding.layoutSearchContainer.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.tvSearch.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }

        binding.layoutSearch.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.tvSearch.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }

        binding.searchView.setOnSearchClickListener {
            binding.tvSearch.visibility = View.GONE
        }

        // When focus leaves an empty search box, the view collapses back to its icon and the
        // placeholder label returns. A non-empty query stays expanded.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (binding.searchView.query.toString().isEmpty()) {
                    binding.searchView.onActionViewCollapsed()
                    binding.tvSearch.visibility = View.VISIBLE

                }
            }
        }


        // Listens on the application's socket event bus, on the main thread. A DownloadSocketEvent
        // with a non-null id redraws every row. A DownloadUpdateSocketEvent redraws the rows, or,
        // when isDeleted is set, reloads the whole list through resetFragment, logging any
        // exception rather than letting it reach the stream.
        compositeDisposable?.apply {
            add((getApp() as ValmeraApplication).socketEventRxBus
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it) {
                            is DownloadSocketEvent -> {
                                it.id?.apply {
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                            is DownloadUpdateSocketEvent -> {
                                if (it.isDeleted) {
                                    try {
                                        resetFragment()
                                    } catch (e: Exception) {
                                        ErrorLogger.logException(e)
                                    }

                                } else {
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }, {
                        it.printStackTrace()
                    }))
        }
        // Subscribes to the app event bus for settings changes and refresh requests; see
        // subscribeToBus.
        subscribeToBus()
    }

    /** A host loads its shown page with loadData; this page's load is resetFragment. */
    override fun loadData() = resetFragment()

    /**
     * Reloads from the first page, but only once the presenter has been injected, since this can
     * be called before onCreateView.
     */
    override fun resetFragment() {
        if (::presenter.isInitialized) {
            presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
        }

        setTouchDisabled(true)
    }

    /**
     * A locked item opens the options sheet (view details or delete) instead of playing.
     */
    override fun onLockedClick(content: ContentBaseModel) {
        showItemOptions(content)
    }

    override fun onContentSelected(content: ContentBaseModel) {
        playContent(content)
    }

    override fun onVideoOpened(content: ContentBaseModel) {
    }

    /**
     * Opens the document viewer with the item's url, name and description. No access check is done
     * here.
     */
    override fun onDocumentOpened(content: ContentBaseModel) {
        startActivity(
                Intent(context, PdfViewerActivity::class.java)
                        .putExtra("PARAM_DOC_URL", content.url)
                        .putExtra("PARAM_DOC_NAME", content.name)
                        .putExtra("PARAM_DOC_DESCRIPTION", content.description)
        )
    }

    override fun onFolderOpened(folder: ContentBaseModel) {
    }

    override fun onContentClicked(content: ContentBaseModel, adapterPosition: Int, viewId: String) {
    }

    override fun onContentUpdated(content: ContentBaseModel) {
    }

    override fun onDocumentShare(context: Context, content: ContentBaseModel) {
    }

    /**
     * Starts, resumes or cancels an offline download. It first sets the app's secured-downloads
     * value (-1 when null) and download type 2. status true asks for confirmation through
     * DownloadConfirmListener. Otherwise the choice depends on whether OfflineManager already
     * holds the url and on the presenter's stored status for this id. Not held and invalid, or not
     * held and 3: the old record is cancelled, re-added and downloaded again. Held but invalid:
     * the record is saved with status 3 and no download starts. Status 0: the item is added and
     * downloaded. Any other combination does nothing.
     */
    override fun onContentStatusChanged(content: ContentBaseModel, status: Boolean) {
        val maxVideoDownload = (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (getApp() as ValmeraApplication).setSecuredDownloads(content.securedDownloads ?: -1)
        (getApp() as ValmeraApplication).setDownloadType(2)
        val contentId = content.id
        // The !! means a null offlineManager throws here.
        val isOfflineDownloadProgress = offlineManager?.isDownloaded(Uri.parse(content.url))!!
        val downloadStatus = presenter.getDownloadStatus(contentId.toString())
        if (status) {
            val confirmDialog = ConfirmDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes),
                getString(R.string.are_you_sure_wanna_cancel_offline_download),
                null
            )
            confirmDialog.listener = DownloadConfirmListener(confirmDialog, this, contentId, content, maxVideoDownload, status)
            confirmDialog.show(childFragmentManager, "DD")
        } else if (!isOfflineDownloadProgress && isInvalid(downloadStatus)) {
            presenter.cancelDownload(contentId.toString())
            presenter.addToDownloads(content, batchId)
            offlineManager?.startDownload(
                childFragmentManager, content.name, Uri.parse(content.url),
                ".m3u8", maxVideoDownload, false, content.host, contentId.toString(),
                content.courseId, content.type
            )
        } else if (isOfflineDownloadProgress && isInvalid(downloadStatus)) {
            // The file is already stored locally, so only the record is written with status 3 and
            // no new download is started.
            content.status = 3
            presenter.addToDownloads(content, batchId)
        } else if (!isOfflineDownloadProgress && downloadStatus == 3) {
            presenter.cancelDownload(contentId.toString())
            presenter.addToDownloads(content, batchId)
            offlineManager?.startDownload(
                childFragmentManager, content.name, Uri.parse(content.url),
                ".m3u8", maxVideoDownload, false, content.host, contentId.toString(),
                content.courseId, content.type
            )
        } else if (downloadStatus == 0) {
            presenter.addToDownloads(content, batchId)
            offlineManager?.startDownload(
                childFragmentManager, content.name, Uri.parse(content.url),
                ".m3u8", maxVideoDownload, false, content.host, contentId.toString(),
                content.courseId, content.type
            )
        }
    }

    /**
     * Decides between opening a test and showing its stats. TESTBOOK tests, or calls where another
     * activity is already open, go to the access check for students and open directly for everyone
     * else. When totalAttempts is -1, an unscored test opens and a scored one shows stats.
     * Otherwise, if some attempts are used, for example 1 left of 3, tutors open the test and
     * others see stats. With all attempts left, for example 3 of 3, the test opens.
     */
    override fun onTestRetried(
        content: ContentBaseModel,
        isOtherActivityOpened: Boolean
    ) {
        if (content.typeOfTest == AppConstants.TestType.TESTBOOK.value || isOtherActivityOpened) {
            if (presenter.isStudent()) {
                // The access result comes back to handleTestResource through
                // ResourceCallbackReference.
                TestAccessUtil.checkTestAccess(
                    presenter.getDataManager(),
                    content.courseId,
                    content,
                    ResourceCallbackReference(
                        this@LiveStreamFragment
                    )
                )
            } else {
                openTest(content)
            }
        } else if (content.totalAttempts == -1) {
            if (content.scoredMarks == null) {
                openTest(content)
            } else {
                openTestStats(content)

            }
        } else {
            if (content.numberOfAttemptsRemaining < content.totalAttempts) {
                if (presenter.isTutor()) {
                    openTest(content)
                } else {
                    openTestStats(content)
                }

            } else {
                openTest(content)
            }
        }
    }

    /**
     * Handles the result of the student access check. Loading shows the spinner, an error hides
     * it, and success opens the test held in the pair's second element. The Boolean first element
     * is not read here.
     */
    internal fun handleTestResource(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                resource.data?.second?.let {
                    openTest(it)
                }
            }
            ResourceStatus.ERROR -> hideLoading()
            else -> {}
        }
    }

    fun openTest(content: ContentBaseModel) {
        // Tracks the attempt click first. course_name and test_name are added only when they are
        // non-null, so the event may carry just the course id and screen name.
        val properties = HashMap<String, Any?>()
        properties["course_id"] = content.courseId
        content.courseName?.also {
            properties["course_name"] = it
        }
        content.name?.also {
            properties["test_name"] = it
        }

        properties["screen_name"] = "course_live_stream"
        WebEngageEvents.trackEvent("attempt_test_click", properties, requireContext())
        // A native test opens its instructions screen with the test id and CMS token. Any other
        // test opens its web URL under request code 70.
        if (content.isTestNative == AppConstants.TriState.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", content.testId)
                    .putExtra("PARAM_CMS_ACT", content.cmsAccessToken),
                69
            )
        } else {
            // The solution URL replaces the test URL only for a TESTBOOK test whose remaining
            // attempts equal the NO value and whose solutionUrl is non-empty. In every other case
            // testUrl is used, and it may be null.
            val url: String? = if ((content.typeOfTest == AppConstants.TestType.TESTBOOK.value)
                && (content.numberOfAttemptsRemaining == AppConstants.TriState.NO.value)
                && isNotEmpty(content.solutionUrl)
            ) {
                content.solutionUrl
            } else {
                content.testUrl
            }
            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java).putExtra(
                    "PARAM_CMS_URL", url
                ), 70
            )
        }
    }

    /**
     * Opens test statistics keyed by batchId as the course id. The emblem is passed only if it is
     * Parcelable; otherwise null is passed.
     */
    fun openTestStats(content: ContentBaseModel) {
        startActivity(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", batchId)
                .putExtra("PARAM_BATCH_TEST_ID", content.testId)
                .putExtra("PARAM_CONTENT_ID", content.id)
                .putExtra("PARAM_TEST_NAME", content.name)
                .putExtra(
                    "PARAM_NO_OF_ATTEMPTS",
                    content.numberOfAttemptsRemaining
                )
                .putExtra(
                    "IS_SUBJECTIVE_TEST",
                    content.typeOfTest.isYes()
                )
                .putExtra(
                    "PARAM_EMBLEM",
                    content.emblem as? Parcelable
                )
        )
    }

    /**
     * Plays an item by its videoType. Nothing happens when the url is empty or the type matches
     * none of the four branches. YouTube opens PlayVideoActivity with the extracted video id.
     * AGORA builds a ContentItem for ExoPlayerActivity. JW_PLAYER and EXO_HOSTED both open
     * OnlineExoPlayerActivity under request code 71.
     */
    fun playContent(content: ContentBaseModel) {
        val noOfVideos = content.videoMaxCount?.toInt()
        val videoDuration = if (content.videoMaxDuration != null) content.videoMaxDuration!!.toLong() else null
        if (!TextUtils.isEmpty(content.url)) {
            // The source type is derived from this fragment's batchType and overwrites whatever
            // the item carried.
            content.sourceType = ViewUtils.getBatchOrCourseType(batchType)
            if (content.videoType.equals(
                    AppUtils.VideoPlayerType.YOUTUBE.type
                )
            ) {
                startActivity(
                    Intent(context, PlayVideoActivity::class.java)
                        .putExtra(
                            "PARAM_SOURCE",
                            "Course"
                        )
                        .putExtra(
                            "PARAM_SOURCE_ID",
                            batchId.toString()
                        )
                        .putExtra(
                            "PARAM_IS_HIDE_SUGGESTION",
                            true
                        )
                        .putExtra(
                            "PARAM_VIDEO_ID",
                            DateUtils2.extractVideoId(content.url)
                        )
                )
            } else if (content.videoType.equals(
                    AppUtils.VideoPlayerType.AGORA.type
                )
            ) {

                // Positional constructor arguments: the id is passed as a string, batchId is the
                // course id, and the remaining placeholders are fixed "", -1 and 0 values.
                val contentItem = ContentItem(
                    content.id.toString(),
                    content.name,
                    "",
                    -1,
                    "",
                    content.url,
                    batchId,
                    content.vidKey,
                    -1,
                    content.courseName,
                    content.expiryDate,
                    0,
                    0,
                    content.originalCourseId,
                    content.subscriberId
                )
                // Both limits are set to -1 after construction, whatever the item's own
                // videoMaxCount and videoMaxDuration are.
                contentItem.setVideoMaxCount( -1)
                contentItem.setVideoMaxDuration(-1)
                startActivity(
                    ExoPlayerActivity.createIntent(
                        requireContext(),
                        contentItem,
                        1,
                        presenter.getOrganizationDetails()?.isWatermarkImg
                    )
                )

            }  else if (content.videoType.equals(
                    AppUtils.VideoPlayerType.JW_PLAYER.type
                )
            ) {
                // A recording watched to the very end restarts from 0 instead of reopening at its
                // last frame. A partial position, such as 40 000 of 90 000 ms, is kept.
                if (content.lastSeek == content.durationInMiliSecond) {
                    content.lastSeek = 0.toLong()
                }
                // The item's courseId is overwritten with batchId before it is handed to the
                // player.
                content.courseId = batchId
                startActivityForResult(
                    OnlineExoPlayerActivity.newIntent(
                        requireContext(), content, 1,
                        contentHashId = if (isNotInvalid(content.liveSessionId)) content.contentHashId else null
                    ),
                    71
                )

            } else if (content.videoType.equals(
                    AppUtils.VideoPlayerType.EXO_HOSTED.type
                )
            ) {
                if (content.lastSeek == content.durationInMiliSecond) {
                    content.lastSeek = 0.toLong()
                }
                content.courseId = batchId
                startActivityForResult(
                    OnlineExoPlayerActivity.newIntent(
                        requireContext(), content, 1,
                        contentHashId = if (isNotInvalid(content.liveSessionId)) content.contentHashId else null
                    ),
                    71
                )
            }
        }
    }

    /**
     * Builds a fresh options sheet each time and stores it in bottomSheet, replacing any earlier
     * reference. It does nothing once the fragment is detached. Each option dismisses the sheet
     * before acting.
     */
    fun showItemOptions(item: ContentBaseModel) {
        val activity = this.activity ?: return
        bottomSheet = BottomSheetDialog(activity)
        val inflater = getLayoutInflater()
        val view: View = inflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        val option1 = view.findViewById<TextView>(R.id.tv_option_1)
        option1.setVisibility(View.VISIBLE);
        option1.setText(getString(R.string.view_details))
        option1.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_info_secondary_new,
            0,
            0,
            0
        )
        option1.setOnClickListener { view: View? ->
            bottomSheet?.dismiss()
            // Asks the presenter for this class's details. showLiveClassInfo renders them in
            // showLiveDetailsSheet.
            presenter.fetchLiveClassInfo(true, item.id, item.isAgora)
        }

        val option2 = view.findViewById<TextView>(R.id.tv_option_2)
        option2.setVisibility(View.VISIBLE)
        option2.setText(getText(R.string.delete_live_class))
        option2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
        option2.setOnClickListener { view: View? ->
            bottomSheet?.dismiss()
            // The confirmDelete argument is not read by onDeleteClick; a confirm dialog is always
            // shown.
            onDeleteClick(item, true);
        }

        val textViewCancel = view.findViewById<TextView>(R.id.tv_cancel)
        textViewCancel.setOnClickListener { view: View? ->
            bottomSheet?.dismiss()
        }

        bottomSheet?.setContentView(view)
        bottomSheet?.show()
    }

    /**
     * Shows a yes/no dialog. DeleteConfirmListener holds the item and this fragment and receives
     * the answer; onLiveClassDeleted reloads the list afterwards.
     */
    override fun onDeleteClick(content: ContentBaseModel, confirmDelete: Boolean) {
        val confirmDialog = ConfirmDialogFragment.newInstance(
            getString(R.string.no),
            getString(R.string.yes),
            getString(R.string.delete_live_video),
            null
        )
        confirmDialog.listener = DeleteConfirmListener(confirmDialog, this, content)
        confirmDialog.show(childFragmentManager, "DD")
    }

    /**
     * Chooses between the list and the empty state from the adapter's item count. For tutors,
     * hasValidity (canGoLive from the listing) controls the go-live actions: the floating button
     * when there is data, the empty-state button when there is none. For everyone else, the
     * go-live actions and the info text are hidden and the empty text is the student wording. The
     * empty title always depends on whether a search query is active.
     */
    fun updateEmptyState(hasValidity: Boolean) {
        var isDataPresent = false

        if (presenter.isTutor()) {
            // Each call by a tutor shows the credits prompt of the latest listing, if any; the call
            // made from setupViews, before any data has loaded, shows nothing.
            presenter.showCreditsExhaustedMessage()
            // The !! means this throws if the adapter has not been created yet; setupViews creates
            // it before its first call here.
            isDataPresent = ((adapter?.itemCount!!) > 0)

            if (isDataPresent) {
                binding.llEmptyState.visibility = View.GONE
                binding.llData.visibility = View.VISIBLE
                if (hasValidity) {
                    binding.fabLive.show()
                } else {
                    binding.fabLive.hide()
                }
            } else {
                binding.llData.visibility = View.GONE
                binding.llEmptyState.visibility = View.VISIBLE
                binding.fabLive.hide()
                if (hasValidity) {
                    binding.btnGoLiveEmpty.visibility = View.VISIBLE
                    // Reassigns the same handler that setupViews set, so the button keeps the
                    // current credits message lookup.
                    binding.btnGoLiveEmpty.setOnClickListener {
                        handleAddStudents(presenter.getCreditsExhaustedMessage())
                    }
                } else {
                    binding.btnGoLiveEmpty.visibility = View.GONE
                }
            }
        } else {
            binding.fabLive.hide()
            binding.textInfo.visibility = View.GONE
            binding.tvEmptyDescription.text = getString(R.string.your_tutor_hasnt_done_any_live_streaming)
            binding.btnGoLiveEmpty.visibility = View.GONE
            isDataPresent = ((adapter?.itemCount!!) > 0)
            if (isDataPresent) {
                binding.llEmptyState.visibility = View.GONE
                binding.llData.visibility = View.VISIBLE
            } else {
                binding.llData.visibility = View.GONE
                binding.llEmptyState.visibility = View.VISIBLE
            }
        }

        // An active search shows "no recording found", while an unfiltered empty list shows "no
        // recordings yet".
        binding.tvEmptyTitle.text = getString(
            if (!TextUtils.isEmpty(searchQuery))  R.string.no_live_recording_found else  R.string.you_dont_have_any_live_recordings_yet
        )
    }


    fun setupSearch() {
        val searchPlate: View = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        // Paints the SearchView's inner plate white, using the support library's search_plate id.
        searchPlate.setBackgroundColor(resources.getColor(com.otpless.R.color.white))

        binding.layoutSearch.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.tvSearch.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }

        // Each call creates a new subject and a new CompositeDisposable. Subscriptions held by an
        // older container are no longer disposed through this field.
        searchSubject = PublishSubject.create<String>()
        compositeDisposable = CompositeDisposable()

        // Debounce typed queries before reloading the list
        compositeDisposable?.add(searchSubject!!.debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchQuery = it
                    presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
                }, {
                    it.printStackTrace()
                }))

        // Returning false lets SearchView perform its own close handling after the placeholder
        // label is shown again.
        binding.searchView.setOnCloseListener {
            binding.tvSearch.visibility = View.VISIBLE
            false
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling. Searching happens
            // only through the debounced text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every change, including clearing the box to "", goes through the debounce and
            // reloads with that query.
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    /**
     * Renders one page of the listing. A refresh clears the old rows first; otherwise rows are
     * appended. The total label shows only for a count above 0, and a null count is treated as -1
     * and hidden. canGoLive equal to YES becomes hasValidity for updateEmptyState. The page's
     * totalStudents also replaces hasStudents.
     */
    override fun showLiveClassList(listingResponse: LiveClassListingResponse, isRefresh: Boolean) {
        hasStudents = listingResponse.totalStudents.isGreaterThan(0)
        // Clears the presenter's loading flag so the scroll listener can request the next page.
        presenter.setLoading(false)
        if (isRefresh) {
            adapter?.clearContent()
        }
        listingResponse.totalCount.let {
            val count = it ?: -1
            if (count > 0) {
                binding.tvTotalCount.text = String.format(getString(R.string.total_count), listingResponse.totalCount)
                binding.tvTotalCount.visibility = View.VISIBLE
            } else {
                binding.tvTotalCount.visibility = View.GONE
            }
        }
        listingResponse.list?.let {
            adapter?.appendContent(it)
        }
        updateEmptyState(listingResponse.canGoLive == AppConstants.TriState.YES.value)
    }

    /**
     * Binds the credits message into the inline info text rather than opening a dialog.
     */
    override fun showCreditsExhaustedDialog(message: CreditsExhaustedMessage) {
        binding.textInfo.bindCreditsExhaustedMessage(message, requireContext())
    }

    override fun showLiveClassInfo(
        liveClassInfoDataModel: LiveClassInfoDataModel,
        isViaAgora: Boolean
    ) {
        showLiveDetailsSheet(liveClassInfoDataModel)
    }

    /**
     * Builds a new details sheet each time, replacing bottomSheet, and does nothing once the
     * fragment is detached. Every field tolerates a null model and is then left empty or hidden.
     */
    fun showLiveDetailsSheet(liveClassInfoDataModel: LiveClassInfoDataModel?) {
        val activity = this.activity ?: return
        bottomSheet = BottomSheetDialog(activity)
        val inflater = getLayoutInflater()
        val view: View = inflater.inflate(R.layout.layout_bottomsheet_live_details, null)
        val courseName = view.findViewById<TextView>(R.id.tv_live_class_name)
        val tvTrialTag = view.findViewById<TextView>(R.id.tv_trial_label)
        val liveClassDate = view.findViewById<TextView>(R.id.tv_live_date)
        val liveClassTime = view.findViewById<TextView>(R.id.tv_live_time)
        val studentsEnrolledCount = view.findViewById<TextView>(R.id.tv_student_info_text)
        // The trial tag shows only when the emblem exists and its text is non-empty.
        val showTrialTag = liveClassInfoDataModel?.emblem != null && isNotEmpty(
            liveClassInfoDataModel.emblem.text
        )
        tvTrialTag.visibility = visibilityOf(showTrialTag)
        if (tvTrialTag.visibility == View.VISIBLE) {
            tvTrialTag.text = liveClassInfoDataModel?.emblem?.text
            // The emblem color falls back to "#FFFFFF" when it cannot be applied.
            ViewUtils.setTextColorSafe(tvTrialTag, liveClassInfoDataModel?.emblem?.color, "#FFFFFF")
            // The background tint is applied only when bgColor is non-empty. Color.parseColor
            // requires a parseable color string.
            if (isNotEmpty(liveClassInfoDataModel?.emblem?.bgColor)) {
                ViewUtils.setDrawableColorFilter(
                    tvTrialTag.background,
                    Color.parseColor(liveClassInfoDataModel?.emblem?.bgColor)
                )
            }
        }
        courseName.text = liveClassInfoDataModel?.classTitle
        studentsEnrolledCount.text = liveClassInfoDataModel?.studentsEnrolledMessage

        studentsEnrolledCount.visibility =
            visibilityOf(isNotEmpty(liveClassInfoDataModel?.studentsEnrolledMessage))

        // date is read as epoch milliseconds and formatted twice, once as a date and once as a
        // time.
        liveClassInfoDataModel?.date?.let {
            liveClassDate.text = DateUtils3.formatMillis(it.toLong(), DateUtils3.dateFormat)
            liveClassTime.text = DateUtils3.formatMillis(it.toLong(), DateUtils3.timeFormat)
        }

        val liveClassRV = view.findViewById<RecyclerView>(R.id.rv_live_info)
        // Info tiles sit in a two-column grid. No adapter is set when liveInfo is null, so the
        // grid stays empty.
        liveClassRV.layoutManager = GridLayoutManager(requireContext(), 2)
        liveClassInfoDataModel?.liveInfo?.let {
            liveClassRV.adapter = LiveInfoAdapter(it)
        }


        val btnClose = view.findViewById<ImageView>(R.id.iv_close_live_sheet)
        btnClose.setOnClickListener {
            bottomSheet?.dismiss()
        }

        bottomSheet?.setContentView(view)
        bottomSheet?.show()
    }

    /**
     * Reuses the swipe-refresh spinner as the loading indicator and changes it only when its state
     * differs.
     */
    override fun showLoading() {
        binding.swipeRefreshLayout?.apply {
            if (!isRefreshing) {
                isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    /**
     * Parents, students and guests return at once. Otherwise a later return triggers a reload.
     * With students in the batch, the live card's CTA decides: an eligible card with a deeplink
     * goes to handleCtaModel, and an ineligible card opens the live-card sheet. With no students,
     * users with the student-management permission argument see the add-students dialog and others
     * get a faculty-access toast.
     */
    fun handleAddStudents(message: CreditsExhaustedMessage?) {
        if (presenter.isParent() || presenter.isStudent()
            || presenter.isGuestUser()
        ) {
            return
        }
        resumeRefresh = true
        // Built up front but shown only on the no-students path with permission. Its confirm
        // forwards to the host's AddStudentsListener.
        val dialog = MessageImageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added), getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students), object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(uniqueId: Int) {
                    listener?.onAddStudentsClick()
                }

                override fun onCancel(uniqueId: Int) {
                }
            }
            , true, getString(R.string.cancel_caps), true
        )

        // The cast throws unless the injected presenter is a LiveClassListPresenter.
        val presenter1 = this.presenter as LiveClassListPresenter<LiveClassListView>
        if (presenter.isStudent()
            || hasStudents
        ) {
            val liveClassCard =
                presenter1.getLiveCard()
            val cta = liveClassCard?.cta
            // With no card or no CTA, nothing happens, even though resumeRefresh is already set.
            if (cta != null) {
                if (presenter1.getLiveCard()?.isLiveClassEligible.isYes()) {
                    if (cta.deeplink != null) {
                        handleCtaModel(
                            cta,
                            presenter1.getLiveCard()?.creditsExhaustedMessage
                        )
                    }
                } else {
                    presenter1.getLiveCard()?.let {
                        showLiveCardSheet(
                            it,
                            requireContext(),
                            (layoutInflater)
                        )
                    }
                }
            }
        } else
            if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true
            ) {
                // The isShowing check keeps a second tap from stacking another copy of the dialog.
                if (!dialog.isShowing) dialog.show()
            } else {
                this@LiveStreamFragment.showToast(R.string.faculty_access_error)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 565 with RESULT_OK reloads. Other results, including the test and
        // player codes used above, do nothing here.
        if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
            presenter.apply {
                loadLiveClasses(true, searchQuery, batchId, batchType)
                binding.swipeRefreshLayout?.isRefreshing = false
            }

        }
    }

    /**
     * A CTA with a credits prompt shows the prompt first, and its confirm then follows the
     * deeplink. Without a prompt, the deeplink opens directly, or nothing happens if there is
     * none.
     */
    fun handleCtaModel(ctaModel: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?){
        if (ctaModel.creditsExhaustedPrompt != null) {
            showCreditsPrompt(ctaModel, creditsExhaustedMessage)
        } else {
            ctaModel.deeplink?.let {
                openDeeplink(it)
            }
        }
    }

    fun openDeeplink(deeplinkModel: DeeplinkModel) {
        // Set before routing so the list reloads when the user comes back.
        resumeRefresh = true
        DeeplinkRouter.routeDeeplink(requireContext(), deeplinkModel)
    }

    fun showCreditsPrompt(ctaModel: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        // Shows nothing unless both the prompt and its title are present. A null message or button
        // text becomes "".
        ctaModel.creditsExhaustedPrompt?.let { creditsPrompt ->
            creditsPrompt.title?.let {
                MessageImageDialog(
                    requireContext(),
                    0,
                    R.drawable.ic_live_session_warning,
                    it,
                    creditsPrompt.message ?: "",
                    creditsPrompt.buttonText ?: "",
                    object : MessageImageDialog.ImageDialogListener {
                        override fun onConfirm(uniqueId: Int) {
                            this@LiveStreamFragment.resumeRefresh = true
                            ctaModel.deeplink?.let {
                                // Follows the CTA deeplink and attaches the credits message as an
                                // extra. buildIntent must return a non-null intent, otherwise !!
                                // throws.
                                this@LiveStreamFragment.startActivity(
                                    DeeplinkRouter.buildIntent(
                                        requireContext(),
                                        it
                                    )
                                    !!.putExtra(
                                        "PARAM_CREDIT_EXHAUST_MESSAGE",
                                        creditsExhaustedMessage
                                    )
                                )
                            }
                        }

                        override fun onCancel(uniqueId: Int) {
                        }

                    },
                    false,
                    "",
                    true
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag so the reload happens once per return from the screen that set it.
        if (resumeRefresh){
            presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
            resumeRefresh = false
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the search and socket subscriptions and the bus subscription, so none of them
        // reach the fragment after it is destroyed.
        compositeDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        refreshDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * After a delete, the list reloads from the first page with the current search, and the pull
     * spinner is cleared.
     */
    override fun onLiveClassDeleted() {
        presenter.apply {
            loadLiveClasses(true, searchQuery, batchId, batchType)
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    fun subscribeToBus() {
        val context = requireActivity().applicationContext
        // The subscription has no explicit thread and is kept in refreshDisposable for onDestroy.
        // A SettingsChangedEvent reloads unconditionally, while a RefreshEvent goes through the
        // readiness check in refreshIfReady.
        refreshDisposable = (context as ValmeraApplication).eventBus.getSubject()
            .subscribe { o ->
                if (o is SettingsChangedEvent) presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
                if (o is RefreshEvent) refreshIfReady()
            }
    }

    fun refreshIfReady() {
        // Reloads only after injection and after setupViews has replaced both -1 ids. A
        // RefreshEvent that arrives earlier is ignored.
        if (::presenter.isInitialized && batchId != -1 && batchType != -1) {
            presenter.loadLiveClasses(true, searchQuery, batchId, batchType)
        }
    }
}
