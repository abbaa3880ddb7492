package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=8 methods=[] ctors=['']
class HMSMetaDataValues {
    @SerializedName("pc")
    var pc: String? = null

    @SerializedName("noChats")
    var noChats: ArrayList<Any>? = null

    @SerializedName("hr")
    var hr: String? = null

    @SerializedName("chat")
    var chat: String? = null

    @SerializedName("pin")
    var pin: String? = null

    @SerializedName("blocked")
    var blocked: String? = null

    @SerializedName("cam")
    var cam: String? = null

    @SerializedName("mic")
    var mic: String? = null
}
