/*
 * Gson model for a JSON object carrying a nullable "couponAmount" boolean.
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponAmountCheck {

    @Expose
    @SerializedName("couponAmount")
    var couponAmount: Boolean? = null
}
