package co.valmera.app.data.model.wellenia.ShareCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ShareCardBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ShareCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
