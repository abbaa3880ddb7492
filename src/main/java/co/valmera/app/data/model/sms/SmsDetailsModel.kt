/*
 * Reads SMS credit pricing under data; every field except minimumSMS is nullable and stays null
 * when absent.
 */
package co.valmera.app.data.model.sms

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SmsDetailsModel : BaseResponseModel() {
    @SerializedName("data")
    var smsDetailsData: SmsDetailsData? = null

    /**
     * The price of one SMS (or email) credit, the tax on it, the smallest pack and the note shown
     * with it.
     */
    class SmsDetailsData {
        @SerializedName("perSmsCost")
        var perSmsCost: Float? = null

        @SerializedName("tax")
        var tax: Float? = null

        /**
         * An Int that stays null when absent, unlike minimumSMS.
         */
        @SerializedName("averageSmsConsumed")
        var averageSmsConsumed: Int? = null

        /**
         * Defaults to 0, so a missing key reads as no minimum rather than as null.
         */
        @SerializedName("minimumSMS")
        var minimumSMS: Int = 0

        @SerializedName("text")
        var text: String? = null
    }
}
