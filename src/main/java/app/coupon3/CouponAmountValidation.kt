/*
 * Gson fills only fields marked @Expose when it is built with
 * excludeFieldsWithoutExposeAnnotation; either field stays null when its key is absent.
 */
package app.coupon3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson body of the coupon amount check: the errors the query reported, or the validator result
 * under "data".
 */
class CouponAmountValidation {
    @Expose
    @SerializedName("errors")
    var errors: ArrayList<ApiError>? = null

    @Expose
    @SerializedName("data")
    var validatorResponse: CouponValidatorResponse? = null
}
