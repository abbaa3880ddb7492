/*
 * Holds a coupon's settings in JSON form: discount and credit mode, amounts, dates, limits, reach
 * flags, and course and user filters.
 */
package co.valmera.app.data.model.coupon

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class CouponCreateModel {
    @SerializedName("discountType")
    var discountType: Int? = null

    @SerializedName("creditMode")
    var creditMode: String? = null

    /**
     * Amounts, limits and dates are strings, so no number or date parsing happens here.
     */
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("maxAmount")
    var maxAmount: String? = null

    @SerializedName("startDateTime")
    var startDateTime: String? = null

    @SerializedName("endDateTime")
    var endDateTime: String? = null

    @SerializedName("minimumCartValueAllowed")
    var minimumCartValueAllowed: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("couponType")
    var couponType: Int? = null

    @SerializedName("isApplicableToAllCourses")
    var isApplicableToAllCourses: Boolean? = null

    @SerializedName("isApplicableToAllStudents")
    var isApplicableToAllStudents: Boolean? = null

    @SerializedName("totalLimit")
    var totalLimit: String? = null

    @SerializedName("userLimit")
    var userLimit: String? = null

    @SerializedName("isVisible")
    var isVisible: Boolean? = null

    /**
     * The filters stay raw JsonArrays, passed through as Gson finds them.
     */
    @SerializedName("appliedFiltersCourses")
    var appliedFiltersCourses: JsonArray? = null

    /**
     * Kotlin would name the getter isActive(); JvmName makes Java see getIsActive() instead, while
     * Gson reads the field and still uses the key isActive.
     */
    @SerializedName("isActive")
    @get:JvmName("getIsActive")
    var isActive: Boolean? = null

    @SerializedName("appliedFiltersUsers")
    var appliedFiltersUsers: JsonArray? = null
}
