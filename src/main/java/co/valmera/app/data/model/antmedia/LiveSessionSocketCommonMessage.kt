package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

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
