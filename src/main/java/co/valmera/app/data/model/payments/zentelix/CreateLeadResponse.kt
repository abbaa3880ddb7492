package co.valmera.app.data.model.payments.zentelix

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreateLeadResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
