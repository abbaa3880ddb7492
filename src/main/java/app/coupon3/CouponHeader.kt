/*
 * Gson model for a header JSON object whose text and color are kept as nullable raw strings.
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponHeader {

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("color")
    var color: String? = null
}
