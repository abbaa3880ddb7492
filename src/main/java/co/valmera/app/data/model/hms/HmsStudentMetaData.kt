package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=10 methods=[] ctors=['"HR_REQ_REJ"', '"HR_ACC"', '"HR_REQ_REJ"', '"HR_NONE"']
class HmsStudentMetaData {
    @SerializedName("handraiseStatus")
    var handraiseStatus: Int? = null
}
