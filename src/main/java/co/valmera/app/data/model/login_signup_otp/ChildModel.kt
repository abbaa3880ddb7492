package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

class ChildModel {

}
