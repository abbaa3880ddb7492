/*
 * Gson maps the response's text key here; text stays null when the key is absent.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * One labelled value of a coupon's details.
 */
class CouponCodeModel {
    @SerializedName("text")
    var text: String? = null
}
