/*
 * Gson unwraps the details reply's data object into an AssignmentDetail, which stays null when the
 * reply has none.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A homework's details.
 */
class AssignmentDetailModel : BaseResponseModel() {
    @SerializedName("data")
    var data: AssignmentDetail? = null
}
