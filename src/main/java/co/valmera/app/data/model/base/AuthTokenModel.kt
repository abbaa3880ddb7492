package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class AuthTokenModel {
    @SerializedName("authToken")
    var authToken: String? = null
}
