package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class InlineVideoResponseModel : BaseResponseModel() {

}
