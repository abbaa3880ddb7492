package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * A coupon as a student sees it.
 */
class CouponModel : BaseResponseModel() {
    /** The coupon's details as the details mapper lays them out. */
    @SerializedName("data")
    var data: app.coupon3.CouponDetails2? = null
}
