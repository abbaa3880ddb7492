/*
 * Holds one poll as Gson reads it from JSON. Each property is bound to the key in its
 * SerializedName annotation, so a property can be renamed in Kotlin, but the annotation string
 * must still match the incoming key.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

data class Poll (
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("duration") val duration: Int,
    @SerializedName("options") val options: List<PollOption>,
    @SerializedName("pollId") val pollId: Long,
    @SerializedName("question") val question: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("type") val type: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("correctAnswer") val correctAnswer: Int,
)
