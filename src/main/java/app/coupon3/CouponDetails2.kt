/*
 * Gson model for a coupon JSON object that maps its keys to nested coupon models and plain
 * strings. Every field the JSON omits stays null, except amount.
 */
package app.coupon3

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponCodeModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponCountModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStatusModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponTypeModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponDetails2 {

    /**
     * Read from the JSON key "list", not "couponCounts".
     */
    @Expose
    @SerializedName("list")
    var couponCounts: ArrayList<CouponCountModel>? = null

    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("couponType")
    var couponType: CouponTypeModel? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * The "code" key is read as a CouponCodeModel object, not a string.
     */
    @Expose
    @SerializedName("code")
    var couponCode: CouponCodeModel? = null

    @Expose
    @SerializedName("status")
    var status: CouponStatusModel? = null

    /**
     * Both date-time values are kept as raw strings, and nothing here parses them.
     */
    @Expose
    @SerializedName("startDateTime")
    var startDateTime: String? = null

    @Expose
    @SerializedName("endDateTime")
    var endDateTime: String? = null

    @Expose
    @SerializedName("header")
    var header: CouponHeader? = null

    @Expose
    @SerializedName("createdBy")
    var createdBy: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Non-null, so it keeps -1 when the JSON has no "amount" key.
     */
    @Expose
    @SerializedName("amount")
    var amount: Float = -1.0f
}
