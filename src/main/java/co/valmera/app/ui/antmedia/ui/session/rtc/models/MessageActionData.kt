package co.valmera.app.ui.antmedia.ui.session.rtc.models

import app.liveclass.demo.HandRaiseState
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.PinnedChatData

/**
 * Sealed, so a `when` over these cases can be exhaustive without an else branch; adding a case
 * forces every such `when` expression to handle it.
 */
sealed interface MessageActionData {

    data class MicUpdated(val mic: Boolean) : MessageActionData
    data class CamUpdated(val cam: Boolean) : MessageActionData
    data class ChatUpdated(val chat: Boolean) : MessageActionData
    data class UserUpdated(val user: RTCServiceUser) : MessageActionData
    data class PollSubmitted(val submitPollData: SubmitPollData) : MessageActionData
    data class NewChat(val chatMessage: ChatMessage) : MessageActionData
    data class PrivateChatUpdated(val pc: Boolean) : MessageActionData
    data class ScreenshareUpdated(val screenshare: Boolean) : MessageActionData
    data class HandraiseUpdated(val hr: Boolean) : MessageActionData
    data class HandraiseAction(val handraiseStatus: HandRaiseState) : MessageActionData
    /**
     * Carries the full list as given, so an empty list is still a distinct update.
     */
    data class UserBlocked(val blocked: List<String>) : MessageActionData
    /**
     * A single shared instance with no payload; it is compared by identity, and `when` matches it
     * with `Unknown` rather than `is Unknown`.
     */
    object Unknown : MessageActionData
    data class MetaData(val pollData: PollData) : MessageActionData
    data class PollLeaderBoardPublished(val pollLeaderBoardResults: List<LeaderboardData>) : MessageActionData
    data class PinMsgUpdated(val pin: PinnedChatData) : MessageActionData

}
