package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ConversationModelV2 : BaseResponseModel() {
    @SerializedName("conversationResponse")
    var conversationResponse: String? = null

    @SerializedName("data")
    var data: String? = null

    class ConversationResponse {

    }
}
