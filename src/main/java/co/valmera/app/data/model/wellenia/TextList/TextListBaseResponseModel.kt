package co.valmera.app.data.model.wellenia.TextList

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class TextListBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: TextListModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
