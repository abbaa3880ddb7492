package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.studentlist.StudentListModel
import com.google.gson.annotations.SerializedName

class AllStudentsResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: StudentListModel.StudentList? = null
}
