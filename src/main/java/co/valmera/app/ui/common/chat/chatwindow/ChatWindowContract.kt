/*
 * Every method has an empty default body, so a presenter overrides only what it supports, and a
 * call it does not override does nothing.
 */
package co.valmera.app.ui.common.chat.chatwindow

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the chat window screen; ActivityModule binds it to ChatWindowPresenter.
 */
interface ChatWindowContract<V : MvpView> : MvpPresenter<V> {
    /** The conversation with this participant (a user id) or of this id, as the chat list checks it. */
    fun loadConversation(participantId: String) {}
    /** The messages after lastMessageId (all when null); then the socket's events for it. */
    fun loadMessages(conversationId: String, lastMessageId: String?) {}
    fun sendMessage(conversationId: String, text: String) {}
    fun deleteMessage(conversationId: String, messageId: String) {}
    /**
     * -1 is returned when no user id is provided; ChatWindowPresenter returns the stored user id.
     */
    fun getUserId(): Int = -1
    /** The reasons a conversation can be reported for, for the report sheet. */
    fun loadReportMeta() {}
    /**
     * The report ids are the reasons picked from loadReportMeta's data, and the comment is the
     * free text.
     */
    fun reportConversation(conversationId: String, reportIds: ArrayList<Int>, comment: String) {}
}
