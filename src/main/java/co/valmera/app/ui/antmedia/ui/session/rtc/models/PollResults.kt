/*
 * Carries a poll's results, with the same identifying fields as Poll (pollId, question, sessionId,
 * type, kind, correctAnswer). Its options are PollResultData rather than PollOption, and it has no
 * createdAt or duration.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import co.valmera.app.data.model.antmedia.PollResultData
import com.google.gson.annotations.SerializedName

data class PollResults (
    @SerializedName("options") val options: List<PollResultData>,
    @SerializedName("pollId") val pollId: Long,
    @SerializedName("question") val question: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("type") val type: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("correctAnswer") val correctAnswer: Int,
)
