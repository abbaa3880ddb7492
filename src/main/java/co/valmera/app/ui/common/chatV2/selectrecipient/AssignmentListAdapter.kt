/*
 * Presenter calls shared by the recipient screens: ShowAllFiltersActivity calls fetchUsers for
 * filter options, and SelectRecipientActivity calls fetchChatUsers and createGroupConversation.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.ChatUser

/**
 * Presenter contract of recipient selection; ChatRecipientPresenter implements it and
 * ActivityModule binds it.
 */
interface AssignmentListAdapter<V : MvpView> : MvpPresenter<V> {
    /**
     * SelectRecipientActivity passes its picks keyed by user id, with action 1.
     */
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
