/*
 * The three switches arrive as nullable Ints rather than booleans; a missing key leaves null,
 * which is distinct from any numeric value.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The live class's current switches, sent to a joining user: tutor audio and video, and the
 * students' chat status.
 */
class LiveConversationDetails {
    @SerializedName("audioEnabled")
    var audioEnabled: Int? = null

    @SerializedName("videoEnabled")
    var videoEnabled: Int? = null

    @SerializedName("studentChatStatus")
    var studentChatStatus: Int? = null
}
