/*
 * One price row carried as text: a label, a value and display hints, all strings that stay null
 * when missing; fontWeight and fontSize are not parsed here.
 */
package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class CouponPriceDetail {
    @SerializedName("label")
    var label: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("fontWeight")
    var fontWeight: String? = null

    @SerializedName("fontSize")
    var fontSize: String? = null

    @SerializedName("line")
    var line: String? = null
}
