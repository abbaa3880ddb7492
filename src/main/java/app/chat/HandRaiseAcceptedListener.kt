/*
 * Result handler for a role change that accepts a raised hand. On success it marks the participant
 * accepted, stores the ACCEPTED ordinal as request status, reports true through onStatusUpdate and
 * passes true to the counter callback for this row. On failure it clears the accepted flag and
 * passes false.
 */
package app.chat

import app.constants.AppLogger
import app.livesession.LiveEventType
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class HandRaiseAcceptedListener(
    val participants : HMSRoomParticipants,
    val updateHandRaiseCounter : (Int, Boolean) -> Unit,
    val viewHolder : ParticipantsAdapter.ParticipantViewHolder,
    val onStatusUpdate : (Boolean) -> Unit
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.d("HMSLiveClass RoomRVAdapter","changeRole to handRaise: onError: ${error.description}")
        // Both callbacks switch to the main thread before touching the shared participant object
        // and adapter. The holder's position is read when the coroutine runs.
        CoroutineScope(Dispatchers.Main).launch {
            participants.isHandRaiseStatusAccepted = false
            updateHandRaiseCounter(viewHolder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        AppLogger.d("HMSLiveClass RoomRVAdapter","changeRole to handRaise: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            participants.requestStatus = LiveEventType.ACCEPTED.ordinal
            participants.isHandRaiseStatusAccepted = true
            onStatusUpdate(true)
            updateHandRaiseCounter(viewHolder.absoluteAdapterPosition, true)
        }
    }
}
