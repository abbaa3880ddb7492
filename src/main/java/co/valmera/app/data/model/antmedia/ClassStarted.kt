/*
 * Class-start payload parsed by Gson. streamKey and userId are non-null and default to empty
 * strings when their keys are absent, while sessionId, cdnUrl and userType stay null. The three
 * disabled flags default to false, so a missing flag means that feature starts enabled.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The tutor started the class stream: its key and CDN address and which switches start off.
 */
class ClassStarted {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("streamKey")
    var streamKey: String = ""

    @SerializedName("cdnUrl")
    var cdnUrl: String? = null

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("isVideoDisabled")
    var isVideoDisabled: Boolean = false

    @SerializedName("isAudioDisabled")
    var isAudioDisabled: Boolean = false

    @SerializedName("isChatDisabled")
    var isChatDisabled: Boolean = false
}
