/*
 * Lists the callbacks a chat conversation screen implements on top of MvpView, through which a
 * presenter pushes errors, one or several conversations, tutors and bottom-sheet options.
 */
package app.chat2

import co.valmera.app.data.model.chatV2.BottomSheetOption
import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.TutorListItemModel
import app.mvp.MvpView
import java.util.ArrayList

interface ChatConversationView: MvpView {
    fun showErrorMessage(errorMessage: String)
    fun showConversation(conversation: Conversation)
    fun appendConversations(append: Boolean, data: ArrayList<Conversation>, page: String)
    fun showConversations(append: Boolean, data: ArrayList<Conversation>, page: String)
    fun showConversationResponse(append: Boolean, data: ConversationModelV2.ConversationResponse, page: String)
    fun showTutors(tutors: List<TutorListItemModel>)
    fun showBottomSheetOptions(options: ArrayList<BottomSheetOption>)
    /**
     * Lets callers check readiness before pushing results; what counts as ready is up to the
     * implementer.
     */
    fun isViewReady(): Boolean
}
