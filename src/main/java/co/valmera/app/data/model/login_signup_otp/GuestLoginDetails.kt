package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=['dataManager.getGuestId()']
class GuestLoginDetails {
    @SerializedName("user")
    var user: String? = null
}
