/*
 * Kinds of real-time message actions, with a lookup that maps a name string to its constant.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

enum class MessageAction {
    CamUpdated,
    MicUpdated,
    ChatUpdated,
    PrivateChatUpdated,
    ScreenshareUpdated,
    HandraiseUpdated,
    NewChat,
    HandraiseAction,
    UserBlocked,
    PinMsgUpdated,
    StudentMic,
    UserUpdated,
    PollSubmitted,
    PollLeaderBoardPublished,
    EndLiveSession,
    UnknownCase,
    MetaData;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unmatched name, such as "micUpdated",
         * yields UnknownCase.
         */
        fun fromString(value: String): MessageAction =
            MessageAction.values().firstOrNull { it.name == value } ?: UnknownCase
    }
}
