package co.valmera.app.data.model.base

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class AddCoownerResponseV2 : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
