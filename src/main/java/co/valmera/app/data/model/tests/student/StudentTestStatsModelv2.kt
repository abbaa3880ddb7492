/*
 * Exposes data as a read-only StudentTestStatsv2; the private field is written only by Gson's
 * reflection.
 */
package co.valmera.app.data.model.tests.student

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StudentTestStatsModelv2 : BaseResponseModel() {
    @SerializedName("data")
    private var studentTestStats: StudentTestStatsv2? = null

    /**
     * Null when data is absent.
     */
    fun getStudentTestStats(): StudentTestStatsv2? = studentTestStats
}
