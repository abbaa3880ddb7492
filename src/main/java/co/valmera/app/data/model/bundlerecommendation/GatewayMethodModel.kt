package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class GatewayMethodModel {
    @SerializedName("methodName")
    var methodName: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
