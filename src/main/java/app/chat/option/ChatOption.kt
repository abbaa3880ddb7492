/*
 * Closed set of chat-menu actions; a when over ChatOption needs only these two branches to be
 * exhaustive.
 */
package app.chat.option

import events.ChatOptionClickEvents

/**
 * An action picked from a chat message's menu: pin the message, or block its sender.
 */
sealed class ChatOption : ChatOptionClickEvents() {

    data class PinMessageOption(val message: String) : ChatOption()

    data class BlockUserOption(val userId: String, val userName: String?) : ChatOption()
}
