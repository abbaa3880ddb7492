/*
 * Gson shape of the recently viewed course: course ids, the name, the current amount as a Double,
 * an int coupon flag with the coupon code, and an installment id, all nullable.
 */
package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The course last looked at, as stored for the purchase card's events.
 */
class RecentCourseInfoCardModel {
    @SerializedName("courseList")
    var courseList: ArrayList<Int>? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("currentAmount")
    var currentAmount: Double? = null

    @SerializedName("isCouponApplied")
    var isCouponApplied: Int? = null

    @SerializedName("couponCode")
    var couponCode: String? = null

    @SerializedName("installmentId")
    var installmentId: Int? = null
}
