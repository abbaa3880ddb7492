package notices

import androidx.recyclerview.widget.RecyclerView

import databinding.ItemNoticeHistoryRejectedBinding

/**
 * Holds a rejected notice row; it has no click handling or binding logic.
 */
class RejectedNoticeViewHolder(
    itemNoticeHistoryRejectedBinding: ItemNoticeHistoryRejectedBinding
) : RecyclerView.ViewHolder(itemNoticeHistoryRejectedBinding.root) {
}
