package co.valmera.app.data.model.payments.zentelix

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class CreateLeadResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
