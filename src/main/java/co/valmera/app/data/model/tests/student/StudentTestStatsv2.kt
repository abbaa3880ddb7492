/*
 * Plain holder of one student's test stats, filled field by field from the reply's keys.
 */
package co.valmera.app.data.model.tests.student

import com.google.gson.annotations.SerializedName

/**
 * A student's stats in one test of a course: their marks out of the maximum, rank, grade and the
 * time they took ("HH:mm:ss"), beside the average marks and time of all who took it.
 */
class StudentTestStatsv2 {
    /**
     * Nullable unlike maxMarks, so a missing score stays null instead of reading as 0.
     */
    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null

    @SerializedName("maxMarks")
    var maxMarks: Double = 0.0

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("grade")
    var grade: String? = null

    /**
     * A String, so "00:42:10" must be parsed, for example to 2530 seconds, before any arithmetic.
     */
    @SerializedName("timeTaken")
    var timeTaken: String? = null

    @SerializedName("avgMarks")
    var avgMarks: Double = 0.0

    @SerializedName("avgTimeTaken")
    var avgTimeTaken: String? = null
}
