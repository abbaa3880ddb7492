/*
 * Holds a cart's order id and its payment gateway fields.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

class DataCart {
    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("gatewayOrderId")
    var gatewayOrderId: Int? = null

    @SerializedName("gatewayKey")
    var gatewayKey: String? = null

    /**
     * Notes are typed Any, so by default Gson builds plain values: a JSON number 5 arrives as the
     * Double 5.0 and an object as a map.
     */
    @SerializedName("gatewayNotes")
    var gatewayNotes: ArrayList<Any>? = null

    @SerializedName("prefillData")
    var prefillData: String? = null

    @SerializedName("gatewayConfig")
    var gatewayConfig: String? = null

    @SerializedName("gatewayTimeout")
    var gatewayTimeout: String? = null
}
