/*
 * Gson-mapped coupon page, read by CouponListing.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A page of the tutor's coupons.
 */
class CouponListingBaseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    /** The page as the listing mapper shapes it; a page shorter than the limit is the last. */
    class Data {
        /**
         * Kept as raw JsonObjects, so the listing reads code, name, label and isActive by key and
         * can meet JSON null in any of them.
         */
        @SerializedName("coupons")
        var coupons: ArrayList<JsonObject>? = null
    }
}
