package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A student event on the live class socket (hand raise, reaction, leave...): who sent it, in
 * which session, the event value and its type code, and whether it is allowed.
 */
data class Events(
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("event")
    var event: String = "",
    @SerializedName("eventType")
    var eventType: Int? = null,
    @SerializedName("isAllowed")
    var isAllowed: Boolean = false,
    @SerializedName("userType")
    var userType: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("connectionID")
    var connectionID: String = ""
)
