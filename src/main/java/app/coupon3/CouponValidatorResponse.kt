/*
 * Gson model that wraps a CouponAmountCheck read from the JSON key "validator".
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidatorResponse {

    @Expose
    @SerializedName("validator")
    var validator: CouponAmountCheck? = null
}
