/*
 * Holds a rejected notice row's view; it binds no data and handles no clicks.
 */
package notices

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemNoticeHistoryRejectedBinding

class RejectedNoticeViewHolder(
    itemNoticeHistoryRejectedBinding: ItemNoticeHistoryRejectedBinding
) : RecyclerView.ViewHolder(itemNoticeHistoryRejectedBinding.root) {
}
