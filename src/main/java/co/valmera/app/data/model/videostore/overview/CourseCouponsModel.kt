/*
 * Maps a GraphQL-style reply whose errors and data sit side by side. Data bundles the coupons, the
 * button label, the price rows and the payable total. Error is shared with CourseCouponApplyModel.
 */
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

        /**
         * Label here means CourseCouponsModel.Label, not the course Label, since this file does
         * not import that one.
         */
        @SerializedName("label")
        var label: Label? = null

        /** The price rows: the courses' price, their discount, the applied coupon and what is payable. */
        @SerializedName("priceDetails")
        var priceDetails: ArrayList<CouponPriceDetail>? = null

        /** What is payable with the applied coupon. */
        @SerializedName("totalAmount")
        var totalAmount: Float? = null
    }

    /** The text and colour the apply button shows when the typed code is the coupon link. */
    class Label {
        @SerializedName("linkText")
        var linkText: String? = null

        @SerializedName("linkTextColor")
        var linkTextColor: String? = null

        /** The redemption of the coupon the user has applied, if any. */
        @SerializedName("redeemId")
        var redeemId: String? = null
    }

    /**
     * Only the message is read from each error; any other keys are ignored.
     */
    class Error {
        @SerializedName("message")
        var message: String? = null
    }
}
