package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class CTAModel {
    @SerializedName("creditsExhaustedPrompt")
    var creditsExhaustedPrompt: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null
}
