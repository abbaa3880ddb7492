/*
 * Parses data.activeStudents into an Int. Data starts as a fresh default, so a missing key reads
 * as 0 rather than null.
 */
package co.valmera.app.data.model.hms.responseModel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * How many students are in a hybrid live session right now.
 */
class HybridSessionStudentCount : BaseResponseModel() {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("activeStudents")
        var activeStudents: Int = 0
    }
}
