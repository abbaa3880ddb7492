/*
 * Result handler for a role change to roleName that ends a hand raise. Success reports false
 * through onStatusUpdate, stores the REJECTED ordinal as request status and passes false to the
 * counter callback for the row. Failure clears the accepted flag and makes the same counter call.
 * Both paths run on the main thread and read the holder's position when the coroutine runs.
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

class RoleChangeListener(
    val roleName: String,
    val participants : HMSRoomParticipants,
    val updateHandRaiseCounter : (Int, Boolean) -> Unit,
    val viewHolder : ParticipantsAdapter.ParticipantViewHolder,
    val onStatusUpdate : (Boolean) -> Unit
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.d("HMSLiveClass RoomRVAdapter","changeRole to $roleName: onError: ${error.description}")
        CoroutineScope(Dispatchers.Main).launch {
            participants.isHandRaiseStatusAccepted = false
            updateHandRaiseCounter(viewHolder.absoluteAdapterPosition, false)
        }
    }

    override fun onSuccess() {
        AppLogger.d("HMSLiveClass RoomRVAdapter","changeRole to $roleName: onSuccess:")
        CoroutineScope(Dispatchers.Main).launch {
            onStatusUpdate(false)
            participants.requestStatus = LiveEventType.REJECTED.ordinal
            updateHandRaiseCounter(viewHolder.absoluteAdapterPosition, false)
        }
    }
}
