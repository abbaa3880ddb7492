/*
 * Gson fills one assignee entry; user id, tutor id and name are all nullable.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

class AssigneeData {
    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("tutorId")
    var tutorId: Int? = null

    @SerializedName("assigneeName")
    var assigneeName: String? = null
}
