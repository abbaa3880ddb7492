/*
 * guestId comes through the constructor as a non-null Int; user starts null and is filled later or
 * by Gson.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A guest's session: the guest id and the user shown in the drawer.
 */
class GuestLoginDetails(
    @SerializedName("guestId")
    var guestId: Int
) {
    @SerializedName("user")
    var user: UserBaseModel? = null
}
