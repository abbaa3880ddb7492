/*
 * Receives the server's acknowledgement of a sent chat message, parsed as MessageSocketEvent.
 */
package app.socket

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent

interface AcknowledgementCallback {

    fun onAcknowledged(message: MessageSocketEvent)
}
