/*
 * Callbacks a chat window presenter makes on its screen: a loaded conversation, its message list,
 * a socket event and a report sheet. Each has an empty default body, so an implementer overrides
 * only the ones it shows.
 */
package co.valmera.app.ui.common.chat.chatwindow

import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent

/**
 * View of the chat window screen, bound in ActivityModule.
 */
interface ChatWindowView : MvpView {
    fun onConversationLoaded(conversation: Conversation) {}
    fun showMessages(messages: List<ConversationMessagesResponse.Message>) {}
    /** A socket event of the open conversation other than a new message (a delete). */
    fun onMessageEvent(event: MessageSocketEvent) {}
    fun showReportSheet(report: ReportChatModel) {}
}
