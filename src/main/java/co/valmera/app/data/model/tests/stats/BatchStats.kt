package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.SerializedName

class BatchStats {
    @SerializedName("students")
    var students: ArrayList<Any>? = null

    @SerializedName("testSections")
    var testSections: ArrayList<Any>? = null

    @SerializedName("appearedStudents")
    var appearedStudents: ArrayList<Any>? = null

    @SerializedName("totalStudents")
    var totalStudents: ArrayList<Any>? = null

    @SerializedName("maxMarks")
    var maxMarks: ArrayList<Any>? = null

    @SerializedName("isSectionsEnabled")
    var isSectionsEnabled: Boolean? = null

    @SerializedName("avgTimeTaken")
    var avgTimeTaken: String? = null

    @SerializedName("avgMarks")
    var avgMarks: ArrayList<Any>? = null

    @SerializedName("avgGrade")
    var avgGrade: String? = null

    @SerializedName("grades")
    var grades: ArrayList<Any>? = null

    @SerializedName("testDetails")
    var testDetails: ArrayList<Any>? = null
}
