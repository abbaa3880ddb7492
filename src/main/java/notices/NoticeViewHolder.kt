/*
 * Shows one notice row's description, details text and attachment marker, and reports taps as list
 * positions.
 */
package notices

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import app.dialog.callback.PositionCallback
import app.ui.binding.NoticeHistoryBinding

class NoticeViewHolder(
    private val binding: NoticeHistoryBinding,
    isHeaderApplied: Boolean,
    listItemClickListener: PositionCallback
) :
    RecyclerView.ViewHolder(binding.root) {


    init {
        itemView.setOnClickListener {
            // Taps while the row has no adapter position, such as during removal, are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // With a header at position 0, the reported index is one less: adapter position 3
                // becomes 2.
                if (isHeaderApplied) {
                    listItemClickListener.onPositionChanged(adapterPosition - 1)
                } else {
                    listItemClickListener.onPositionChanged(adapterPosition)
                }
            }
        }
    }

    fun bind(notice: NoticeHistoryItem, noticeDetailsString: String) {
        binding.apply {
            // Limits the description to two lines on each bind.
            tvAnnouncementText.maxLines = 2
            tvAnnouncementText.text = notice.description
            tvAnnouncementDetails.text = noticeDetailsString

            // The attachment marker shows only when the attachment list is non-empty.
            if (notice.attachments.size > 0) {
                llAttachmentStatus.visibility = View.VISIBLE
            } else {
                llAttachmentStatus.visibility = View.GONE
            }
        }
    }


}
