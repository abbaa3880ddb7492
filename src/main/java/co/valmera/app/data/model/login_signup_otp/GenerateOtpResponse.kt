/*
 * sessionId is a val that Gson sets by reflection. It stays 0 when the key is missing.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The OTP session that was opened; the verify calls send its id with the OTP.
 */
class GenerateOtpResponse : BaseResponseModel() {

    @SerializedName("sessionId")
    val sessionId: Long = 0L
}
