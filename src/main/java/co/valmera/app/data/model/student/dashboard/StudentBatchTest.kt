/*
 * Maps one test row of a student's batch; the string fields default to empty and the numbers to 0,
 * while times and marks stay null when absent.
 */
package co.valmera.app.data.model.student.dashboard

import com.google.gson.annotations.SerializedName

/**
 * A test of a student's batch with the student's marks. A null scoredMarks means no marks yet.
 */
class StudentBatchTest {
    @SerializedName("testName")
    var testName: String = ""

    @SerializedName("tutorName")
    var tutorName: String = ""

    @SerializedName("testType")
    var testType: Int = 0

    @SerializedName("onlineTestType")
    var onlineTestType: Int = 0

    @SerializedName("courseName")
    var courseName: String = ""

    @SerializedName("batchName")
    var batchName: String = ""

    /**
     * startTime and endTime are raw strings that are not parsed here.
     */
    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("scoredMarks")
    var scoredMarks: Float? = null

    /**
     * Nullable like scoredMarks, so showing a score needs both to be non-null.
     */
    @SerializedName("maxMarks")
    var maxMarks: Float? = null

    /**
     * Read from the server rather than computed here from scoredMarks and maxMarks; defaults to
     * 0f.
     */
    @SerializedName("percentage")
    var percentage: Float = 0f

    @SerializedName("solutionUrl")
    var solutionUrl: String = ""
}
