/*
 * data is a val filled only by Gson, and it is null when the reply carries no session.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to an OTP request; its data names the OTP session that the verify call sends back.
 */
class GenerateOtp : BaseResponseModel() {

    @SerializedName("data")
    val data: GenerateOtpResponse? = null
}
