package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class Events {
    @SerializedName("streamKey")
    var streamKey: String? = null

    @SerializedName("sessionId")
    var sessionId: Int? = null

    @SerializedName("isVideoDisabled")
    var isVideoDisabled: Boolean? = null

    @SerializedName("isAudioDisabled")
    var isAudioDisabled: Boolean? = null

    @SerializedName("isChatDisabled")
    var isChatDisabled: Boolean? = null

    @SerializedName("cdnUrl")
    var cdnUrl: String? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("isAllowed")
    var isAllowed: Boolean? = null

    @SerializedName("connectionID")
    var connectionID: Int? = null

    @SerializedName("eventType")
    var eventType: Int? = null

    @SerializedName("event")
    var event: String? = null

    @SerializedName("name")
    var name: String? = null
}
