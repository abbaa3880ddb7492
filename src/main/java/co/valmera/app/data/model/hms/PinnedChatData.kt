package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The pinned chat message of a live session: m is the message, t the time it was pinned in epoch
 * milliseconds as text (empty when nothing is pinned).
 */
data class PinnedChatData(
    @SerializedName("m")
    var m: String = "",

    @SerializedName("t")
    var t: String = ""
)
