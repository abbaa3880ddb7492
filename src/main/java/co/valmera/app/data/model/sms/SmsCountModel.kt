/*
 * Reads the SMS count under data into SmsCountDetailModel; null when the key is missing.
 */
package co.valmera.app.data.model.sms

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SmsCountModel : BaseResponseModel() {
    @SerializedName("data")
    var smsCountDetailModel: SmsCountDetailModel? = null
}
