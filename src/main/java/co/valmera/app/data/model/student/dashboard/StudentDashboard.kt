/*
 * Holds the dashboard totals: totalTests defaults to 0 and batchList stays null when absent, so
 * only the list needs a null check.
 */
package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentDashboard {
    @SerializedName("totalTests")
    var totalTests: Int = 0

    @SerializedName("batchList")
    var batchList: ArrayList<BatchBaseModel>? = null
}
