package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class ChildModel {

}
