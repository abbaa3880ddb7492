/*
 * Completion handler for accepting a raised hand. On the main dispatcher, a successful call
 * records the accepted state both as LiveEventType.ACCEPTED's ordinal and as the boolean flag, and
 * calls the counter callback with true. The row is redrawn whether or not the call succeeded.
 */
package app.chat

import app.livesession.LiveEventType
import co.valmera.app.data.model.antmedia.RoomParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result of accepting a participant's raised hand through the room: on success the request is
 * marked accepted and the counter told; the row is redrawn either way.
 */
class ParticipantVideoCallback(
    val participants: RoomParticipants,
    val updateHandRaiseCounter: (Boolean) -> Unit,
    val notifyItemInserted: (Int, Boolean) -> Unit,
    val viewHolder: ParticipantsAdapter2.ParticipantViewHolder,
) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (isSuccessful) {
                // Stored as an ordinal, so reordering the constants of LiveEventType would change
                // the value saved here.
                participants.requestStatus = LiveEventType.ACCEPTED.ordinal
                participants.isHandRaiseStatusAccepted = true
                updateHandRaiseCounter(true)
            }
            notifyItemInserted(viewHolder.absoluteAdapterPosition, false)
        }
    }
}
