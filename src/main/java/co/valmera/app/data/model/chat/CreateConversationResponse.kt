package co.valmera.app.data.model.chat

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreateConversationResponse : BaseResponseModel() {

}
