/*
 * Maps one course's best coupon for a user: the course price, the final amount and the largest
 * discount as Doubles, plus the code; every field is nullable.
 */
package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class CourseMaxCouponModel {
    @SerializedName("userID")
    var userID: Int? = null

    @SerializedName("courseID")
    var courseID: Int? = null

    @SerializedName("courseName")
    var courseName: String? = null

    /**
     * Boxed Boolean, so a missing key gives null rather than false.
     */
    @SerializedName("hasCoupon")
    var hasCoupon: Boolean? = null

    @SerializedName("coursePrice")
    var coursePrice: Double? = null

    @SerializedName("finalAmount")
    var finalAmount: Double? = null

    @SerializedName("maxDiscount")
    var maxDiscount: Double? = null

    @SerializedName("couponCode")
    var couponCode: String? = null
}
