package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class CTAModel {
    @SerializedName("creditsExhaustedPrompt")
    var creditsExhaustedPrompt: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null
}
