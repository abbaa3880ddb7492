package co.valmera.app.data.model.attendance

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class GetAttendanceModel {
    @SerializedName("attendanceItemModel")
    var attendanceItemModel: String? = null
}
