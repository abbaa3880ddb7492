package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=7 methods=[] ctors=[]
class ConversationModelV2 : BaseResponseModel() {
    @SerializedName("conversationResponse")
    var conversationResponse: String? = null

    @SerializedName("data")
    var data: String? = null

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class ConversationResponse {

    }
}
