/*
 * Gson reads the student list reply; its data object holds the students array.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class AssignmentStudentModel : BaseResponseModel() {
    @SerializedName("data")
    var data: AssignmentStudentDetailsModel? = null
}
