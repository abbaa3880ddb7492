package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/**
 * The OTP session a sent code belongs to; verifying the code sends this id back.
 */
class GenerateOtpResponse {
    @SerializedName("sessionId")
    var sessionId: Long = 0
}
