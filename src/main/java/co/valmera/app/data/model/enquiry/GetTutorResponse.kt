package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GetTutorResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
