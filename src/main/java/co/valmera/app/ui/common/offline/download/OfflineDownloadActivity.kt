/*
 * Lists downloaded courses from the presenter's loadAllContents, which answers through
 * showAllContents and hideLoading. The list loads in onResume rather than onCreate, so returning
 * from a course's files screen, where items can be deleted, shows fresh counts. This screen shares
 * the OfflineDownloadView callbacks with the files screen and leaves the folder and single-content
 * ones empty.
 */
package co.valmera.app.ui.common.offline.download

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.content.OfflineCourseItem
import app.ui.binding.CardDownloadFolderItemBinding
import app.ui.binding.OfflineDownloadBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import offline.download.OfflineDownloadMvp
import offline.download.OfflineDownloadView

/**
 * The downloads kept on this device, one row a course with how many of its contents are there; a
 * course opens its downloaded files (OfflineDownloadFilesActivity).
 */
class OfflineDownloadActivity : BaseActivity(), OfflineDownloadView {

    @Inject
    lateinit var presenter: OfflineDownloadMvp<OfflineDownloadView>

    private lateinit var binding: OfflineDownloadBinding
    private val courses = ArrayList<OfflineCourseItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOfflineDownload(this)
        binding = OfflineDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before any load starts; onResume runs after onCreate and triggers the first
        // load.
        presenter.attachView(this)
        binding.toolbar.setTitle(R.string.offline_downloads)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.offlineDownloadRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.offlineDownloadRecyclerview.adapter = CourseAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadAllContents() }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadAllContents()
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showAllContents(contents: ArrayList<OfflineCourseItem>?) {
        // The list is replaced in full each time; a null argument leaves it empty.
        courses.clear()
        contents?.let { courses.addAll(it) }
        binding.offlineDownloadRecyclerview.adapter?.notifyDataSetChanged()
        // An empty result shows the empty state and hides the list, and a non-empty one does the
        // reverse, so exactly one of the two is visible.
        binding.llEmptyState.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
        binding.offlineDownloadRecyclerview.visibility = if (courses.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Responds to the presenter's empty signal by loading again, so the rows still arrive through
     * showAllContents.
     */
    override fun showEmptyState() = presenter.loadAllContents()

    /**
     * Folder and single-content callbacks serve the files screen and are ignored here.
     */
    override fun showContents(contents: ArrayList<ContentItem>?) {}

    override fun showFolderContents(contents: ArrayList<ContentItem>?, name: String?) {}

    override fun onDrmLicensesFetched() {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class CourseAdapter : RecyclerView.Adapter<CourseAdapter.Holder>() {

        inner class Holder(val row: CardDownloadFolderItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CardDownloadFolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = courses.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val course = courses[position]
            holder.row.titleText.text = course.courseName
            // The plural form follows the count: a courseItemCount of 1 selects the singular
            // string and 3 selects the plural, and the number is formatted into either one.
            holder.row.subHeadingText.text = resources.getQuantityString(R.plurals.offline_items, course.courseItemCount, course.courseItemCount)
            holder.row.root.setOnClickListener {
                // The files screen lists and titles by PARAM_COURSE_NAME; PARAM_COURSE_ID is
                // passed along with it.
                startActivity(Intent(this@OfflineDownloadActivity, OfflineDownloadFilesActivity::class.java)
                    .putExtra("PARAM_COURSE_ID", course.courseId)
                    .putExtra("PARAM_COURSE_NAME", course.courseName))
            }
        }
    }
}
