/*
 * Maps the reply to creating a conversation, reading the data key into conversationDetail.
 */
package co.valmera.app.data.model.chat

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreateConversationResponse : BaseResponseModel() {

    /**
     * Absent keys leave an empty detail and an empty id, not null.
     */
    @SerializedName("data")
    var conversationDetail: ConversationDetail = ConversationDetail()

    /** The conversation the server created. */
    class ConversationDetail {
        @SerializedName("conversationId")
        var conversationId: String = ""
    }
}
