/*
 * Shows one batch's tests as a searchable, paged list with pull-to-refresh and a scoreboard card,
 * and sends taps to test-taking, performance or test-creation screens. The view model holds the
 * data: its batchTestsData, testListData and testLinkData streams are observed in observeViewModel
 * and land in showTests, applySearchResultList and openTestLink. Full loads start from
 * onPermissionsGranted, from either refresh gesture, from child screens that return to
 * onActivityResult, and from a RefreshEvent on the application event bus. Two refresh layouts
 * exist, and updateTestsPresence enables only one of them at a time. The progress helpers depend
 * on that: they pick whichever layout is enabled. binding and viewModel are lateinit and set in
 * onCreateView, so every method that touches them needs onCreateView to have run first.
 */
package app.testlist

import app.attachment.ui.FunctionObserver
import app.organization.ResourceActionsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.edvin.yaakj.R
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.TestsFragmentBinding
import app.dialogs.MessageImageDialog
import events.RefreshEvent
import events.SettingsChangedEvent
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.mvp.PermissionFragment
import app.mvp.Status
import app.permissions.Permission as PermissionRequest
import app.sharing.ShareBottomSheet
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils

class BatchTestsFragment : PermissionFragment(), AppBarLayout.OnOffsetChangedListener,
    TestActionListener, ResourceActionsListener {
    /**
     * Contract the host activity must meet; onAttach throws if the context does not implement it.
     * isTutor gates the tutor-only paths in onTestSelected and showAddStudentsDialog, and
     * onAddStudents is called when the no-students dialog is confirmed.
     */
    interface BatchTestsListener {
        fun isTutor(): Boolean
        fun onAddStudents()
    }

    companion object {
        /**
         * Packs the batch and co-owner settings into the arguments under the keys that setupViews
         * reads back. Either one may be null, and a null batch turns every later load into a
         * no-op.
         */
        fun newInstance(
            model: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?
        ): BatchTestsFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", model)
            args.putParcelable("param_coowner_settings", coownerSettings)
            val fragment = BatchTestsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Its batchCode keys every load and search. It is replaced by setBatch, and a
     * SettingsChangedEvent can rewrite its batchCode in place.
     */
    internal var batch: BatchBaseModel? = null
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Set when a non-blank query is typed and consumed once by applySearchResultList, so only the
     * first result after a query change jumps the list to the top.
     */
    internal var shouldScrollToTop = false
    /**
     * Derived in showTests from the count passed to it. showAddStudentsDialog uses it to choose
     * between opening test creation and showing the no-students dialog.
     */
    private var hasMoreTests = true
    /**
     * Event bus subscription made in setupSubscriptions and disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    internal var listener: BatchTestsListener? = null
    private var helpVideo: HelpVideoData? = null
    internal var adapter: TestListAdapter? = null
    /**
     * One-shot flag shared by clearSearch and onQueryTextChange. It lets a programmatic clear skip
     * re-submitting the cached list, because the caller reloads anyway.
     */
    internal var searchCleared = false
    internal lateinit var binding: TestsFragmentBinding
    internal lateinit var viewModel: BatchDetailsTestsViewModel

    /**
     * Permission checks are delegated entirely to the view model.
     */
    override fun checkPermissions(vararg permissions: String): Array<PermissionRequest> {
        return viewModel.checkPermissions(*permissions)
    }

    fun clearSearch() {
        // Set before the query is emptied, because setQuery fires onQueryTextChange, which reads
        // and clears this flag. An already empty query fires no change, so the flag stays unset.
        searchCleared = binding.layoutSearch.searchView.query.isNotEmpty()
        binding.layoutSearch.searchView.setQuery("", false)
        binding.layoutSearch.searchView.clearFocus()
        binding.layoutSearch.searchView.isIconified = true
    }

    /**
     * Only one refresh layout is enabled at a time, so the spinner goes on swipeRefreshLayout
     * while the empty state shows, and on rvSwipeRefresh while tests are listed.
     */
    override fun showProgressDialog() {
        if (binding.swipeRefreshLayout.isEnabled) {
            binding.swipeRefreshLayout.isRefreshing = true
        } else {
            binding.rvSwipeRefresh.isRefreshing = true
        }
    }

    /**
     * True when the view model treats the batch owner's id as the default test type, or when the
     * co-owner settings grant test permission. With no batch loaded, only the co-owner setting can
     * grant it.
     */
    fun canManageTests(): Boolean {
        val isDefault = batch?.let { viewModel.isDefaultTestType(it.ownerId) } == true
        return isDefault || coownerSettings?.testPermission.isYes()
    }

    /**
     * Does nothing until a batch is set. Otherwise it requests the full test list for the batch
     * code, and the result arrives through batchTestsData.
     */
    override fun onPermissionsGranted() {
        batch?.let {
            viewModel.getBatchTestsData(it.batchCode)
            setShouldDisableTouches(true)
        }
    }

    /** The batch's pager asks its page to load when it is shown: the tests load as on permission. */
    override fun loadData() = onPermissionsGranted()

    /**
     * onCreateView calls this before reading vmFactory, so injection has run before the view model
     * is created.
     */
    fun attachRootView(view: View?) {
        activityComponent.inject(this)
        parentView = view as ViewGroup
    }

    /**
     * A link whose provider matches the TestProvider constant opens in WebTestActivity with the
     * test and URL under request 1324, which refreshes only on RESULT_OK. Any other link,
     * including a null one, opens its URL (possibly null) in the CMS web view under request 101,
     * which refreshes on any result.
     */
    fun openTestLink(testLink: TestLinkModel.TestLink?, test: TestBaseModel?) {
        if (testLink != null && testLink.onlineTestType == AppConstants.TestProvider.PRO_PROFS.value) {
            val intent = Intent(activity, WebTestActivity::class.java)
                .putExtra("PARAM_TEST", test)
                .putExtra("PARAM_URL", testLink.url)
            startActivityForResult(intent, 1324)
        } else {
            startActivityForResult(
                Intent(
                    activity,
                    CMSWebviewActivity::class.java
                ).putExtra("PARAM_CMS_URL", testLink?.url),
                101
            )
        }
    }

    /**
     * The list's pull-to-refresh works only at offset 0, when the app bar is fully expanded. An
     * offset of -120, for example, disables it until the bar is back at 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        binding.rvSwipeRefresh.isEnabled = i == 0
    }

    /**
     * Takes the first non-null help video whose type equals the ASSIGN_TEST value and shows its
     * card only in student view; otherwise the card is hidden. When getHelpVideos returns null,
     * nothing here runs and visibility is left as it was. The click handler reads helpVideo at
     * click time.
     */
    fun bindHelpVideo() {
        viewModel.getHelpVideos()?.let { videos ->
            for (video in videos) {
                if (video != null && video.type == AppConstants.FeatureAccess.ASSIGN_TEST.value) {
                    helpVideo = video
                    break
                }
            }
            helpVideo?.takeIf { viewModel.isStudentView() }?.let { video ->
                binding.llHelpVideos.cvHelpVideosParent.makeVisible()
                binding.llHelpVideos.tvHelpText.text = video.buttonText
            } ?: binding.llHelpVideos.cvHelpVideosParent.makeGone()

            binding.llHelpVideos.cvHelpVideosParent.setOnClickListener {
                helpVideo?.let { video ->
                    DeeplinkRouter.openHelpVideo(requireActivity(), video)
                }
            }
        }
    }

    /**
     * Null when the query is blank after dropping characters up to space. Otherwise the text is
     * returned as typed: "  " gives null, and " ab " gives " ab " with its spaces kept.
     */
    internal val trimmedSearchQuery: String?
        get() {
            val query = binding.layoutSearch.searchView.query
            return if (query.toString().trim { it <= ' ' }.isEmpty()) null else query.toString()
        }

    internal fun hasSearchQuery(): Boolean = trimmedSearchQuery != null

    /**
     * All three streams use this fragment as lifecycle owner. testListData covers search and
     * paging and drives only the list's spinner. batchTestsData is the full load and uses the
     * progress helpers. testLinkData opens the fetched link.
     */
    fun observeViewModel() {
        viewModel.testListData.observe(this, FunctionObserver { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    setRefreshing(false)
                }
                Status.SUCCESS -> {
                    setRefreshing(false)
                    resource.data?.let { result ->
                        applySearchResultList(
                            result.searchQuery,
                            result.updated,
                            result.testList
                        )
                    }
                }
                Status.LOADING -> {
                    setRefreshing(true)
                }
                else -> {
                }
            }
        })
        viewModel.batchTestsData.observe(this, FunctionObserver { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { data ->
                        showTests(
                            data.testList,
                            data.studentCount,
                            data.scoreBoardSummary,
                            data.canWinCard
                        )
                    }
                }
                else -> {}
            }
        })
        viewModel.testLinkData.observe(this, FunctionObserver { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { result ->
                        openTestLink(result.testLink, result.test)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Arguments are read first because header visibility, help video and loads depend on the
     * batch. Header and upper actions follow isStudentView.
     */
    override fun setupViews(view: View?) {
        batch = arguments?.getParcelable("param_batch_details")
        coownerSettings = arguments?.getParcelable("param_coowner_settings")

        binding.layoutBatchTestHeader.headerActions.visibility =
            viewModel.isStudentView().visibilityOf()
        setUpperActionsVisible(viewModel.isStudentView())

        bindHelpVideo()

        // The adapter starts from the view model's cached current tests, so a retained view model
        // shows its list at once, before any new load finishes.
        adapter = TestListAdapter(viewModel.currentTests as MutableList<TestListUiModel>, this)
        binding.rvTests.layoutManager = LinearLayoutManager(activity)
        binding.rvTests.adapter = adapter
        // Paging trigger: when scrolling settles and the list cannot scroll further down, the next
        // page is requested with the current query. StateChangeCheck receives the fragment and
        // whether a search was active when the request was made.
        binding.rvTests.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                if (!recyclerView.canScrollVertically(1) && i == RecyclerView.SCROLL_STATE_IDLE) {
                    val isSearching = hasSearchQuery()
                    batch?.let { batch ->
                        viewModel.getNextTestSet(
                            batch.batchCode, trimmedSearchQuery,
                            StateChangeCheck(this@BatchTestsFragment, isSearching)
                        )
                    }
                }
            }
        })
        setupSearch()
        // Refresh from the empty state clears any search, then reloads the full list only when
        // isProgressShowing returns false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            clearSearch()
            if (!isProgressShowing()) {
                batch?.let { viewModel.getBatchTestsData(it.batchCode) }
            }
        }
        // Refresh on the list reloads everything when no query is set, and re-runs the search
        // otherwise. Either way it is gated on isProgressShowing.
        binding.rvSwipeRefresh.setOnRefreshListener {
            if (!isProgressShowing()) {
                if (trimmedSearchQuery == null) {
                    batch?.let { viewModel.getBatchTestsData(it.batchCode) }
                } else {
                    batch?.let { batch ->
                        trimmedSearchQuery?.let { viewModel.onTestSearchQueryChanged(batch.batchCode, it) }
                    }
                }
            }
        }
        // The bus subscription and observers are wired after the adapter exists, so the first
        // emission already has a list to fill.
        setupSubscriptions()
        observeViewModel()

        binding.layoutSearch.searchIcon.setOnClickListener { expandSearch() }

        binding.btnAddTest.setOnClickListener { openAddStudents() }

        binding.layoutBatchTestHeader.btnAddStudents.setOnClickListener { openAddStudents() }
    }

    fun openAddStudents() {
        showAddStudentsDialog("BUTTON")
    }

    /**
     * The tvSearch label is hidden while the search view is open and shown again on close. The
     * close listener returns false, so SearchView still runs its own close handling.
     */
    fun setupSearch() {
        (binding.layoutSearch.searchView.findViewById<View>(R.id.search_plate))
            .setBackgroundColor(resources.getColor(R.color.white))
        binding.layoutSearch.searchView.setOnSearchClickListener {
            binding.layoutSearch.tvSearch.makeGone()
        }
        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.tvSearch.makeVisible()
            false
        }
        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            // Non-blank text starts a search whose result comes back through testListData. Blank
            // text resets the search state and restores the cached tests, unless the blank came
            // from clearSearch. For example, deleting the last letter of "a" re-submits the cached
            // list and scrolls to the top. The empty or filled layout is then chosen from the
            // adapter's item count.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.trim { it <= ' ' }.isNotEmpty()) {
                    shouldScrollToTop = true
                    batch?.let {
                        viewModel.onTestSearchQueryChanged(it.batchCode, newText)
                    }
                    return true
                }
                viewModel.resetSearchState()
                if (!searchCleared) {
                    adapter?.submitList(viewModel.currentTests)
                    scrollToTop()
                } else {
                    searchCleared = false
                }
                if (adapter?.itemCount == 0) {
                    binding.clHeader.makeGone()
                    binding.llNoTests.makeVisible()
                    setUpperActionsVisible(viewModel.isStudentView())
                } else {
                    binding.llUpperData.makeVisible()
                    binding.clHeader.makeVisible()
                    binding.llNoTests.makeGone()
                }
                return true
            }
        })
    }

    override val organizationDetails: OrganizationDetails?
        get() = viewModel.getOrganizationDetails()

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvSwipeRefresh.isRefreshing = false
    }

    /**
     * Called with data.studentCount, so a count of 5 sets hasMoreTests to true, while 0 or -1 set
     * it to false. The list is replaced and scrolled to the top, and the empty state and
     * scoreboard are rebound.
     */
    fun showTests(
        testList: List<TestListUiModel>,
        testCount: Int,
        scoreBoardSummary: ScoreBoardSummary?,
        cardData: FooterCard?
    ) {
        hasMoreTests = testCount != -1 && testCount > 0
        adapter?.submitList(testList)
        scrollToTop()
        updateTestsPresence(testList.size)
        bindScoreboard(scoreBoardSummary, cardData)
    }

    /**
     * With no query, the list is always submitted and the upper data shown. With a query, the list
     * is submitted only when the result is flagged as updated, the scroll to top happens once per
     * query change, and the empty state follows the result size.
     */
    internal fun applySearchResultList(
        query: String?,
        listUpdated: Boolean,
        displayTestList: List<TestListUiModel>
    ) {
        if (query.isNullOrEmpty()) {
            adapter?.submitList(displayTestList)
            binding.llUpperData.makeVisible()
        } else {
            if (listUpdated) adapter?.submitList(displayTestList)
            if (shouldScrollToTop) {
                shouldScrollToTop = false
                scrollToTop()
            }
            if (displayTestList.isEmpty()) {
                setUpperActionsVisible(false)
                binding.llNoTests.makeVisible()
                binding.clHeader.makeGone()
            } else {
                binding.llUpperData.makeGone()
                binding.llNoTests.makeGone()
                binding.clHeader.makeVisible()
            }
        }
    }

    /**
     * Acts only while iconified, so tapping the icon on an open search changes nothing.
     */
    fun expandSearch() {
        if (binding.layoutSearch.searchView.isIconified) {
            binding.layoutSearch.tvSearch.makeGone()
            binding.layoutSearch.searchView.isIconified = false
        }
    }

    /**
     * When isStudentView is true and the host reports isTutor, the tap opens teacher performance
     * if tests can be managed, and shows an access toast otherwise. On the other path,
     * testDateType 2 opens student performance without the analytics tab. An attempted online or
     * practice test opens it with the tab. Any other tap does nothing.
     */
    override fun onTestSelected(test: TestBaseModel) {
        if (viewModel.isStudentView() && listener?.isTutor() == true) {
            if (canManageTests()) {
                openTeacherTestPerformance(test, true)
            } else {
                showToast(R.string.faculty_access_error)
            }
        } else {
            if (test.testDateType == 2) {
                openStudentTestPerformance(test, false)
            } else if ((test.testType == AppConstants.TestMode.Online.value || test.testType == AppConstants.TestMode.Practice.value) && test.isAttempted.isYes()) {
                openStudentTestPerformance(test, true)
            }
        }
    }

    /**
     * Acts only for tutors who can manage tests. When hasMoreTests is true, it opens
     * CreateTestActivity under request 434. Otherwise, an owner-default batch or
     * student-management permission shows the no-students dialog; its confirm calls onAddStudents.
     * Without either, an error message is shown. The isShowing check keeps a second tap from
     * stacking the dialog.
     */
    fun showAddStudentsDialog(from: String) {
        val messageDialog = MessageImageDialog(
            requireContext(), 4,
            R.drawable.ic_delete_dialog, getString(R.string.no_students_added),
            getString(R.string.no_students_in_batch_please_add_students), getString(R.string.add_students), object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(requestCode: Int) {
                    listener?.onAddStudents()
                }

                override fun onCancel(requestCode: Int) {
                }
            },
            true, getString(R.string.cancel), true
        )
        try {
            val map = HashMap<String, Any?>()
            map["from"] = from
            batch?.let {
                map["batchId"] = it.batchId
                map["batchCode"] = it.batchCode
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        if (listener?.isTutor() == true) {
            if (canManageTests()) {
                if (hasMoreTests) {
                    val newTestActivity = Intent(activity, CreateTestActivity::class.java)
                    newTestActivity.putExtra("param_batch_details", batch)
                    startActivityForResult(newTestActivity, 434)
                } else {
                    val isDefault = batch?.let { viewModel.isDefaultTestType(it.ownerId) } == true
                    if (isDefault || coownerSettings?.studentManagementPermission.isYes()) {
                        if (!messageDialog.isShowing) {
                            messageDialog.show()
                        }
                    } else {
                        showErrorMessage(R.string.faculty_access_error)
                    }
                }
            } else {
                showToast(R.string.faculty_access_error)
            }
        }
    }

    /**
     * The add-test button and the empty-state sub-message are always shown or hidden together.
     */
    internal fun setUpperActionsVisible(visible: Boolean) {
        binding.btnAddTest.visibility = visible.visibilityOf()
        binding.tvEmptySubMsg.visibility = visible.visibilityOf()
    }

    /**
     * Affects only the list's spinner; the search and paging observer uses it.
     */
    fun setRefreshing(show: Boolean) {
        binding.rvSwipeRefresh.isRefreshing = show
    }

    /**
     * Started under request 102, which triggers a refresh whatever the result code.
     */
    fun openStudentTestPerformance(test: TestBaseModel?, showTestAnalyticsTab: Boolean) {
        val intent = Intent(activity, StudentTestPerformanceActivity::class.java)
        intent.putExtra("param_test", test)
        intent.putExtra("param_batch_details", batch)
        intent.putExtra(
            StudentTestPerformanceActivity.getShowAnalyticsTabKey(),
            showTestAnalyticsTab
        )
        startActivityForResult(intent, 102)
    }

    fun setCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    /**
     * Started under request 777, which triggers a refresh whatever the result code.
     */
    fun openTeacherTestPerformance(test: TestBaseModel, isOngoing: Boolean) {
        val intent = Intent(activity, TestPerformanceActivity::class.java)
        intent.putExtra("param_test", test)
        intent.putExtra("param_batch_details", batch)
        intent.putExtra("param_coowner_settings", coownerSettings)
        intent.putExtra("param_is_ongoing", isOngoing)
        startActivityForResult(intent, 777)
    }

    /**
     * Requests 777, 101, 102 and 1231 reload on any result. Requests 1324 and 434 reload only on
     * RESULT_OK. For 434, a returned shareability payload opens the share sheet before the reload.
     * Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            777,
            101,
            102,
            1231 -> refreshAfterResult()

            1324 ->
                if (resultCode == Activity.RESULT_OK) refreshAfterResult()

            434 ->
                if (resultCode == Activity.RESULT_OK) {
                    val test = data?.getParcelableExtra<TestBaseModel>("param_test")
                    if (test is TestBaseModel) {
                    }
                    val shareabilityData = data?.getParcelableExtra<ElmeRaData>("PARAM_SHAREABILITY_DATA")
                    if (shareabilityData != null) {
                        ShareBottomSheet.create(requireContext(), shareabilityData, this).show()
                    }
                    refreshAfterResult()
                }
        }
    }

    /**
     * The host must implement BatchTestsListener, or the fragment fails at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BatchTestsListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The binding is inflated without attaching to the container. The view model is scoped to this
     * fragment, so it is kept across configuration changes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TestsFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        attachRootView(view)
        viewModel = ViewModelProvider(this, vmFactory).get(BatchDetailsTestsViewModel::class.java)
        return view
    }

    /**
     * Disposes the bus subscription if it is still live and drops the host reference before the
     * base teardown.
     */
    override fun onDestroy() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        listener = null
        super.onDestroy()
    }

    /**
     * clearSearch runs first, so the blank-query callback skips re-submitting the cached list and
     * the reload's result replaces it instead.
     */
    fun refreshAfterResult() {
        clearSearch()
        batch?.batchCode?.let { viewModel.getBatchTestsData(it) }
    }

    override fun isProgressShowing(): Boolean {
        if (binding.swipeRefreshLayout.isEnabled) {
            if (!binding.swipeRefreshLayout.isRefreshing) {
                return true
            }
        } else if (!binding.rvSwipeRefresh.isRefreshing) {
            return true
        }
        return false
    }

    /**
     * Subscribes to the application event bus. A RefreshEvent clears the search and reloads. A
     * SettingsChangedEvent only rewrites the current batch's code, so later loads use it but no
     * reload happens here.
     */
    fun setupSubscriptions() {
        disposable = CompositeDisposable()
        disposable = (requireActivity().applicationContext as ValmeraApplication)
            .eventBus
            .getSubject().subscribe { data ->
                when (data) {
                    is RefreshEvent -> refreshAfterResult()
                    is SettingsChangedEvent -> {
                        batch?.batchCode = data.batchCode
                    }
                }
            }
    }

    /**
     * Selection follows the view model's isOfflineMode flag.
     */
    override fun isSelectionEnabled(): Boolean = viewModel.isOfflineMode()

    /**
     * Exactly one refresh layout is enabled after this runs. With 0 tests, swipeRefreshLayout on
     * the empty state is enabled and rvSwipeRefresh is disabled; with 3 tests, it is the reverse.
     * showProgressDialog, dismissProgressDialog and isProgressShowing rely on this.
     */
    fun updateTestsPresence(testCount: Int) {
        if (testCount > 0) {
            binding.clHeader.makeVisible()
            binding.llNoTests.makeGone()
            binding.rlTestsPresent.makeVisible()
            binding.swipeRefreshLayout.isEnabled = false
            binding.rvSwipeRefresh.isEnabled = true
        } else {
            binding.llNoTests.makeVisible()
            setUpperActionsVisible(viewModel.isStudentView())
            binding.swipeRefreshLayout.isEnabled = true
            binding.rvSwipeRefresh.isEnabled = false
            binding.rlTestsPresent.makeGone()
        }
    }

    /**
     * Only online and practice tests react. In offline mode, a test with an attempt deeplink and
     * peer mode enabled opens the challenge web view under request 1231. Otherwise the view model
     * fetches the test link, which returns through testLinkData into openTestLink. Outside offline
     * mode, a message is shown instead.
     */
    override fun onTestDeselected(test: TestBaseModel) {
        if (test.testType == AppConstants.TestMode.Online.value || test.testType == AppConstants.TestMode.Practice.value) {
            if (viewModel.isOfflineMode()) {
                val deeplinkData = test.attemptDeeplink
                if (deeplinkData != null && test.peerEnabledForOrg.isTrue()) {
                    var link = deeplinkData.paramOne
                    // Fill the "{hash}" placeholder of the challenge link, or drop the link without a hash
                    if (link != null && link.contains("{hash}")) {
                        val hash = viewModel.dataManager.getUserName()
                        link = if (hash != null) {
                            link.replace(
                                "{hash}", hash
                            )
                        } else {
                            null
                        }
                    }
                    val intent = Intent(requireContext(), PeerChallengeWebViewActivity::class.java)
                    intent.putExtra("PARAM_URL", link)
                    intent.putExtra("PARAM_TEST_NAME", test.testName)
                    intent.putExtra("PARAM_TITLE", batch?.name)
                    startActivityForResult(intent, 1231)
                } else {
                    viewModel.fetchTestLink(test)
                }
            } else {
                showMessage(getString(R.string.only_students_can_give_test))
            }
        }
    }

    /**
     * Jumps straight to the first item, without a smooth scroll.
     */
    internal fun scrollToTop() {
        binding.rvTests.scrollToPosition(0)
    }

    /**
     * Replaces the batch without reloading; the next load or search uses the new one.
     */
    fun setBatch(batch: BatchBaseModel?) { this.batch = batch }

    /**
     * Does anything only in offline mode; otherwise the scoreboard views are left untouched. A
     * null summary hides the whole challenge section. A missing footer hides the win-points row.
     * Each click handler reads its deeplink at click time and does nothing when it is null.
     */
    fun bindScoreboard(summary: ScoreBoardSummary?, cardData: FooterCard?) {
        if (viewModel.isOfflineMode()) {
            if (summary != null) {
                binding.tvChallenges.makeVisible()
                binding.llChallenges.layoutChallenges.makeVisible()

                with(binding) {
                    tvChallenges.text = summary.title
                    // Each image call passes a local drawable as its third argument, next to the
                    // card's icon URL.
                    summary.scoreboardCard?.let { card ->
                        ViewUtils.loadImage(
                            llChallenges.ivInfoIcon,
                            card.info?.icon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank)
                        )
                        llChallenges.tvInfoSubHeading.text = card.info?.subHeading
                        llChallenges.tvInfoHeading.text = card.info?.heading
                        ViewUtils.loadImage(
                            llChallenges.ivInfo2Icon,
                            card.info2?.icon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut)
                        )
                        llChallenges.tvInfo2SubHeading.text = card.info2?.subHeading
                        llChallenges.tvInfo2Heading.text = card.info2?.heading
                        ViewUtils.loadBackgroundImage(
                            llChallenges.ivBackground,
                            card.backgroundUrl
                        )
                        llChallenges.tvCtaText.text = card.cta?.text
                        // The CTA color comes from the card, with a fixed hex string passed as the
                        // fallback argument.
                        ViewUtils.setTextColorSafe(
                            llChallenges.tvCtaText,
                            card.cta?.textColor,
                            "#009AE0"
                        )
                        llChallenges.tvCtaText.setOnClickListener {
                            val deeplink = card.cta?.deeplink
                            if (deeplink != null) {
                                DeeplinkRouter.routeDeeplink(requireContext(), deeplink, null)
                            }
                        }
                        card.footer?.let { footer ->
                            llChallenges.rlWinPoints.makeVisible()
                            ViewUtils.loadImage(
                                llChallenges.ivFooterLeftIcon,
                                footer.leftIcon,
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_circle)
                            )
                            ViewUtils.loadImage(
                                llChallenges.ivFooterRightIcon,
                                footer.rightIcon,
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black)
                            )
                            llChallenges.tvFooterText.text = footer.text
                            ViewUtils.setTextColorSafe(
                                llChallenges.tvFooterText,
                                footer.textColor,
                                "#000000"
                            )
                            llChallenges.rlWinPoints.setOnClickListener {
                                val deeplink = card.footer?.deeplink
                                if (deeplink != null) {
                                    DeeplinkRouter.routeDeeplink(requireContext(), deeplink, null)
                                }
                            }
                        } ?: llChallenges.rlWinPoints.makeGone()
                    }
                }
            } else {
                binding.tvChallenges.makeGone()
                binding.llChallenges.layoutChallenges.makeGone()
            }

            // The win card row is shown only when footer card data arrived; otherwise it is
            // hidden.
            cardData?.let { wc ->
                binding.llWinCard.llWinPoints.makeVisible()
                ViewUtils.loadImage(
                    binding.llWinCard.ivLeftIcon,
                    wc.leftIcon,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black)
                )
                binding.llWinCard.tvWinText.text = wc.text
                ViewUtils.setTextColorSafe(binding.llWinCard.tvWinText, wc.textColor, "#000000")
                binding.llWinCard.llWinPoints.setOnClickListener {
                    val deeplink = wc.deeplink
                    if (deeplink != null) {
                        DeeplinkRouter.routeDeeplink(requireContext(), deeplink, null)
                    }
                }
            } ?: binding.llWinCard.llWinPoints.makeGone()
        }
    }
}
