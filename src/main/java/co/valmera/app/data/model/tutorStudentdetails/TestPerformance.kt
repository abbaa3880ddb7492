/*
 * One chart point: a test name and its percentage, 0.0 when absent; 72.0 means 72 percent.
 */
package co.valmera.app.data.model.tutorStudentdetails

import com.google.gson.annotations.SerializedName

/**
 * A student's score in one test, in percent, for the performance chart.
 */
class TestPerformance {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("percentage")
    var percentage: Double = 0.0
}
