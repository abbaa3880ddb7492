package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The response to sending an OTP; data holds the OTP session to verify against.
 */
class GenerateOtp : BaseResponseModel() {
    @SerializedName("data")
    var data: GenerateOtpResponse? = null
}
