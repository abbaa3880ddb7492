package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=['if (isEnabled) 1 else 0,\n                UUID.randomUUID().t', 'if (isEnabled) 1 else 0,\n                UUID.randomUUID().t', 'if (isEnabled) 1 else 0,\n                UUID.randomUUID().t', 'if (isEnabled) 1 else 0,\n                UUID.randomUUID().t']
class LiveSessionSocketCommonMessage {
    @SerializedName("connectionID")
    var connectionID: Int? = null

    @SerializedName("messageType")
    var messageType: Int? = null

    @SerializedName("isAllowed")
    var isAllowed: Boolean? = null

    @SerializedName("messageDetails")
    var messageDetails: ArrayList<Any>? = null
}
