/*
 * Maps one EMI scheme as Gson reads it; every field is nullable and keeps null when the reply
 * omits it.
 */
package co.valmera.app.data.model.payments.zentelix

import com.google.gson.annotations.SerializedName

/**
 * One EMI scheme offered for a course price range.
 */
class ZenteLixScheme {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("scheme")
    var scheme: String? = null

    @SerializedName("effectiveTenure")
    var effectiveTenure: String? = null

    /**
     * Prices, tenure and processing fee arrive as strings, while totalEMI and downpayment are ints
     * and subventionCharges a double, so arithmetic across them needs parsing first.
     */
    @SerializedName("minPrice")
    var minPrice: String? = null

    @SerializedName("maxPrice")
    var maxPrice: String? = null

    @SerializedName("totalEMI")
    var totalEMI: Int? = null

    @SerializedName("downpayment")
    var downpayment: Int? = null

    @SerializedName("processingFee")
    var processingFee: String? = null

    @SerializedName("subventionCharges")
    var subventionCharges: Double? = null
}
