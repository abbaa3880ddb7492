package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class JoinSession {
    @SerializedName("sessionId")
    var sessionId: Int? = null

    @SerializedName("uid")
    var uid: Int? = null

    @SerializedName("isTutor")
    var isTutor: Boolean? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("connectionID")
    var connectionID: Int? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("poll")
    var poll: String? = null

    @SerializedName("streamKey")
    var streamKey: String? = null

    @SerializedName("isVideoDisabled")
    var isVideoDisabled: Boolean? = null

    @SerializedName("isAudioDisabled")
    var isAudioDisabled: Boolean? = null

    @SerializedName("isChatDisabled")
    var isChatDisabled: Boolean? = null

    @SerializedName("cdnUrl")
    var cdnUrl: String? = null

    @SerializedName("expected")
    var expected: String? = null

    @SerializedName("eventType")
    var eventType: Int? = null

    @SerializedName("event")
    var event: String? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("isAllowed")
    var isAllowed: Boolean? = null

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("audioEnabled")
    var audioEnabled: String? = null

    @SerializedName("videoEnabled")
    var videoEnabled: String? = null

    @SerializedName("studentChatStatus")
    var studentChatStatus: Int? = null

    @SerializedName("value")
    var value: String? = null
}
