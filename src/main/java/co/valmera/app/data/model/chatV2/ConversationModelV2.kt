/*
 * Maps the chat list screen's response: conversationResponse carries the conversations, header
 * text, create links and title, while data is read as a bare string.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ConversationModelV2 : BaseResponseModel() {
    /**
     * Read from a top-level conversationResponse key, not from data.
     */
    @SerializedName("conversationResponse")
    var conversationResponse: ConversationResponse? = null

    @SerializedName("data")
    var data: String? = null

    class ConversationResponse {
        @SerializedName("conversationList")
        var conversationList: ArrayList<Conversation>? = null

        @SerializedName("headerText")
        var headerText: String? = null

        @SerializedName("createLinks")
        var createLinks: ArrayList<BottomSheetOption>? = null

        @SerializedName("title")
        var title: String? = null
    }
}
