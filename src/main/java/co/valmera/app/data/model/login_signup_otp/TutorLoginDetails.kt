/*
 * Maps a tutor's login payload for Gson: the user, a numeric tutorId and the premium plan's type,
 * expiry and status, with both ints 0 when absent.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

class TutorLoginDetails {

    @SerializedName("user")
    var user: UserBaseModel? = null

    @SerializedName("tutorId")
    var tutorId: Int = 0

    @SerializedName("premiumType")
    var premiumType: String? = null

    @SerializedName("premiumExpiry")
    var premiumExpiry: String? = null

    @SerializedName("premiumStatus")
    var premiumStatus: Int = 0
}
