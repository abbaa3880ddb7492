/*
 * Callbacks GroupChatPresenter drives: a created group's id, one participant page with its clear
 * flag, a finished update, and a confirmed group name.
 */
package chat.group

import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel

interface GroupChatMvpView : MvpView {

    fun onGroupCreated(conversationId: String)

    fun showParticipants(
        participantsResponseModel: ParticipantsResponseModel,
        clear: Boolean,
        participantList: ArrayList<ChatUser>
    )

    fun onGroupUpdated()

    fun setGroupName(name: String)
}
