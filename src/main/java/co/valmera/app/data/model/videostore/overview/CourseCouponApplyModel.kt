/*
 * Reuses CourseCouponsModel.Error for the errors list, so both coupon calls report failures as
 * message strings; data carries only an id.
 */
package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * The result of applying or removing a coupon on a course; errors holds what the mutation
 * reported instead.
 */
class CourseCouponApplyModel {
    @SerializedName("errors")
    var errors: ArrayList<CourseCouponsModel.Error>? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("id")
        var id: Int? = null
    }
}
