package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * A page of coupons a course can take, from the coupon GraphQL query; errors holds what the
 * query reported instead.
 */
class CourseCouponsModel {
    @SerializedName("errors")
    var errors: ArrayList<Error>? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("couponsList")
        var couponsList: ArrayList<CouponsModel>? = null
    }

    class Error {
        @SerializedName("message")
        var message: String? = null
    }
}
