/*
 * Callbacks the recipient presenter calls on the UI scheduler: a page of users with totals and an
 * append flag, success of group creation, and filter data.
 */
package chat.recipient

import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import app.mvp.MvpView

interface ChatRecipientView : MvpView {

    fun onUsersLoaded(
        append: Boolean, users: ArrayList<ChatUser>,
        totalCount: Int,
        recipientAllowed: Int,
        showAll: Boolean
    )

    fun onGroupCreated()

    fun onFiltersLoaded(
        isReset: Boolean,
        filtersData: FiltersData
    )
}
