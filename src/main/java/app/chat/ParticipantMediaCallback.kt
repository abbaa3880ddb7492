/*
 * Declares the callback used to switch a room participant's audio or video, reporting success
 * asynchronously.
 */
package app.chat

import co.valmera.app.data.model.antmedia.RoomParticipants

interface ParticipantMediaCallback {
    fun updateParticipantAudio(item: RoomParticipants, enabled: Boolean, callback: (Boolean) -> Unit)
    fun updateParticipantVideo(item: RoomParticipants, enabled: Boolean, callback: (Boolean) -> Unit)
}
