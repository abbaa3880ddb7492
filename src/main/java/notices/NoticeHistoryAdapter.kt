/*
 * Fills a RecyclerView with notice history rows, optionally led by one create-notice row, choosing
 * each row's layout from the item's header flag and status. When that row is shown every list
 * index is the position minus one, and getItemViewType and onBindViewHolder both apply that shift.
 * Section rows get a date formatted by the view model, history rows a tutor-and-time line, and the
 * create row's label depends on the organization's build type.
 */
package notices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.dialog.callback.PositionCallback
import app.ui.binding.HomeworkCategoryBinding
import app.ui.binding.NoticeHistoryBinding
import app.ui.binding.NoticeHistoryHeaderBinding
import app.ui.binding.ItemNoticeHistoryRejectedBinding
import app.ui.binding.ItemNoticeHistorySelectionBinding
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.edvin.yaakj.R

/**
 * Adapter class for the Notice history recycler view
 */
class NoticeHistoryAdapter(
    private val context: Context,
    private val viewmodel: NoticeHistoryViewModel,
    private val noticeHistories: ArrayList<NoticeHistoryItem>,
    private val showHeader: Boolean,
    private var itemClickListener: PositionCallback,
    private var createNoticeListener: CreateNoticeListener,
    private var acceptRejectListener: AcceptRejectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any type not matched in onCreateViewHolder, which here means only TYPE_CREATE, builds the
     * create row.
     */
    companion object {
        private const val TYPE_HISTORY = 111
        private const val TYPE_HEADER = 121
        private const val TYPE_SELECTION = 141
        private const val TYPE_CREATE = 131
        private const val TYPE_REJECTED = 151
    }

    override fun getItemCount(): Int {
        // One extra row for the create button: three items with showHeader give four rows.
        return if (showHeader) noticeHistories.size + 1 else noticeHistories.size
    }

    override fun getItemViewType(position: Int): Int {
        // Order matters: a header-flagged item is a section whatever its status, and status 0 or 2
        // picks selection or rejected rows only when showHeader is true; e.g. with showHeader,
        // position 3 reads noticeHistories[2].
        return when {
            showHeader && position == 0 -> TYPE_CREATE
            showHeader && noticeHistories[position - 1].isOnlyHeader -> TYPE_HEADER
            !showHeader && noticeHistories[position].isOnlyHeader -> TYPE_HEADER
            showHeader && noticeHistories[position - 1].status == 0 -> TYPE_SELECTION
            showHeader && noticeHistories[position - 1].status == 2 -> TYPE_REJECTED
            else -> TYPE_HISTORY
        }
    }

    /**
     * Only NoticeViewHolder and NoticeSectionViewHolder instances receive data here.
     */
    private fun bindNoticeItem(holder: RecyclerView.ViewHolder, index: Int) {
        val noticeHistoryItem = noticeHistories[index]
        if (holder is NoticeViewHolder) {
            val receiverTime = formatDateLine(noticeHistoryItem.time, noticeHistoryItem.tutorName)
            holder.bind(noticeHistoryItem, receiverTime)
        } else if (holder is NoticeSectionViewHolder) {
            val headerTimeFormat = viewmodel.formatDate(noticeHistoryItem.time)
            holder.setDate(headerTimeFormat)
        }
    }

    /**
     * Concatenates the localized by-tutor prefix with the time converted from the given pattern to
     * DateUtils3.timeFormat, adding no separator between them.
     */
    private fun formatDateLine(time: String?, tutorName: String): String {
        val sb = StringBuilder()
        sb.append(context.getString(R.string.by_tutorName_at, tutorName))
        sb.append(
            DateUtils3.convertTimeZoneFormat(
                time,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils3.timeFormat
            )
        )
        return sb.toString()
    }

    /**
     * Replaces the notice history items
     * @param noticeHistories the new history items
     */
    fun setNoticeHistories(noticeHistories: ArrayList<NoticeHistoryItem>) {
        // The list given to the constructor is emptied and refilled in place, so whoever holds it
        // sees the new items too.
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    /**
     * Position 0 with showHeader is the create row, already wired in its constructor, so it is not
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showHeader) {
            if (position != 0) {
                bindNoticeItem(holder, position - 1)
            }
        } else {
            bindNoticeItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HISTORY -> {
                val binding = NoticeHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeViewHolder(binding, showHeader, itemClickListener)
            }
            TYPE_HEADER -> {
                val binding = HomeworkCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeSectionViewHolder(binding)
            }
            TYPE_SELECTION -> {
                val binding = ItemNoticeHistorySelectionBinding.inflate(LayoutInflater.from(context), parent, false)
                SelectionNoticeViewHolder(binding, showHeader, itemClickListener, acceptRejectListener)
            }
            TYPE_REJECTED -> {
                val binding = ItemNoticeHistoryRejectedBinding.inflate(LayoutInflater.from(context), parent, false)
                RejectedNoticeViewHolder(binding)
            }
            else -> {
                val binding = NoticeHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                // The build type is read only when a create holder is made, so a recycled holder
                // keeps its first label.
                NoticeCreateHeaderViewHolder(binding, createNoticeListener, viewmodel.organizationDetails()?.buildType)
            }
        }

    interface AcceptRejectListener {
        fun onAcceptReject(noticeId: Int, actionType: Int)
    }

    interface CreateNoticeListener {
        fun onCreateNotice()
    }
}
