/*
 * Completion handler for the room's audio update. It switches to the main dispatcher, and only on
 * success clears the accepted-hand flag and calls the counter callback with false. In either case
 * it then redraws the participant's row at its current adapter position.
 */
package app.chat

import co.valmera.app.data.model.antmedia.RoomParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result of lowering a participant's raised hand through the room: on success the hand is
 * cleared and the counter told; the row is redrawn either way.
 */
class ParticipantAudioCallback(
    val notifyItemInserted: (Int, Boolean) -> Unit,
    val viewHolder: ParticipantsAdapter2.ParticipantViewHolder,
    val updateHandRaiseCounter: (Boolean) -> Unit,
    val participants: RoomParticipants,
) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        // Room results may arrive off the main thread; the row is touched on Main only.
        CoroutineScope(Dispatchers.Main).launch {
            if (isSuccessful) {
                // Set to null, not false, so a later accepted-hand check written as == true in
                // BlockConfirmListener no longer matches.
                participants.isHandRaiseStatusAccepted = null
                updateHandRaiseCounter(false)
            }
            notifyItemInserted(viewHolder.absoluteAdapterPosition, false)
        }
    }
}
