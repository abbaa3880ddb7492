package co.valmera.app.data.model.wellenia.StatsCard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StatsCardBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StatsCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
