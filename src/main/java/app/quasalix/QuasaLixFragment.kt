/*
 * Shows a course's content updates as a list that grows page by page while the user scrolls, and
 * sends each tapped item to a PDF viewer, a video player, a test screen or the host's folder
 * navigation. The host activity must implement FragmentListener, which onAttach enforces, and the
 * course id comes from the arguments bundle that newInstance builds. The base-class override
 * setupViews wires pull-to-refresh, the first load, the LiveData observers and the list, in that
 * order. Each successful quasaLix result goes through showQuasaLix into the adapter. A successful
 * course-status update reloads the list and sends a local broadcast.
 */
package app.quasalix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.TestAccessUtil
import app.constants.ViewUtils
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isNotInvalid
import app.presenter.di.ContentAdapter
import app.ui.binding.FragmentQuasaLixBinding
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.contentupdates.GetQuasaLixModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.edvin.yaakj.R

class QuasaLixFragment : PermissionFragment(), ContentAdapter.ContentListener {

    private var adapter: ContentAdapter? = null
    private lateinit var viewModel: QuasaLixViewModel
    private lateinit var binding: FragmentQuasaLixBinding
    /**
     * Starts at -1, which loadUpdates treats as "no course" and skips. onAttach overwrites it from
     * the arguments, where Bundle.getInt yields 0 if the "course_id" key is absent.
     */
    private var courseId: Int? = -1
    private var courseName: String = ""
    /**
     * Set in onAttach, so the non-null assertions in onFolderOpened depend on attachment having
     * happened.
     */
    private var listener: FragmentListener? = null

    companion object Factory {
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        /**
         * The id is stored under "course_id", the key that onAttach reads back, and the name is
         * stored under PARAM_COURSE_NAME.
         */
        fun newInstance(courseId: Int, courseName: String): QuasaLixFragment {
            val args = Bundle().apply {
                putInt("course_id", courseId)
                putString(PARAM_COURSE_NAME, courseName)
            }
            return QuasaLixFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Implemented by the host activity to open a folder picked from the course updates.
     */
    interface FragmentListener {
        fun onFolderSelected(selectedId: Int, sourceId: Long, courseId: Int, courseName: String)
        /**
         * Read at the moment a folder is opened and passed straight back as the sourceId argument
         * of onFolderSelected.
         */
        fun getSourceId(): Long

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time instead of failing later on the first folder tap; arguments are
        // read only after the listener check passes.
        if (context is FragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement QuasaLixFragment.FragmentListener")
        }
        arguments?.let {
            courseId = it.getInt("course_id")

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuasaLixBinding.inflate(inflater, container, false)
        val root = binding.root
        setupView(root)
        // Created after setupView, so the component injection has already run before vmFactory is
        // read. The ViewModel is scoped to this fragment.
        viewModel = ViewModelProvider(this, vmFactory).get(QuasaLixViewModel::class.java)
        return root
    }

    private fun setupView(view: View) {
        activityComponent.inject(this)
        setParentView(view as ViewGroup)
    }

    override fun setupViews(view: View) {
        // The refresh spinner started by this gesture is turned off in showQuasaLix once data
        // arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        loadUpdates()
        observeViewModel()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The list sits inside nestedScrollView, which does the scrolling, so the paging check
        // below watches that outer view rather than the RecyclerView.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        // Starts with an empty list and this fragment as the item listener. Rows arrive later
        // through appendContent, and the adapter stays null if courseId is null.
        adapter = courseId?.let { courseId -> ContentAdapter(ArrayList(), this@QuasaLixFragment, true, viewModel.isTutor(), courseId) }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // Loads the next page once the scroll view reaches the bottom of the list
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // Fires only when the list's bottom exactly meets the visible bottom. For example, a
            // bottom of 2400 with height 800 and scrollY 1600 gives 0 and triggers a load.
            if (binding.nestedScrollView.findViewById<View>(R.id.rv_content_updates)
                            .let {
                                it.bottom - (binding.nestedScrollView.let { sv -> sv.height + sv.scrollY })
                            } == 0) {
                // The isLoading and isHasMore flags stop repeated scroll events from requesting
                // the same page twice or paging past the end.
                if (!viewModel.isLoading && viewModel.isHasMore) {
                    loadUpdates()
                }
            }
        }
    }

    override fun onVideoOpened(contentBaseModel: ContentBaseModel) {
        onContentSelected(contentBaseModel)
    }

    override fun onDocumentOpened(contentBaseModel: ContentBaseModel) {
        startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", contentBaseModel.url))
    }

    override fun onContentUpdated(contentBaseModel: ContentBaseModel) {
    }

    override fun onFolderOpened(contentBaseModel: ContentBaseModel) {
        // Throws if the listener, courseId or the item name is null.
        listener!!.onFolderSelected(
                contentBaseModel.id,
                listener!!.getSourceId(),
                courseId!!,
                contentBaseModel.name!!
        )
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
        // Set before branching so every player launched below receives the course scope type.
        contentBaseModel.sourceType = ViewUtils.getBatchOrCourseType(AppConstants.ScopeLevel.COURSE.value)
        when {
            // A case-sensitive match. Any type other than YouTube or EXO_HOSTED falls into the
            // else branch, which launches the same player as EXO_HOSTED.
            contentBaseModel.videoType.equals(AppUtils.VideoPlayerType.YOUTUBE.type, false) -> {
                startActivity(Intent(context, PlayVideoActivity::class.java)
                        .putExtra("PARAM_SOURCE", "Course")
                        .putExtra("PARAM_SOURCE_ID", courseId.toString())
                        .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                        .putExtra("PARAM_VIDEO_ID", DateUtils2.extractVideoId(contentBaseModel.url))
                )
            }
            contentBaseModel.videoType.equals(AppUtils.VideoPlayerType.EXO_HOSTED.type, false) -> {
                // A video watched to the end restarts from zero. For example, a lastSeek of 600000
                // with a duration of 600000 becomes 0.
                if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond) {
                    contentBaseModel.lastSeek = 0
                }
                contentBaseModel.courseId = courseId ?: -1
                // Uses request code 71. The content hash is sent only when liveSessionId passes
                // isNotInvalid; otherwise null is passed.
                startActivityForResult(
                        OnlineExoPlayerActivity.newIntent(
                                requireContext(),
                                contentBaseModel,
                                1,
                                contentHashId = contentBaseModel.contentHashId.takeIf { contentBaseModel.liveSessionId.isNotInvalid }
                        ), 71
                )
            }
            else -> {
                if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond) {
                    contentBaseModel.lastSeek = 0
                }
                contentBaseModel.courseId = courseId ?: -1
                startActivityForResult(
                        OnlineExoPlayerActivity.newIntent(
                                requireContext(),
                                contentBaseModel,
                                1,
                                contentHashId = contentBaseModel.contentHashId.takeIf { contentBaseModel.liveSessionId.isNotInvalid }
                        ), 71
                )
            }
        }
    }

    override fun onContentClicked(contentBaseModel: ContentBaseModel, position: Int, url: String) {
    }

    override fun onDocumentShare(context: Context, contentBaseModel: ContentBaseModel) {
    }

    override fun onTestRetried(contentBaseModel: ContentBaseModel, isTestAvailable: Boolean) {
        // course_id is always put, even when null, while course_name and test_name are added only
        // when present.
        val map = HashMap<String, Any?>()
        map["course_id"] = contentBaseModel.courseId
        contentBaseModel.courseName?.let { map["course_name"] = it }
        contentBaseModel.name?.let { map["test_name"] = it }
        map["screen_name"] = "course_updates"
        WebEngageEvents.trackEvent("attempt_test_click", map, requireContext())
        // Native tests open the instructions screen. TESTBOOK tests either go through the access
        // check or open the web view, preferring the solution URL over the test URL. Every other
        // test opens its test URL.
        if (contentBaseModel.isTestNative == AppConstants.TriState.YES.value) {
            startActivity(
                    Intent(context, InstructionsActivity::class.java)
                            .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                            .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken)
            )
        } else if (contentBaseModel.typeOfTest == AppConstants.TestType.TESTBOOK.value) {
            if (viewModel.shouldCheckTestAccess()) {
                courseId?.let {
                    // The access result comes back through callbackFunction as LOADING, SUCCESS or
                    // ERROR resources.
                    TestAccessUtil.checkTestAccess(viewModel.dataManager, it, contentBaseModel, ::callbackFunction)
                }
            } else {
                openCmsWebview(contentBaseModel.solutionUrl ?: contentBaseModel.testUrl)
            }
        } else {
            openCmsWebview(contentBaseModel.testUrl)
        }
    }

    override fun onContentStatusChanged(contentBaseModel: ContentBaseModel, isForceStop: Boolean) {
    }

    override fun onLockedClick(contentBaseModel: ContentBaseModel) {
    }

    override fun onDeleteClick(contentBaseModel: ContentBaseModel, isRetry: Boolean) {
        onContentStatusChanged(contentBaseModel, isRetry)
    }

    /**
     * Only the returned content model is used; the Boolean in the pair is not read.
     */
    private fun callbackFunction(it: Resource<Pair<Boolean, ContentBaseModel?>>) {
        when (it.status) {
            Status.LOADING -> {
                showProgressDialog()
            }
            Status.SUCCESS -> {
                dismissProgressDialog()
                // Returns early when the data or its model is null, after the dialog has already
                // been dismissed. With no URL given, openCmsWebview falls back to the model's
                // solution or test URL.
                openCmsWebview(contentBaseModel = it.data?.second ?: return)
            }
            Status.ERROR -> {
                dismissProgressDialog()
            }
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed and resume for a
        // recreated view.
        viewModel.quasaLix.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    it.data?.let { data -> showQuasaLix(data) }
                }
            }
        }
        viewModel.updateStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The reload happens only when the success carries data.
                    it.data?.let { refreshContent() }
                }
            }
        }
    }

    override fun onRefresh() {
        loadUpdates()
    }

    /**
     * Does nothing when courseId is null or -1. Each call replaces the button's click listener, so
     * repeated loads leave only one listener attached.
     */
    private fun loadUpdates() {
        courseId?.let { id ->
            if (courseId == null || courseId != -1) {
                viewModel.loadQuasaLix(id)
                binding.btnUpdate.setOnClickListener {
                    viewModel.updateCourseStatus(id)
                }
            }
        }
    }

    private fun showQuasaLix(data: GetQuasaLixModel.CourseUpdateBaseModel?) {
        // Stops the swipe spinner before checking data, so it also stops when the data is null.
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
        data?.let {
            // An empty update list with nothing loaded yet shows the empty view and skips metadata
            // binding and appending.
            if (it.contentUpdates.isEmpty() && (adapter?.itemCount ?: 0) == 0) {
                binding.placeholderLayout.container.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.placeholderLayout.container.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                bindMetaData(data)
            }
        }
    }

    private fun bindMetaData(data: GetQuasaLixModel.CourseUpdateBaseModel) {
        // A null or empty timestamp leaves the previous label text unchanged. Otherwise the ISO
        // UTC string is reformatted with DateUtils3.dateFormat.
        data.metaData?.lastModified.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            binding.tvLastUpdated.text = DateUtils3.convertTimeZoneFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat)
        }
        // If the resources block or a count is null, %d formats it as the text "null".
        binding.tvVideos.text = String.format("%d\nVideo(s)", data.metaData?.resources?.videos)
        binding.tvFiles.text = String.format("%d\nFile(s)", data.metaData?.resources?.files)
        binding.tvTests.text = String.format("%d\nTest(s)", data.metaData?.resources?.tests)
        // Appends rather than replaces, which is how successive pages build up the list.
        adapter?.appendContent(data.contentUpdates)
    }

    private fun refreshContent() {
        loadUpdates()
        // Other screens listening for this action can reload their own content after the course
        // status changes.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }

    /**
     * A non-empty url wins. Otherwise the solution URL is used, then the test URL, and a null
     * extra is passed if all three are missing.
     */
    private fun openCmsWebview(url: String? = null, contentBaseModel: ContentBaseModel? = null) {
        var cmsUrl = url
        if (cmsUrl.isNullOrEmpty()) {
            cmsUrl = contentBaseModel?.solutionUrl ?: contentBaseModel?.testUrl
        }
        startActivity(Intent(context, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", cmsUrl))
    }

}
