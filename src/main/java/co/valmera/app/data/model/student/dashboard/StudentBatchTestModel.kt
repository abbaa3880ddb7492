/*
 * Reads a student's batch tests under data; the list starts empty, so a missing key gives no
 * tests.
 */
package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentBatchTestModel : BaseResponseModel() {
    @SerializedName("data")
    var testsList: ArrayList<StudentBatchTest> = ArrayList()
}
