/*
 * Gson fills one leaderboard row. Every field is nullable, including rank and the scores, and
 * duration is kept as text, not a number.
 */
package co.valmera.app.data.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * One student's place on a test leaderboard.
 */
class Leaderboard {
    @SerializedName("rank")
    var rank: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null

    @SerializedName("accuracy")
    var accuracy: Double? = null

    @SerializedName("duration")
    var duration: String? = null
}
