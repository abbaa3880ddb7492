/*
 * Shows a course folder's content list, or a single item in detail mode, with a header card for
 * one video, search, paging, downloads and purchase prompts. The arguments from the factory
 * methods are read in setupViews, which builds the adapter, listeners and socket subscription and
 * then calls loadData. Every fetch goes through fetchContent to the presenter, and results return
 * through the ContentView2 callbacks, chiefly showContentList and showMessage. Taps from
 * ContentAdapter arrive as ContentListener callbacks, which check the lock state and the
 * free-course flag before opening a player, test, PDF or purchase sheet. Results from the
 * activities started here come back through onActivityResult, which mostly refetches the list.
 */
package app.presenter.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.edvin.yaakj.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import analytics2.WebEngageEvents
import app.analytics.EventType
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.ErrorLogger
import app.constants.TestAccessUtil
import app.constants.ViewUtils
import app.dialogs.ConfirmDialogFragment
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isNo
import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.payment.di.toTriStateValue
import app.ui.binding.FragmentContentBinding
import java.util.Timer
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CourseContentFragment : PermissionFragment(), ContentView2, ContentAdapter.ContentListener, AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Builds a list-mode fragment; isFreeContent defaults to -1, which setupViews also uses as
         * the fallback when the key is absent.
         */
        fun newInstance(
            folderId: Int,
            courseId: Int,
            isFreeContent: Int = -1
        ) = CourseContentFragment().apply {
            arguments = Bundle().apply {
                putInt("PARAM_FOLDER_ID", folderId)
                putInt("PARAM_COURSE_ID", courseId)
                putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            }
        }

        /**
         * Builds a detail-mode fragment that shows only the given model in the header card, with
         * search hidden; folder id is stored as -1.
         */
        fun newDetailInstance(
            courseId: Int,
            model: ContentBaseModel
        ) = CourseContentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("PARAM_IS_DETAIL_VIEW", true)
                putInt("PARAM_FOLDER_ID", -1)
                putInt("PARAM_COURSE_ID", courseId)
                putBoolean("PARAM_IS_DETAIL_VIEW", true)
                // The model must be Serializable, because setupViews reads it back with
                // getSerializable and casts it to ContentBaseModel.
                putSerializable("PARAM_CONTENT_MODEL", model)
            }
        }
    }

    internal lateinit var binding: FragmentContentBinding

    /**
     * Injected in setupView. fetchContent checks isInitialized before use, because that call can
     * come before injection.
     */
    @Inject
    lateinit var presenter: ContentPresenter<ContentView2>

    private var folderId: Int? = null
    internal var isFreeContent: Int? = null
    private var isDetailView: Boolean = false
    internal var adapter: ContentAdapter? = null
    private var listener: ContentView? = null
    private var contentModel: ContentBaseModel? = null
    /**
     * Each non-empty query change cancels this Timer and schedules a new one. A cancelled Timer
     * cannot take new tasks, so a fresh instance is needed each time.
     */
    internal var searchTimer: Timer? = null
    internal var offlineManager: OfflineManager? = null
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Current vertical scroll of the list. Together with appBarOffset it decides whether
     * pull-to-refresh is allowed.
     */
    internal var scrollOffset: Int = 0
    private var appBarOffset: Int = 0
    /**
     * Held so that the permission callback for request 72 can reopen the same document once
     * storage access is granted.
     */
    private var pendingPdfContent: ContentBaseModel? = null
    /**
     * Test and retry flag saved by onTestRetried, so that request 73 can replay openContent with
     * the same arguments.
     */
    private var pendingTestContent: ContentBaseModel? = null
    private var pendingTestFlag: Boolean? = null
    private var courseId: Int = -1
    private var searchQuery: String = ""
    val handler = Handler()
    /**
     * Mode of the most recent fetchContent call. showContentList reads it so that only a refreshed
     * first page binds the header card, not appended pages.
     */
    private var shouldRefresh: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentBinding.inflate(inflater, container, false)
        setupView(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is detached and the listener dropped before super, so late presenter
        // callbacks no longer reach the host. Pending handler posts are removed here too.
        presenter.detachView()
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Disposing here ends the socket event subscription made in setupViews.
        disposables?.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContentView, because most navigation, price and
        // playback-state queries go through listener. Any other host fails at attach time.
        if (context is ContentView) {
            listener = context
        } else throw RuntimeException("$context must implement ContentAdapter.ContentListener")
    }

    private fun setupView(view: View) {
        // Injection must run before attachView, because presenter is a lateinit field filled by
        // injection.
        activityComponent.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)

        // Casts the application to its concrete class, so this only works inside that application.
        // The adapter receives this manager in setupViews.
        offlineManager = (activity?.application as ValmeraApplication).getOfflineManager()
    }

    override fun setupViews(view: View) {
        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        isFreeContent = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        // Only newDetailInstance sets the detail flag, so list instances read false.
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW") ?: false
        searchSubject = PublishSubject.create()

        disposables = io.reactivex.disposables.CompositeDisposable()

        arguments?.apply {
            if (containsKey("PARAM_CONTENT_MODEL")) {
                // Present only for detail instances. showContentList dereferences contentModel
                // with !! in detail mode, so that path needs this argument.
                contentModel = getSerializable("PARAM_CONTENT_MODEL") as
                        ContentBaseModel
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        // The adapter starts empty and is filled page by page through appendContent. The
        // test-attempt permission is read from the presenter once, at creation.
        adapter = ContentAdapter(
            ArrayList(),
            this,
            false,
            presenter.canAttemptTest(),
            courseId
        )
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@CourseContentFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CourseContentFragment.adapter
        }
        adapter?.setDownloadManager(offlineManager)
        binding.rvContent.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // When the last visible row is the final adapter item, the next page is requested
                // with shouldRefresh false, so rows are appended rather than cleared. This happens
                // only when the presenter reports that offline content is unavailable and that it
                // is loading. Any exception during the check is printed and the scroll goes on.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    try {
                        scrollOffset = binding.rvContent.computeVerticalScrollOffset()
                        refreshSwipeState()
                        if ((recyclerView.layoutManager as LinearLayoutManager)
                                .findLastVisibleItemPosition() + 1 == recyclerView.adapter!!.itemCount
                        ) {
                            if (presenter.isOfflineAvailable().not()) {
                                if (presenter.isLoading()) {
                                    fetchContent(false, isFreeContent ?: -1)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        // Forces a full reload, then clears the spinner at once. showProgressDialog may turn it on
        // again if the presenter reports loading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchContent(true, isFreeContent ?: -1)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Refreshes the list when download events arrive
        disposables?.add(
            (app as ValmeraApplication).socketEventRxBus
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is DownloadSocketEvent -> {
                            it.id?.let {
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        is DownloadUpdateSocketEvent -> {
                            // A deleted download reloads the whole list, so that row states are
                            // rebuilt from the server. Any other update only redraws the existing
                            // rows.
                            if (it.isDeleted) {
                                try {
                                    // A deleted download reloads the content list
                                    loadData()
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                            } else adapter?.notifyDataSetChanged()
                        }
                    }

                }, {
                    it.printStackTrace()
                })
        )


        // The first load happens here, after the adapter, scroll listener and subscription are in
        // place, so the first page has somewhere to go.
        loadData()

        binding.layoutSearch.root.setOnClickListener {
            // Tapping the collapsed search bar hides the overlay and expands the SearchView.
            if (binding.layoutSearch.searchView.isIconified) {
                binding.layoutSearch.searchOverlay.visibility = View.GONE
                binding.layoutSearch.searchView.isIconified = false
            }
        }
        searchTimer = Timer()
        setupSearch()
    }

    private fun setupSearch() {
        // Detail mode hides the search bar and installs no query listeners at all.
        if (isDetailView) {
            binding.layoutSearch.root.visibility = View.GONE
            return
        }

        with(binding.layoutSearch) {
            searchView.findViewById<View>(com.google.android.material.R.id.search_plate).apply {
                // Paints the SearchView's inner plate white so that it blends with the bar.
                setBackgroundColor(resources.getColor(com.otpless.R.color.white))
            }
            searchView.setOnSearchClickListener {
                searchOverlay.visibility = View.GONE
            }
            // Closing the search view shows the overlay again. Returning false lets the SearchView
            // run its default close behaviour.
            searchView.setOnCloseListener {
                searchOverlay.visibility = View.VISIBLE
                false
            }
            searchView.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextChange(s: String): Boolean {
                    // An empty query clears the presenter's search and reloads from scratch. This
                    // only happens when the view has a non-zero width, so callbacks fired before
                    // the view has been laid out do not start a fetch.
                    if (TextUtils.isEmpty(s)) {
                        searchTimer?.cancel()
                        if (binding.layoutSearch.searchView.width > 0) {
                            presenter.setSearchQuery(null)
                            fetchContent(true, isFreeContent ?: -1)
                        }
                    } else {
                        // Debounces typing: each keystroke cancels the pending task, and only text
                        // left unchanged for 500 ms reaches SearchTextTask.
                        searchTimer?.cancel()
                        searchTimer = Timer()
                        searchTimer!!.schedule(SearchTextTask(this@CourseContentFragment, s), 500)
                    }
                    return true
                }

                override fun onQueryTextSubmit(query: String) = false
            })
        }
    }

    internal fun refreshSwipeState() {
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0) and the
        // list is scrolled to the top. For example, an app bar offset of -40 with scroll 0
        // disables it.
        binding.swipeRefreshLayout.isEnabled =
            appBarOffset == 0 && scrollOffset == 0
    }

    override fun showProgressDialog() {
        if (binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Requests one page for the current folder, using courseId -1 as "no course" (null). With
     * shouldRefresh true, the adapter is emptied and the presenter's retry state is reset first,
     * so the request starts from the first page. folderId must already be set by setupViews.
     */
    internal fun fetchContent(shouldRefresh: Boolean, isFreeContent: Int) {
        if (::presenter.isInitialized) {
            this.shouldRefresh = shouldRefresh
            if (shouldRefresh) {
                adapter?.let {
                    it.clearContent()
                    presenter.onRetry()
                }
            }
            presenter.setSegmentRange(
                folderId!!,
                if (courseId == -1) null else courseId,
                isFreeContent
            )
        }
    }

    /**
     * Handles a test-access result: loading shows the spinner, success opens the test held in the
     * pair's second value, and error stops the spinner.
     */
    internal fun updateResource(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        when (resource.status) {
            Status.LOADING -> showProgressDialog()
            Status.SUCCESS -> {
                resource.data?.second?.let {
                    openTestPage(it)
                }
            }
            Status.ERROR -> hideProgressDialog()
            else -> {}
        }
    }

    /**
     * In list mode the page is appended to the adapter, and the empty or filled states are
     * switched on the adapter's total count, not the page size. Detail mode ignores the list and
     * binds only the stored model into the pinned header.
     */
    override fun showContentList(model: GetBatchContentModel.BatchContentModel?) {
        if (isDetailView.not()) {
            model!!.contentList?.apply {
                adapter!!.appendContent(this)
            }
            // With no rows at all, the no-content view is shown and the method returns before
            // showBuyButton. The search bar is hidden only when no query is active, so an empty
            // search result can still be edited.
            if (adapter!!.itemCount < 1) {
                binding.llNoContent.visibility = View.VISIBLE
                binding.llPlayBuy.visibility = View.GONE
                binding.llNoInternetConnection.llNoConnection.visibility = View.GONE
                if (presenter.getSearchQuery() == null) {
                    binding.layoutSearch.root.visibility = View.GONE
                }
                return
            }
            binding.llNoContent.visibility = View.GONE
            binding.llNoInternetConnection.llNoConnection.visibility = View.GONE
            if (presenter.getSearchQuery() == null) {
                // Only a refreshed load with no search query picks the header video. The first
                // VIDEO item in this page is bound; if none exists, the header stays hidden.
                if (shouldRefresh) {
                    binding.llPlayBuy.visibility = View.GONE
                    // Shows the first video of the list
                    for (content in model.contentList!!) {
                        if (content.type == AppConstants.ContentType.VIDEO.value) {
                            bindContent(content)
                            break
                        }
                    }
                }
            }
        } else {
            binding.llNoContent.visibility = View.GONE
            binding.llPlayBuy.visibility = View.VISIBLE
            binding.llNoInternetConnection.llNoConnection.visibility = View.GONE
            // Clearing the scroll flags keeps the header card pinned in detail mode instead of
            // collapsing with the app bar.
            val params = binding.llPlayBuy.layoutParams as? AppBarLayout.LayoutParams
            params?.scrollFlags = 0
            if (isDetailView) bindContent(contentModel!!)
        }
        showBuyButton()
    }

    /**
     * Fills the header card for one item: thumbnail, title, optional emblem and tag chips,
     * description, play or buy action, limits, and watch progress. Every optional view is
     * explicitly shown or hidden, because the same views are reused when a later page or refresh
     * binds another item.
     */
    private fun bindContent(model: ContentBaseModel) {
        binding.llPlayBuy.visibility = View.VISIBLE
        ViewUtils.loadImageWithFallback(
            binding.ivThumbnail,
            model.thumbnailUrl,
            R.drawable.course_placeholder
        )
        binding.tvTitle.text = model.name
        // A chip appears only when its text is non-empty. Its text and background colors are
        // applied only when each color string is non-empty and go through Color.parseColor.
        if (model.emblem != null && !TextUtils.isEmpty(model.emblem?.text)) {
            binding.tvTag1.visibility = View.VISIBLE
            binding.tvTag1.text = model.emblem?.text
            if (!TextUtils.isEmpty(model.emblem?.color)) {
                binding.tvTag1.setTextColor(Color.parseColor(model.emblem?.color))
            }
            if (!TextUtils.isEmpty(model.emblem?.bgColor)) {
                binding.tvTag1.setBackgroundColor(Color.parseColor(model.emblem?.bgColor))
            }
        } else binding.tvTag1.visibility = View.GONE

        if (model.tag != null && !TextUtils.isEmpty(model.tag?.text)) {
            binding.tvTag2.visibility = View.VISIBLE
            binding.tvTag2.text = model.tag?.text
            if (!TextUtils.isEmpty(model.tag?.color)) {
                binding.tvTag2.setTextColor(Color.parseColor(model.tag?.color))
            }
            if (!TextUtils.isEmpty(model.tag?.bgColor)) {
                binding.tvTag2.setBackgroundColor(Color.parseColor(model.tag?.bgColor))
            }
        } else binding.tvTag2.visibility = View.GONE

        val desc = model.description
        if (TextUtils.isEmpty(desc)) binding.tvDescription.visibility = View.GONE
        else if ((desc?.trim()?.length ?: 0) > 200)
            showReadMore(desc!!) else
            binding.tvDescription.text = desc

        // The card plays the video when the listener reports a free course or the item is
        // unlocked. Otherwise it becomes a buy button that only sends the course_content
        // play-state event.
        if (isFreeCourse() == true || model.locked.isNo()) {
            binding.llDescription.visibility = View.VISIBLE
            binding.tvPlayBuy.text = getString(R.string.play_video)
            binding.llPlayBuy.setOnClickListener {
                // A non-empty threshold text means the viewing limit is reached, so the
                // restriction sheet is shown instead of the player, and no view is tracked.
                if (TextUtils.isEmpty(model.thresholdText)) {
                    openVideoPlayer(model)
                    presenter.trackContentView(
                        EventType.CONTENT_VIEW.eventId,
                        courseId,
                        isFreeCourse().toTriStateValue(),
                        folderId,
                        model.id,
                        model.type,
                        null, null
                    )
                } else showPurchaseDialog()
            }
        } else {
            binding.llDescription.visibility = View.GONE
            binding.tvPlayBuy.text = getString(R.string.buy_course)
            binding.llPlayBuy.setOnClickListener {
                trackCourseContent()
            }
        }

        // All limit and progress views are reset to hidden first, so that values from a previously
        // bound item do not remain.
        binding.llViewsRemaining.visibility = View.GONE
        binding.llDurationRemaining.visibility = View.GONE
        binding.tvThreshold.visibility = View.GONE
        binding.pbViewProgress.visibility = View.GONE

        // A threshold message takes priority over the views-remaining and duration-remaining
        // badges. Only one of the two displays can appear.
        if (TextUtils.isEmpty(model.thresholdText).not()) {
            binding.tvThreshold.visibility = View.VISIBLE
            binding.tvThreshold.text = model.thresholdText
            if (TextUtils.isEmpty(model.thresholdColor).not()) {
                try {
                    binding.tvThreshold.setTextColor(Color.parseColor(model.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Each badge needs a limit that is neither null nor -1, plus a non-empty label. A
            // color that fails to parse falls back to a fixed grey and the error is printed.
            if (model.videoMaxCount != null && model.videoMaxCount != -1 && TextUtils.isEmpty(model.videoCountKey).not()
            ) {
                binding.llViewsRemaining.visibility = View.VISIBLE
                binding.tvViewsRemaining.text = model.videoCountKey
                try {
                    binding.tvViewsRemaining.setTextColor(Color.parseColor(model.videoCountColor))
                } catch (e: Exception) {
                    binding.tvViewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
            if (model.videoMaxDuration != null && model.videoMaxDuration != -1L &&
                TextUtils.isEmpty(model.videoDurationKey).not()
            ) {
                binding.llDurationRemaining.visibility = View.VISIBLE
                binding.tvDurationRemaining.text = model.videoDurationKey
                try {
                    binding.tvDurationRemaining.setTextColor(Color.parseColor(model.videoDurationColor))
                } catch (e: Exception) {
                    binding.tvDurationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }
        // The progress bar appears only for a partial watch. For example, lastSeek 30000 with a
        // duration of 120000 ms gives 30000/120000*100 = 25. Seek values of 0, or values at or
        // past the full duration, leave it hidden.
        model.lastSeek?.toLong()?.let { lastSeek ->
            val duration = ErrorLogger.parseDurationMillis(model.duration)
            if (lastSeek in 1..duration - 1) {
                val progress = (lastSeek.toFloat() / duration.toFloat() * 100).toInt()
                binding.pbViewProgress.visibility = View.VISIBLE
                binding.pbViewProgress.progress = progress
            }
        }
    }

    override fun hideProgress() {
        listener?.hideLoader()
    }

    /**
     * Used as the error state: it empties the list, hides the header and no-content views, and
     * shows the no-connection panel with the given text.
     */
    override fun showMessage(message: String?) {
        adapter?.clearContent()
        binding.llPlayBuy.visibility = View.GONE
        binding.llNoContent.visibility = View.GONE
        binding.llNoInternetConnection.llNoConnection.visibility = View.VISIBLE
        binding.llNoInternetConnection.tvNoConnectionMsg.text = message
    }

    fun hideProgressDialog() {
        if (binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Always a full refresh. setDataLoaded marks the base fragment as loaded once the request has
     * been issued.
     */
    override fun loadData() {
        fetchContent(true, isFreeContent ?: -1)
        setDataLoaded(true)
    }

    /**
     * Opens a test item, after first reporting the open to the presenter. With shouldReload set,
     * the lock and attempt checks are skipped. Otherwise, items that are locked and not part of a
     * free course get the purchase sheet.
     */
    fun openContent(model: ContentBaseModel, shouldReload: Boolean) {

        presenter.updateDownloadProgress(
            courseId,
            model.id,
            model.type,
            folderId ?: -1
        )
        if (shouldReload) openTestPage(model) else {
            if (isFreeCourse() == true || !model.locked.isYes()) {
                // Reached only for a free course whose item is still locked. The user gets a toast
                // with the scheduled-unlock message instead of the test.
                if (model.locked.isYes()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.content_locked_temporarily_msg) + " " + model.scheduledMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // TESTBOOK tests go through TestAccessUtil when checkout is enabled; its
                    // callback reference on this fragment continues the flow. Otherwise they open
                    // directly.
                    if (model.typeOfTest == AppConstants.TestType.TESTBOOK.value) {
                        if (presenter.isCheckoutEnabled())
                            TestAccessUtil.checkTestAccess(
                                presenter.getDataManager(),
                                courseId,
                                model,
                                CallbackFunctionReference(this)
                            )
                        else openTestPage(model)
                    } else if (model.totalAttempts == -1) {
                        if (model.scoredMarks == null) {
                            openTestPage(model)
                        } else openTestStats(model)
                    } else if (model.numberOfAttemptsRemaining < model.totalAttempts) {
                        if (presenter.canAttemptTest()) openTestPage(model)
                        else openTestStats(model)
                    } else openTestPage(model)
                }
            } else showPurchaseSheet()
        }
    }

    /**
     * Opens the results screen for a test with request code 513. An OK result there triggers
     * refreshAfterPurchase in onActivityResult.
     */
    private fun openTestStats(
        it: ContentBaseModel
    ) = startActivityForResult(
        Intent(context, StoreTestStatsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_BATCH_TEST_ID", it.testId)
            .putExtra("PARAM_CONTENT_ID", it.id)
            .putExtra("PARAM_TEST_NAME", it.name)
            .putExtra(
                "PARAM_NO_OF_ATTEMPTS",
                it.numberOfAttemptsRemaining
            )
            .putExtra("IS_SUBJECTIVE_TEST", it.typeOfTest.isYes())
            .putExtra("PARAM_EMBLEM", it.emblem as? Parcelable)
            .putExtra("PARAM_IS_TEST_NATIVE", it.isTestNative)
            .putExtra("PARAM_CMS_ACT", it.cmsAccessToken)
            .putExtra("PARAM_CMS_URL", it.testUrl),
        513
    )

    /**
     * When the host reports it can download, it is asked to refresh its list instead of showing
     * the sheet. Otherwise a buy sheet is shown with the price from the listener, taken as minor
     * units: 49900 becomes "499.0" before currency formatting to 2 decimals.
     */
    fun showPurchaseSheet() {
        if (listener != null && listener?.canDownload() == true) {
            listener?.refreshList()
        } else {
            val dialog = BottomSheetDialog(requireContext())
            val sheetView = layoutInflater.inflate(
                R.layout.layout_bottom_sheet_video_course_buy, null
            )
            val tvPurchase = sheetView.findViewById<Button>(R.id.btn_purchase)
            val tvBack = sheetView.findViewById<View>(R.id.btn_go_back)
            val price = listener?.getLastPosition() ?: 0L
            val string = getString(R.string.buy_now_price)
            val formattedString =
                String.format(
                    string,
                    AppUtils.getInstance().formatCurrency((price / 100.0).toString(), 2)
                )
            tvPurchase.text = formattedString
            tvPurchase.setOnClickListener {
                dialog.dismiss()
                trackCourseContent()
            }
            tvBack.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(sheetView)
            dialog.show()
        }
    }

    /**
     * Reuses the buy-sheet layout as a one-button notice about the video restriction. The back
     * button is hidden and the action only dismisses.
     */
    private fun showPurchaseDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = layoutInflater.inflate(
            R.layout.layout_bottom_sheet_video_course_buy, null
        )
        val tvPurchase = sheetView.findViewById<Button>(R.id.btn_purchase)
        val tvBack = sheetView.findViewById<View>(R.id.btn_go_back)
        val title = sheetView.findViewById<TextView>(R.id.title_tv)
        val description =
            sheetView.findViewById<TextView>(R.id.description_tv)
        title.text = resources.getString(R.string.video_restriction_title)
        description.text = resources.getString(R.string.video_restriction_text)
        tvBack.visibility = View.GONE
        tvPurchase.text = resources.getString(R.string.done)
        tvPurchase.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(sheetView)
        dialog.show()
    }

    /**
     * Handles a download toggle. Before deciding, it sets the application's secured-download flag
     * (-1 when absent) and download type 2. A reload request asks for cancel confirmation, and
     * DownloadConfirmListener carries out the choice. Otherwise the branches below compare the
     * file's offline state with the presenter's recorded position for this id.
     */
    override fun onContentStatusChanged(model: ContentBaseModel, shouldReload: Boolean) {
        val renderer = (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (app as ValmeraApplication).setSecuredDownloads(model.securedDownloads ?: -1)
        (app as ValmeraApplication).setDownloadType(2)

        val id = model.id
        if (shouldReload) {
            val confirmDialog = ConfirmDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes),
                getString(R.string.are_you_sure_wanna_cancel_offline_download),
                null
            )
            confirmDialog.listener = DownloadConfirmListener(confirmDialog, this, id, model, renderer, shouldReload)
            confirmDialog.show(childFragmentManager, "DD")
        } else if (offlineManager?.isDownloaded(Uri.parse(model.url)) == false && presenter.getPositionOf(
                id.toString()
            ) == -1
        ) {
            presenter.setSelectedId(id.toString())
            presenter.downloadContentOffline(
                model,
                courseId
            )
            offlineManager?.startDownload(
                childFragmentManager, model.name, Uri.parse(model.url), ".m3u8",
                renderer, false, model.host, id.toString(), model.courseId, model.type
            )
        } else if (offlineManager?.isDownloaded(Uri.parse(model.url)) == true && presenter.getPositionOf(
                id.toString()
            ) == -1
        ) {
            model.status = 3
            presenter.downloadContentOffline(
                model,
                courseId
            )
        } else if (offlineManager?.isDownloaded(Uri.parse(model.url)) == false && presenter.getPositionOf(
                id.toString()
            ) == 3
        ) {
            presenter.setSelectedId(id.toString())
            presenter.downloadContentOffline(
                model,
                courseId
            )
            offlineManager?.startDownload(
                childFragmentManager, model.name, Uri.parse(model.url), ".m3u8",
                renderer, false, model.host, id.toString(), model.courseId, model.type
            )
        } else if (presenter.getPositionOf(id.toString()) == 0) {
            presenter.downloadContentOffline(
                model,
                courseId
            )
            offlineManager?.startDownload(
                childFragmentManager, model.name, Uri.parse(model.url), ".m3u8",
                renderer, false, model.host, id.toString(), model.courseId, model.type
            )
        }
    }

    /**
     * Forwards the active search query along with the item, so the presenter can record the open
     * with its search context.
     */
    override fun onContentClicked(model: ContentBaseModel, courseId: Int, searchQuery: String) {
        presenter.downloadContentOffline(model, courseId, searchQuery)
        presenter.updateProgress(
            courseId,
            model.id,
            model.type
        )
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative while it collapses.
     * Storing it lets refreshSwipeState combine it with the list scroll.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarOffset = verticalOffset
        refreshSwipeState()
    }

    /**
     * Builds a minutes-and-seconds label from the parts of the minute:second string given by
     * DateUtils2. Parts equal to "0" are left out: "2:30" gives both labels, and "0:45" gives only
     * the seconds. A null duration gives an empty string.
     */
    fun formatDuration(duration: Long?): String {
        duration?.let {
            val mins = DateUtils2.getMillisToMinuteSeconds(it, 1)
            val durationArr = mins.split(":")
            var str = ""
            if(durationArr[0].equals("0", true).not()) {
                val formatter = String.format(getString(R.string.minutes), durationArr[0])
                str += formatter
            }
            if(durationArr.size > 1) {
                if(durationArr[1].equals("0", true).not()) {
                    val formatter = String.format(getString(R.string.seconds), durationArr[1])
                    str += formatter
                }
            }
            return str
        } ?: return ""
    }

    /**
     * Tracks a content view. For a folder, its own id is sent as both folder and content id; for
     * other items, the current folder id is used.
     */
    override fun onContentUpdated(model: ContentBaseModel) {
        if (model.type == AppConstants.ContentType.FOLDER.value)
            presenter.trackContentView(
                EventType.CONTENT_VIEW.eventId,
                courseId,
                isFreeCourse().toTriStateValue(),
                model.id,
                model.id,
                model.type,
                null, null
            ) else
            presenter.trackContentView(
                EventType.CONTENT_VIEW.eventId,
                courseId,
                isFreeCourse().toTriStateValue(),
                folderId,
                model.id,
                model.type,
                null, null
            )
    }

    override fun onFolderOpened(model: ContentBaseModel) {
        presenter.updateDownloadProgress(
            courseId,
            model.id,
            model.type,
            folderId ?: -1
        )
        // Sends the host the folder to open, with the listener's current position value. The
        // folder's own course id is used unless it is -1, in which case this fragment's course id
        // is used; a null name becomes "".
        listener?.run {
            val currentDuration = getLastPosition() ?: 0L
            if (model.contentCourseId != -1) {
                onSegmentDownloaded(
                    model.id, currentDuration, model.contentCourseId,
                    model.name ?: ""
                )
            } else {
                onSegmentDownloaded(
                    model.id, currentDuration, courseId,
                    model.name ?: ""
                )
            }
        }
    }

    override fun onLockedClick(model: ContentBaseModel) {
        //no-op
    }

    /**
     * Plays a video chosen from the list. An unlocked item in a course the listener reports as not
     * free (false, not null) first sends a viewed-free-video status event. Playback then follows
     * the same lock and threshold rules as the header card.
     */
    override fun onContentSelected(model: ContentBaseModel) {
        presenter.updateDownloadProgress(
            courseId, model.id, model.type, folderId ?: -1
        )
        if (isFreeCourse() == false && model.locked.isNo()) {
            listener?.onFileStatusChanged("viewed_course_free_video", false)
        }
        if (isFreeCourse() == true || !model.locked.isYes()) {
            if (TextUtils.isEmpty(model.thresholdText)) {
                openVideoPlayer(model)
            } else showPurchaseDialog()
        } else showPurchaseSheet()
    }

    /**
     * Locked items report the open and show the purchase sheet. Items within their limit report
     * the open and hand the item to the host with a non-null name, and items past the limit get
     * the restriction sheet.
     */
    override fun onVideoOpened(contentModel: ContentBaseModel) {
        if (isFreeCourse() == false && contentModel.locked.isNo()) {
            listener?.onFileStatusChanged("viewed_course_free_video", false)
        }
        if (contentModel.locked == AppConstants.TriState.YES.value) {
            presenter.updateDownloadProgress(
                courseId, contentModel.id, contentModel.type, folderId ?: -1
            )
            showPurchaseSheet()
        } else if (TextUtils.isEmpty(contentModel.thresholdText)) {
            presenter.updateDownloadProgress(
                courseId, contentModel.id, contentModel.type, folderId ?: -1
            )
            val currentDuration = listener?.getLastPosition() ?: 0L
            listener?.onContentItemUpdated(
                courseId, contentModel, currentDuration,
                contentModel.name!!
            )
        } else showPurchaseDialog()
    }

    private fun trackCourseContent() {
        listener?.onPlayStateChanged("course_content", false)
    }

    /**
     * Starts playback. Items with sampling 0 first ask the listener for its empty state. The video
     * type picks the player: the first type goes to PlayVideoActivity with an id extracted from
     * the URL, and every other type goes to the in-app player with request code 71.
     */
    private fun openVideoPlayer(contentItem: ContentBaseModel) {
        if (contentItem.isSamplingEnabled == 0) listener?.showEmptyState()
        contentItem.sourceType = ViewUtils.getBatchOrCourseType(AppConstants.ScopeLevel.COURSE.value)
        if (contentItem.videoMaxCount != null) contentItem.videoMaxCount?.toInt()
        if (contentItem.videoMaxDuration != null) contentItem.videoMaxDuration?.toLong()
        if(contentItem.videoType.equals(AppUtils.VideoPlayerType.YOUTUBE.type)) {
            startActivity(
                Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra("PARAM_VIDEO_ID", DateUtils2.extractVideoId(contentItem.url))
            )
        } else if(contentItem.videoType.equals(AppUtils.VideoPlayerType.EXO_HOSTED.type)) {
            val currentDuration = contentItem.lastSeek
            val totalDuration = contentItem.durationInMiliSecond
            // A position equal to the full duration is reset to 0, so a finished video starts
            // again from the beginning.
            if (currentDuration != null && currentDuration == totalDuration) {
                contentItem.lastSeek = 0L
            }
            // The in-app player receives this fragment's course id, plus the content hash only
            // when the live session id is valid. Sampling flags go with it, so the result can
            // request the sampling sheet.
            contentItem.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.newIntent(
                    requireContext(), contentItem, 1, null,
                    false,
                    if (contentItem.liveSessionId.isNotInvalid) contentItem.contentHashId else null,
                    null
                ).putExtra("PARAM_SAMPLING_ENABLED", contentItem.isSamplingEnabled.isYes())
                    .putExtra("PARAM_SAMPLING_DURATION", contentItem.samplingDuration),
                71
            )
        } else {
            val currentDuration = contentItem.lastSeek
            val totalDuration = contentItem.durationInMiliSecond
            if (currentDuration != null && currentDuration == totalDuration) {
                contentItem.lastSeek = 0L
            }
            contentItem.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.newIntent(
                    requireContext(), contentItem, 1, null,
                    false,
                    if (contentItem.liveSessionId.isNotInvalid) contentItem.contentHashId else null,
                    null
                ).putExtra("PARAM_SAMPLING_ENABLED", contentItem.isSamplingEnabled.isYes())
                    .putExtra("PARAM_SAMPLING_DURATION", contentItem.samplingDuration),
                71
            )
        }
    }

    /**
     * PDFs open only for a free course or an unlocked item. A missing URL reports an error instead
     * of launching the viewer.
     */
    override fun onDocumentOpened(model: ContentBaseModel) {
        presenter.updateDownloadProgress(
            courseId, model.id, model.type, folderId ?: -1
        )
        if (isFreeCourse() == true || !model.locked.isYes()) {
            if (model.url != null) {
                startActivity(
                    Intent(context, PdfViewerActivity::class.java)
                        .putExtra("PARAM_DOC_URL", model.url)
                        .putExtra("PARAM_DOC_NAME", model.name)
                        .putExtra(
                            "PARAM_DOC_DESCRIPTION", model.description
                        )
                )
            } else onError(getString(R.string.couldnt_open_content))
        } else showPurchaseSheet()
    }

    /**
     * Remembers the document before the adapter opens it, so that the permission result for
     * request 72 can retry with the same item.
     */
    override fun onDocumentShare(context: Context, model: ContentBaseModel) {
        pendingPdfContent = model
        adapter?.openContent(context, model, this)
    }

    /**
     * Saves the test and flag first, so that the permission result for request 73 can repeat this
     * call after access is granted.
     */
    override fun onTestRetried(contentItem: ContentBaseModel, isRetry: Boolean) {
        pendingTestContent = contentItem
        pendingTestFlag = isRetry
        openContent(contentItem, isRetry)
    }

    override fun onDeleteClick(model: ContentBaseModel, shouldReload: Boolean) =
        onContentStatusChanged(model, shouldReload)

    /**
     * Requests 69 and 70 (test screens) always refetch. Request 513 refetches only on OK, and
     * request 6008 on OK only hides the host loader.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            69, 70 -> fetchContent(true, isFreeContent ?: -1)

            6008 -> if (resultCode == Activity.RESULT_OK) {
                hideProgress()
            }

            513 -> if (resultCode == Activity.RESULT_OK) {
                refreshAfterPurchase()
            }

            // Returning from the in-app player always refetches, which picks up new watch
            // progress. The sampling sheet follows only when the player returned OK with its
            // sampling flag set.
            71 -> {
                fetchContent(true, isFreeContent ?: -1)
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.getBooleanExtra(
                            "PARAM_SAMPLING_ENABLED",
                            false
                        ) == true
                    ) {
                        showSamplingSheet(
                            formatDuration(
                                data.getLongExtra(
                                    "PARAM_SAMPLING_DURATION",
                                    0
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Full reload of the list, as run when the test stats screen returns OK.
     */
    private fun refreshAfterPurchase() =
        fetchContent(true, isFreeContent ?: -1)

    /**
     * Nullable: with no listener attached this returns null, and the checks here compare it with
     * true or false explicitly, so null counts as neither.
     */
    private fun isFreeCourse() = listener?.isOfflineEnabled()

    /**
     * Continues the action saved before the permission request. A denial shows an error, and a
     * missing pending item ends quietly.
     */
    override fun onPermissionsChecked(requestCode: Int, isGranted: Boolean) {
        when (requestCode) {
            72 -> {
                if (isGranted.not()) {
                    onError(getString(R.string.storage_permission_required_pdf_msg))
                    return
                }
                val content = pendingPdfContent ?: return
                adapter?.openContent(requireContext(), content, this)
            }

            73 -> {
                if (isGranted.not()) {
                    onError(getString(R.string.storage_permission_required_test_msg))
                    return
                }
                val content = pendingTestContent
                val flag = pendingTestFlag
                if (content != null && flag != null) {
                    openContent(content, flag)
                }
            }
        }
    }

    /**
     * Not shown while the listener reports playing. Otherwise it states the sampled duration and
     * offers purchase at the listener's price in minor units.
     */
    private fun showSamplingSheet(duration: String) {
        if (listener?.isPlaying() == true) return
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = layoutInflater.inflate(
            R.layout.layout_bottom_sheet_sampling_purchase, null
        )
        val ivClose = sheetView.findViewById<ImageView>(R.id.iv_close)
        val tvPurchase = sheetView.findViewById<Button>(R.id.btn_purchase)
        val tvDescription = sheetView.findViewById<TextView>(R.id.tv_description)
        tvDescription.text = resources.getString(R.string.sampling_locked, duration)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        val price = listener?.getLastPosition() ?: 0L
        tvPurchase.text = resources.getString(
            R.string.buy_now_price,
            AppUtils.getInstance().formatCurrency((price / 100.0).toString(), 2)
        )
        tvPurchase.setOnClickListener {
            dialog.dismiss()
            trackCourseContent()
        }
        dialog.setContentView(sheetView)
        dialog.show()
    }

    /**
     * Logs an attempt-test analytics event with course and test details, then opens the test.
     * Native tests go to the instruction screen (request 69); the others open in a web view
     * (request 70).
     */
    private fun openTestPage(model: ContentBaseModel) {
        val props = HashMap<String, Any?>()
        props["course_id"] = model.courseId
        model.courseName?.let {
            props["course_name"] = it
        }
        model.name?.let {
            props["test_name"] = it
        }
        props["screen_name"] = "course_content"
        WebEngageEvents.trackEvent(
            "attempt_test_click",
            props,
            requireContext()
        )
        if (model.isTestNative == AppConstants.TriState.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", model.testId)
                    .putExtra("PARAM_CMS_ACT", model.cmsAccessToken),
                69
            )
        } else {
            // A TESTBOOK test whose remaining-attempts value equals the TriState NO value, and
            // that has a solution URL, opens the solutions instead of the test.
            val link = if (model.typeOfTest == AppConstants.TestType.TESTBOOK.value &&
                model.numberOfAttemptsRemaining == AppConstants.TriState.NO.value &&
                model.solutionUrl.isNotEmpty()
            ) model.solutionUrl else model.testUrl

            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", link),
                70
            )
        }
    }

    /**
     * The purchase bar is hidden while playing and when the price is 0 or less. For example, a
     * price of 29900 is shown as a formatted 299.0. A tap sends the course_content event and, when
     * checkout is enabled, also a checkout-initiated status event.
     */
    private fun showBuyButton() {
        if (listener?.isPlaying() == true) {
            binding.llPurchase.visibility = View.GONE
            return
        }
        val price = listener?.getLastPosition() ?: 0L
        if (price > 0L) {
            binding.llPurchase.visibility = View.VISIBLE
            val string = getString(R.string.buy_now_for)
            val formattedString =
                String.format(
                    string,
                    AppUtils.getInstance().formatCurrency((price / 100.0).toString(), 2)
                )
            binding.btnPurchase.text = formattedString
            binding.btnPurchase.setOnClickListener {
                trackCourseContent()
                if (presenter.isCheckoutEnabled()) {
                    listener?.onFileStatusChanged("fb_mobile_initiated_checkout", false)
                }
            }
        } else binding.llPurchase.visibility = View.GONE
    }

    /**
     * Shows the whole description followed by a clickable read-less label that switches back to
     * the 200-character form. Only the label's characters carry the span.
     */
    internal fun showReadLess(desc: String) {
        val readMoreStr = getString(R.string.read_less)
        val readMoreString = desc.plus(readMoreStr)
        val spannableString = SpannableString(readMoreString)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showReadMore(desc)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        spannableString.setSpan(
            clickableSpan1,
            readMoreString.length - readMoreStr.length,
            readMoreString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = spannableString
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the first 200 characters of the trimmed description followed by a clickable read-more
     * label. The caller guarantees more than 200 characters, so substring cannot go out of range.
     * A tap switches to the full form.
     */
    internal fun showReadMore(desc: String) {
        val readMoreStr = getString(R.string.read_more)
        val readMoreString =
            desc.trim().substring(0, 200).plus(readMoreStr)
        val spannableString = SpannableString(readMoreString)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showReadLess(desc)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }
        // The span starts at the label's first character: for a 200-character prefix and a
        // 10-character label, it covers indices 200 to 210.
        spannableString.setSpan(
            clickableSpan1,
            readMoreString.length - readMoreStr.length,
            readMoreString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = spannableString
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }
}
