package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfoModel {
    @SerializedName("creditInfo")
    private var creditInfo: CreditInfo? = null

    /** The credit info, empty when the response carries none. */
    fun getCreditInfo(): CreditInfo = creditInfo ?: CreditInfo()
}
