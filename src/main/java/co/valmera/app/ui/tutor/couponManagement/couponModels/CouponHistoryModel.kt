/*
 * Gson-mapped history row. All four values, including updatedAt, stay as the strings sent, with no
 * parsing here.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * One change in a coupon's history: which field, its new value, who and when.
 */
class CouponHistoryModel {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null
}
