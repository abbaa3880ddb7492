/*
 * Lists the downloaded items of one course, looked up by the course name from the intent rather
 * than by an id. The presenter's loadFolderContents fills the list through showContents or
 * showFolderContents, and both replace the rows. A delete passes the item id together with the
 * course name to removeContentById. Callbacks meant for the course list screen do nothing here.
 */
package co.valmera.app.ui.common.offline.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.content.OfflineCourseItem
import app.ui.binding.ItemOfflineDownloadVideoBinding
import app.ui.binding.OfflineDownloadFilesBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import javax.inject.Inject
import offline.download.OfflineDownloadMvp
import offline.download.OfflineDownloadView

/**
 * The downloaded contents of one course (PARAM_COURSE_NAME): a video plays from the device
 * (ExoPlayerActivity); its delete button removes the download.
 */
class OfflineDownloadFilesActivity : BaseActivity(), OfflineDownloadView {

    @Inject
    lateinit var presenter: OfflineDownloadMvp<OfflineDownloadView>

    private lateinit var binding: OfflineDownloadFilesBinding
    private val items = ArrayList<ContentItem>()
    /**
     * Kept from the intent because every load and delete is keyed by it; when the extra is missing
     * it is null and is passed on as null.
     */
    private var courseName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOfflineDownloadFiles(this)
        binding = OfflineDownloadFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        courseName = intent.getStringExtra("PARAM_COURSE_NAME")
        binding.toolbar.title = courseName
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.offlineFilesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.offlineFilesRecyclerView.adapter = FileAdapter()
        // Swipe refresh repeats the same load keyed by name, and hideLoading stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadFolderContents(courseName) }
        presenter.loadFolderContents(courseName)
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showContents(contents: ArrayList<ContentItem>?) {
        items.clear()
        contents?.let { items.addAll(it) }
        binding.offlineFilesRecyclerView.adapter?.notifyDataSetChanged()
        // The header count follows the rows: 1 item selects the singular string and 4 selects the
        // plural, with the number formatted in.
        binding.countText.text = resources.getQuantityString(R.plurals.offline_items, items.size, items.size)
        // The empty state shows only when the replaced list has no rows; the list view itself is
        // never hidden.
        binding.emptyState.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showAllContents(contents: ArrayList<OfflineCourseItem>?) {}

    /**
     * An empty signal from the presenter starts a fresh load of this course.
     */
    override fun showEmptyState() = presenter.loadFolderContents(courseName)

    /**
     * Folder results are shown the same way as plain contents; the name argument is ignored.
     */
    override fun showFolderContents(contents: ArrayList<ContentItem>?, name: String?) = showContents(contents)

    override fun onDrmLicensesFetched() {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.Holder>() {

        inner class Holder(val row: ItemOfflineDownloadVideoBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemOfflineDownloadVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.row.tvTitle.text = item.contentName
            holder.row.root.setOnClickListener {
                // Plays the item in ExoPlayerActivity, which reads the path from its JSON; source
                // is passed as 1 and watermark as null, which createIntent stores as 0.
                startActivity(ExoPlayerActivity.createIntent(this@OfflineDownloadFilesActivity, item, 1, null))
            }
            holder.row.ivDeleteButton.setOnClickListener {
                // An item without an id has no delete; the click does nothing.
                item.id?.let { presenter.removeContentById(it, courseName) }
            }
        }
    }
}
