/*
 * Gson-mapped change history. The rows sit under data.list, and either level is null when its key
 * is missing.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels

import com.google.gson.annotations.SerializedName

/**
 * The change history of a coupon.
 */
class CouponHistoryBaseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    /** The changes, oldest first, as the history mapper lays them out. */
    class Data {
        @SerializedName("list")
        var list: ArrayList<CouponHistoryModel>? = null
    }
}
