/*
 * Confirmation-dialog callback for blocking a participant. Starting it logs an analytics event,
 * adding the name when present, then passes the connection ID, current adapter position and name
 * to onBlock and dismisses the dialog. Stopping only dismisses.
 */
package app.chat

import analytics2.WebEngageEvents
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.antmedia.HMSRoomParticipants

class BlockUserClickListener(
    val dialog : ConfirmDialogFragment,
    val participants: HMSRoomParticipants,
    val viewHolder: ParticipantsAdapter.ParticipantViewHolder,
    val onBlock : (String, Int, String?) -> Unit
): LifecycleCallback {
    override fun onStart() {
        val eventMap = HashMap<String, Any>()
        participants.name?.let { eventMap["student_name"] = it }
        WebEngageEvents.trackEvent("block_live_class_user_click", eventMap, viewHolder.itemView.context)
        onBlock(participants.connectionID, viewHolder.absoluteAdapterPosition,participants.name)
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }

}
