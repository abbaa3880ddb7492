package co.valmera.app.ui.common.chatV2.selectrecipient

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.ChatUser

/**
 * The recipient picker's presenter: loads the filters and the users to pick, pages through them
 * and creates the group conversation.
 */
interface SelectRecipientPresenter<V : MvpView> : MvpPresenter<V> {

    /** A null conversation id creates a new group; otherwise the participants join that one. */
    fun createGroupConversation(conversationId: String?, participants: HashMap<Int, ChatUser>?, action: Int)

    fun fetchUsers(reset: Boolean, type: String?, query: String?)

    fun fetchChatUsers(
        type: String?,
        reset: Boolean,
        query: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        showAll: Boolean
    )

    fun getHasMore(): Boolean
}
