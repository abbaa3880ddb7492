package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class AssigneeData {
    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("tutorId")
    var tutorId: Int? = null

    @SerializedName("assigneeName")
    var assigneeName: String? = null
}
