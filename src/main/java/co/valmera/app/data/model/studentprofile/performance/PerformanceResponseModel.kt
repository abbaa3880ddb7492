/*
 * Reads data.performanceData into a list of StudentBatchTest results.
 */
package co.valmera.app.data.model.studentprofile.performance

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PerformanceResponseModel : BaseResponseModel() {

    /**
     * Both levels start non-null, so absent keys yield an empty list.
     */
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("performanceData")
        var performanceData: ArrayList<StudentBatchTest> = ArrayList()
    }
}
