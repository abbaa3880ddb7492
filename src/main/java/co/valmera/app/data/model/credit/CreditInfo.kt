/*
 * Gson model of the credit info data: a list of items, each holding text and a nullable amount,
 * plus a single terms string.
 */
package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfo {

    /** What the credits buy, one line each. */
    @SerializedName("items")
    var items: ArrayList<CreditInfoItem>? = null

    @SerializedName("terms")
    var terms: String? = null


    class CreditInfoItem {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("amount")
        var amount: Int? = null
    }
}
