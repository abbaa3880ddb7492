package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class CreditsExhaustedMessage {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("rechargeCta")
    var rechargeCta: String? = null
}
