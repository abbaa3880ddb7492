package chat.group

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * loadingPage (loading, renamed: its setter clashed with BaseContract.setLoading) and hasMore let the view decide whether to ask for the next page.
 */
interface GroupChatMvpPresenter<V : MvpView> : MvpPresenter<V> {
    val hasMore: Boolean
    var loadingPage: Boolean
    fun createGroup(conversationType: Int, conversaionName: String, list: ArrayList<Int>)
    /**
     * With clearList true, paging starts again from offset 0. search is sent as the query.
     */
    fun loadParticipants(clearList: Boolean, conversationId: String, search: String)
    fun updateGroupName(conversationId: String, name: String)
    /**
     * replyStatus is sent as canReply; 0 turns replies off.
     */
    fun switchReplyStatus(conversationId: String, participantId: Int, replyStatus: Int)
    fun removeParticipant(conversationId: String, participantId: Int)
}
