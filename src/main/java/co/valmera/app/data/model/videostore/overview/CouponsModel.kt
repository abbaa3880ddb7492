/*
 * Gson reads a coupon row into the Coupon wrapper; expire and link reuse the course Label type, so
 * they carry text, colour and a deeplink.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.videostore.course.Label
import com.google.gson.annotations.SerializedName

/**
 * One row of a course's coupon list: the coupon with its label, expiry and action link.
 */
class CouponsModel {
    @SerializedName("coupon")
    var coupon: Coupon? = null

    class Coupon {
        @SerializedName("code")
        var code: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("label")
        var label: String? = null

        /**
         * A Label, so the expiry can show as text or, with epoch1 and epoch2, as a date range.
         */
        @SerializedName("expire")
        var expire: Label? = null

        @SerializedName("link")
        var link: Label? = null

        /** The redemption when this is the coupon the user has applied. */
        @SerializedName("redeemId")
        var redeemId: String? = null
    }
}
