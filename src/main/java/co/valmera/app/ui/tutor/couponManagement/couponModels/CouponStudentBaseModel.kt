/*
 * Gson-mapped course page nested as data.coupon.courses. Any level is null when its key is
 * missing, which CouponSelectedCourses handles with safe calls.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * A page of the courses a coupon applies to.
 */
class CouponStudentBaseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("coupon")
        var coupon: Coupon? = null
    }

    class Coupon {
        @SerializedName("courses")
        var courses: ArrayList<CoursesModel>? = null
    }
}
