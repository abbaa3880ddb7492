/*
 * Shows a user's purchased courses in a list inside a profile tab, loading them through
 * CourseListPresenter and reacting to its callbacks. The fragment injects and attaches the
 * presenter before inflating, sets up the list and pull-to-refresh, then asks for data. The
 * presenter calls back showProgress, hideProgress, showCourses or showEmptyState. Tapping a course
 * opens a bottom sheet that downloads its receipt through DownloadPaymentReceiptService, and the
 * more action routes a deeplink to the course details screen.
 */
package alsalio

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import profile.tabs.BaseFragment
import app.ui.binding.StudentCoursesBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import javax.inject.Inject
import com.google.gson.Gson

class CourseListFragment : BaseFragment(), CourseListView {
    companion object Factory {
        /**
         * Builds the fragment with its arguments: the metadata as a Parcelable and the tab
         * serialized to a JSON string with Gson, each under a key supplied by BaseFragment.
         */
        fun newInstance(data: MetaData?, tab: Tab): CourseListFragment {
            val args = Bundle()
            args.putParcelable(BaseFragment.getMetaDataKey(), data)
            args.putString(BaseFragment.getTabKey(),Gson().toJson(tab, Tab::class.java))
            val fragment = CourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CourseListPresenter<CourseListView>

    private var adapter: CourseAdapter? = null

    private lateinit var binding: StudentCoursesBinding

    /**
     * The receipt sheet and its two option views are created once, on first use, and kept for
     * later taps.
     */
    private var receiptSheet: BottomSheetDialog? = null
    private var downloadOptionView: TextView? = null
    private var cancelView: TextView? = null

    override fun showProgress() {
        // Only turns the refresh indicator on when it is not already showing, so an indicator
        // already started by a pull-to-refresh is left as it is.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun refreshData() {
        // Does nothing without metadata; otherwise it fetches for the metadata's userId and the
        // tab's category and marks the tab loaded, so setupViews won't fetch again.
        metaData?.let { metaData ->
            presenter.fetchCourses(metaData.userId,tab?.tabCategory)
            setDataLoaded(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection and attachView run first, so the presenter exists and sees an attached view
        // before any fetch.
        injectDependencies()
        binding = StudentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews(view: View) {
        // The adapter starts empty; showCourses fills it once the presenter returns.
        adapter = CourseAdapter(requireContext(), arrayListOf(), object : CourseAdapter.OnCourseClickListener {

            override fun onCourseClick(courseBaseModel: CourseModel) {
                showReceiptSheet(courseBaseModel.receiptUrl)
            }

            override fun onMoreClick(courseBaseModel: CourseModel) {
                // Guests get no course details screen.
                if(presenter.isGuestUser())
                    return

                // The deeplink carries the course id as text and the course name, so id 42 becomes
                // paramOne "42".
                val data = DeeplinkModel()
                data.screen = "COURSE_DETAILS"
                data.paramOne = courseBaseModel.id.toString()
                data.paramTwo = courseBaseModel.name
                data.paramSource = "alsaLio"
                DeeplinkRouter.routeDeeplink(requireContext(),data)
            }
        })
        binding.rvCourses.adapter = adapter
        binding.rvCourses.layoutManager = LinearLayoutManager(requireContext())
        // A pull-to-refresh only refetches. The loading state is not set here, unlike
        // refreshData.
        binding.swipeRefresh.setOnRefreshListener {
            metaData?.let { metaData -> presenter.fetchCourses(metaData.userId,tab?.tabCategory) }
        }

        // Loads during setup only when the tab is visible and hasn't loaded yet, so hidden tabs
        // don't fetch.
        if (isVisibleToUser && !isDataLoaded()) {
            refreshData()
        }
    }

    override fun hideProgress() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun showEmptyState() {
        // Hides the list and shows the empty view; the branches below only change its text, image
        // and store button.
        binding.coursesEmptyView.root.visibility = View.VISIBLE
        binding.rvCourses.visibility = View.GONE
        // When a tutor views someone else's profile, the heading is that user's name followed by
        // the not-purchased text, and neither the subheading nor the store button is shown.
        if (presenter.isUserSpecific()) {
            val emptySubHeading = "${metaData?.name}${this.getString(R.string.has_not_purchased_any_courses)}"
            binding.coursesEmptyView.emptyHeading.text = emptySubHeading
            binding.coursesEmptyView.emptySubheading.visibility = View.GONE
            binding.coursesEmptyView.storeButton.visibility = View.GONE
        }else if(presenter.isGuestUser()){

            val emptySubHeading = "${this.getString(R.string.no_course_purchased)}"
            binding.coursesEmptyView.emptyHeading.text = emptySubHeading
            binding.coursesEmptyView.emptySubheading.visibility = View.GONE
            binding.coursesEmptyView.storeButton.visibility = View.GONE

        } else {
            // In the remaining case a store image and heading are set, and the store button opens
            // the store screen through a deeplink.
            binding.coursesEmptyView.emptyImage.setBackgroundResource(R.drawable.store_no_course)
            binding.coursesEmptyView.emptyHeading.setText(R.string.student_courses_empty_heading)
            binding.coursesEmptyView.storeButton.visibility = View.VISIBLE
            val deeplinkModel = DeeplinkModel()
            deeplinkModel.screen = "SCREEN_STORE"
            binding.coursesEmptyView.storeButton.setOnClickListener {
                // The activity may be null once the fragment is detached, and the route is then
                // skipped.
                activity?.let { currentActivity -> DeeplinkRouter.routeDeeplink(currentActivity, deeplinkModel, null) }
            }
        }
    }

    override fun showCourses(data: CoursesTabResponse.Data.ResponseData?) {
        // showContent undoes any earlier empty state before the list is replaced.
        showContent()
        adapter?.setCourses(data?.courses)
    }

    private fun injectDependencies() {
        this.activityComponent.inject(this)
        presenter.attachView(this)
    }

    private fun showContent() {
        binding.coursesEmptyView.root.visibility = View.GONE
        binding.rvCourses.visibility = View.VISIBLE
    }


    private fun showReceiptSheet(receiptUrl: String?) {
        // Built only once; later calls reuse the same dialog and views.
        if (receiptSheet == null) {
            receiptSheet = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
            downloadOptionView = view.findViewById(R.id.tv_option_1)
            downloadOptionView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download, 0, 0, 0)
            downloadOptionView?.text = getString(R.string.download_receipt)
            downloadOptionView?.visibility = View.VISIBLE
            cancelView = view.findViewById(R.id.tv_cancel)
            cancelView?.setOnClickListener { receiptSheet?.dismiss() }
            receiptSheet?.setContentView(view)
        }
        // The download listener is reset on every call, so it captures this course's receiptUrl
        // rather than the URL from the first time the sheet was built.
        downloadOptionView?.setOnClickListener {
            receiptSheet?.dismiss()
            downloadReceipt(receiptUrl)
        }
        receiptSheet?.show()
    }

    private fun downloadReceipt(downloadUrl: String?) {
        // A null or empty URL means no receipt exists yet, so only a toast is shown.
        if (TextUtils.isEmpty(downloadUrl)) {
            showToast(getString(R.string.receipt_not_generated_yet))
            return
        }
        // Below API 29, the storage permission is checked before the download starts
        if(Build.VERSION.SDK_INT < 29) {
            if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The service receives the URL inside a Bundle stored under param_bundle.
                requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java)
                        .putExtra(
                                "param_bundle",
                                Bundle().apply {
                                    this.putString("param_download_url", downloadUrl)
                                }
                        )
                )
                showToast(R.string.receipt_being_downloaded_check_notification)
            }else{
                // Without the permission, this path only requests it; no download starts in this
                // call.
                checkPermissions(
                        69,
                        *ErrorLogger.toPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        }else{
            // From API 29 on the service starts without checking permission.
            requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java)
                .putExtra(
                    "param_bundle",
                    Bundle().apply {
                        this.putString("param_download_url", downloadUrl)
                    }
                )
            )
            showToast(R.string.receipt_being_downloaded_check_notification)
        }
    }

}
