package co.valmera.app.data.model.hms

import app.liveclass.demo.HandRaiseState
import com.google.gson.annotations.SerializedName

/**
 * A peer's metadata in the live room, sent as JSON: a student's hand-raise status, or the
 * tutor's room switches (raise hand, mic, video, chat, recording).
 */
data class HMSMetaData(
    @SerializedName("handraiseStatus")
    var handraiseStatus: String? = null,
    @SerializedName("raiseHand")
    var raiseHand: String? = null,
    @SerializedName("tutorMic")
    var tutorMic: String? = null,
    @SerializedName("tutorVideo")
    var tutorVideo: String? = null,
    @SerializedName("mChat")
    var mChat: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("recordingEnabled")
    var recordingEnabled: Boolean? = null,
    @SerializedName("handleHandRaiseStatus")
    val handleHandRaiseStatus: HandRaiseState? = null,
    @SerializedName("poll")
    var poll: Any? = null
)
