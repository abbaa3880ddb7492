package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfo {


    class CreditInfoItem {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("amount")
        var amount: Int? = null
    }
}
