/*
 * Payload of the user-details response: a numeric user type plus the user's data.
 */
package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

data class UserDetailsAPIData(
    @SerializedName("type")
    val userType: Int?,
    @SerializedName("responseData")
    val responseData: AllUserData?
)
