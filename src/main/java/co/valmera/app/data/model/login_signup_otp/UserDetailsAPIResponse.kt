/*
 * Response envelope whose "data" key Gson parses into UserDetailsAPIData, alongside the fields
 * from BaseResponseModel.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class UserDetailsAPIResponse(
    @SerializedName("data")
    val data: UserDetailsAPIData?
) : BaseResponseModel()
