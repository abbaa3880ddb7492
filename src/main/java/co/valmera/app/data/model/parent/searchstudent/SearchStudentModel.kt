/*
 * Student search response: the data array becomes studentsList, null when absent, alongside the
 * base response fields.
 */
package co.valmera.app.data.model.parent.searchstudent

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SearchStudentModel : BaseResponseModel() {
    @SerializedName("data")
    var studentsList: ArrayList<StudentBaseModel>? = null
}
