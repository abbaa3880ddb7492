package co.valmera.app.data.model.payments.feerecord

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FeeRecordModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null

    @SerializedName("feeRecord")
    var feeRecord: String? = null
}
