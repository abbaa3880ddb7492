package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.tests.TestSections
import com.google.gson.annotations.SerializedName

/**
 * A test's results across a batch: each student's marks, how many appeared, the highest and
 * average marks and time, the grade spread and the test's sections. isSectionsEnabled is a
 * TriState int.
 */
class BatchStats {
    @SerializedName("students")
    var students: ArrayList<StudentMarks>? = null

    @SerializedName("testSections")
    var testSections: ArrayList<TestSections>? = null

    @SerializedName("appearedStudents")
    var appearedStudents: Int = 0

    @SerializedName("totalStudents")
    var totalStudents: Int = 0

    @SerializedName("maxMarks")
    var maxMarks: Double = 0.0

    @SerializedName("avgMarks")
    var avgMarks: Double = 0.0

    @SerializedName("avgTimeTaken")
    var avgTimeTaken: String? = null

    @SerializedName("avgGrade")
    var avgGrade: String? = null

    @SerializedName("isSectionsEnabled")
    @get:JvmName("getIsSectionsEnabled")
    var isSectionsEnabled: Int? = null

    @SerializedName("grades")
    var grades: TestGrades? = null

    @SerializedName("testDetails")
    var testDetails: TestDetails? = null

    class TestDetails {
        @SerializedName("testId")
        var testId: Int? = null
    }
}
