/*
 * Shows a batch's notice history and keeps it current. setupViews ties the list, search,
 * pull-to-refresh and end-of-scroll paging to the view model. reload resets the view model and
 * fetches the first page, while reaching the end of the scroll fetches the next page with
 * appending set. showNotices takes each observed result and either replaces or extends the list,
 * with day headers from the view model. A RESULT_OK return from the preview or compose screen, and
 * a successful accept or reject, each trigger reload.
 */
package notices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.callback.PositionCallback
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.visibilityOf
import app.ui.binding.NoticesHistoryBinding
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.notices.history.AnnouncementHistoryData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.edvin.yaakj.R
import com.google.gson.Gson

/**
 * A batch's notices tab ("param_batch_details"): its notice history with a date header above each
 * day, the create row and the accept/reject row for tutors, searched from its search bar and paged
 * as it is scrolled to its end; a notice opens in its preview, and a new one is written on the
 * compose screen.
 */
class NoticeHistoryFragment : PermissionFragment(), PositionCallback, NoticeHistoryAdapter.CreateNoticeListener,
    NoticeHistoryAdapter.AcceptRejectListener {

    companion object {
        /**
         * The batch travels as a parcelable argument under "param_batch_details" and is read back
         * in setupViews.
         */
        fun newInstance(batch: BatchList?): NoticeHistoryFragment = NoticeHistoryFragment().apply {
            arguments = Bundle().apply { putParcelable("param_batch_details", batch) }
        }
    }

    private lateinit var binding: NoticesHistoryBinding
    private lateinit var viewModel: NoticeHistoryViewModel
    private var adapter: NoticeHistoryAdapter? = null
    /**
     * The list handed to the adapter at construction. onPositionChanged and onAcceptReject look
     * notices up in it by row position.
     */
    private val notices = ArrayList<NoticeHistoryItem>()
    private var batch: BatchList? = null
    /** True while the page asked for goes below the notices shown, false when it replaces them. */
    private var appending = false

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. The preview and compose launches both use it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNoticeHistory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoticesHistoryBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, vmFactory).get(NoticeHistoryViewModel::class.java)
        return binding.root
    }

    override fun setupViews(view: View) {
        batch = arguments?.getParcelable("param_batch_details")
        // viewModel.isTutor() decides whether the adapter shows the tutor-only rows. This fragment
        // serves as the position, create and accept/reject callback.
        adapter = NoticeHistoryAdapter(requireContext(), viewModel, notices, viewModel.isTutor(), this, this, this)
        binding.recyclerviewNotices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewNotices.adapter = adapter
        binding.btnMakeAnnouncement.setOnClickListener { onCreateNotice() }
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        // The search bar narrows the history to the notices whose text has the query (the view
        // model sends it as the list's search).
        binding.layoutSearch.root.visibility = View.VISIBLE
        binding.layoutSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Blank or whitespace-only text clears the filter to null. Every keystroke
                // restarts from the first page.
                viewModel.setFilter(newText.trim().ifEmpty { null })
                reload()
                return true
            }
        })
        val scroll = binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (binding.rlRecyclerParent.bottom - (scroll.height + scrollY) <= 0 && viewModel.hasMore && !viewModel.isLoading()) {
                appending = true
                // Marked as loading before the request, so scroll events during it don't start a
                // second page.
                viewModel.setLoading(true)
                viewModel.loadAnnouncementHistory(batch?.batchId)
            }
        })
        viewModel.getAnnouncementHistory().observe(viewLifecycleOwner, FunctionObserver {
            @Suppress("UNCHECKED_CAST")
            showNotices(it as Resource<AnnouncementHistoryData>)
        })
        viewModel.getAcceptRejectState().observe(viewLifecycleOwner, FunctionObserver {
            if ((it as Resource<*>).status == Status.SUCCESS) reload()
        })
        reload()
    }

    private fun reload() {
        appending = false
        viewModel.reset()
        viewModel.loadAnnouncementHistory(batch?.batchId)
    }

    private fun showNotices(resource: Resource<AnnouncementHistoryData>) {
        binding.swipeRefreshLayout.isRefreshing = resource.status == Status.LOADING
        // Only SUCCESS changes the list. A failed or loading result leaves the shown notices as
        // they are.
        if (resource.status != Status.SUCCESS) return
        val items = resource.data?.announcementData ?: ArrayList()
        // A next page goes on from the last notice shown, under a date header where its day differs.
        val shown = if (appending) ArrayList(notices) else ArrayList<NoticeHistoryItem>()
        shown.addAll(viewModel.withDateHeaders(viewModel.isTutor(), shown.lastOrNull(), items))
        adapter?.setNoticeHistories(shown)
        // The empty notice shows only when the list is empty after this result.
        binding.llNoAnnouncements.visibility = visibilityOf(shown.isEmpty())
        binding.btnMakeAnnouncement.visibility = visibilityOf(viewModel.isTutor())
    }

    /** A notice's row opens its preview, where its writer edits or deletes it. */
    override fun onPositionChanged(position: Int) {
        // Positions out of range are ignored. The notice goes to the preview as JSON.
        val notice = notices.getOrNull(position) ?: return
        resultLauncher.launch(Intent(requireContext(), AnnouncementPreviewActivity::class.java)
            .putExtra("param_batch_details", batch)
            .putExtra("param_notice", Gson().toJson(notice)))
    }

    override fun onCreateNotice() {
        resultLauncher.launch(Intent(requireContext(), CreateMessageActivity::class.java)
            .putExtra("param_batch_details", batch)
            .putExtra("PARAM_MESSAGE_TYPE", "type_announcement"))
    }

    /** The rows report the accept (TriState) value first and the notice's position second. */
    override fun onAcceptReject(noticeId: Int, actionType: Int) {
        val notice = notices.getOrNull(actionType) ?: return
        viewModel.acceptRejectAnnouncement(notice.id, noticeId)
    }
}
