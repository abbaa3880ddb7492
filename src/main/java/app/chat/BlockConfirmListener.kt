/*
 * Handles both outcomes of the block confirmation dialog. On start it may first ask the room to
 * update the participant's audio, then reports the block with the row position. Both paths dismiss
 * the dialog.
 */
package app.chat

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.antmedia.RoomParticipants

/**
 * The "block user" confirmation of the room list: confirming blocks the participant, and a
 * blocked participant whose raised hand was accepted has it lowered first.
 */
class BlockConfirmListener(
    val dialog: ConfirmDialogFragment,
    val participants: RoomParticipants,
    val viewHolder: ParticipantsAdapter2.ParticipantViewHolder,
    val handRaiseEnabledHMS: Boolean,
    val isModerator: Boolean,
    val updateHandRaiseCounter: (Boolean) -> Unit,
    val notifyItemInserted: (Int, Boolean) -> Unit,
    val roomInteractor: ParticipantMediaCallback?,
    val onBlockStatusUpdate: (RoomParticipants, Int) -> Unit
) : LifecycleCallback {
    override fun onStart() {
        // The audio update is requested only when hand raising is enabled and the hand was
        // accepted; a null flag counts as not accepted, because == true rejects it.
        if (handRaiseEnabledHMS && participants.isHandRaiseStatusAccepted == true) {
            roomInteractor?.updateParticipantAudio(
                participants,
                isModerator,
                ParticipantAudioCallback(notifyItemInserted, viewHolder, updateHandRaiseCounter, participants)
            )
        }
        // The position is read at confirmation time, so a row removed meanwhile yields
        // RecyclerView.NO_POSITION (-1).
        onBlockStatusUpdate(participants, viewHolder.absoluteAdapterPosition)
        dialog.dismiss()
    }

    /**
     * Stopping without a choice only dismisses the dialog, so no block is reported.
     */
    override fun onStop() {
        dialog.dismiss()
    }
}
