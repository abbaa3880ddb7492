/*
 * Wires click handlers for a notice row with accept and reject buttons. Each tap is reported with
 * the row's list position, shifted down by one when a header occupies position 0, and taps while
 * the row has no position are ignored.
 */
package notices

import androidx.recyclerview.widget.RecyclerView

import app.constants.AppConstants
import app.dialog.callback.PositionCallback
import app.ui.binding.ItemNoticeHistorySelectionBinding

class SelectionNoticeViewHolder(
    itemNoticeHistorySelectionBinding: ItemNoticeHistorySelectionBinding,
    isHeaderApplied: Boolean,
    listItemClickListener: PositionCallback,
    onAnnouncementAcceptRejectListener: NoticeHistoryAdapter.AcceptRejectListener
) : RecyclerView.ViewHolder(itemNoticeHistorySelectionBinding.root) {
    init {
        // Taps on the content area go to listItemClickListener, not to the accept/reject listener.
        itemNoticeHistorySelectionBinding.contentRoot.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (isHeaderApplied) {
                    listItemClickListener.onPositionChanged(adapterPosition - 1)
                } else {
                    listItemClickListener.onPositionChanged(adapterPosition)
                }
            }
        }
        // Reject sends TriState.NO's value together with the adjusted position.
        itemNoticeHistorySelectionBinding.btnReject.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (isHeaderApplied) {
                    onAnnouncementAcceptRejectListener.onAcceptReject(AppConstants.TriState.NO.value, adapterPosition - 1)
                } else {
                    onAnnouncementAcceptRejectListener.onAcceptReject(AppConstants.TriState.NO.value, adapterPosition)
                }
            }
        }
        // Accept mirrors reject but sends TriState.YES's value; for example, adapter position 2
        // with a header gives index 1.
        itemNoticeHistorySelectionBinding.btnAccept.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (isHeaderApplied) {
                    onAnnouncementAcceptRejectListener.onAcceptReject(AppConstants.TriState.YES.value, adapterPosition - 1)
                } else {
                    onAnnouncementAcceptRejectListener.onAcceptReject(AppConstants.TriState.YES.value, adapterPosition)
                }
            }
        }
    }


}
