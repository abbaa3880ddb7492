package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StaggeredTextBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StaggeredTextModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
