package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfoModel {
    @SerializedName("creditInfo")
    var creditInfo: String? = null
}
