/*
 * Gson model that pairs a string id with a deleteCoupon flag. Both are null when the JSON omits
 * them.
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponIdentity {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("deleteCoupon")
    var deleteCoupon: Boolean? = null
}
