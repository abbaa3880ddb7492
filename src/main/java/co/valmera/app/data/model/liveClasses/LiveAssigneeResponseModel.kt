/*
 * Gson reads the assignee reply. The list type allows null elements as well as a null list, so
 * callers check both.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the faculty a live class can be assigned to.
 */
class LiveAssigneeResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("assigneeDataList")
        var assigneeDataList: ArrayList<AssigneeData?>? = null
    }
}
