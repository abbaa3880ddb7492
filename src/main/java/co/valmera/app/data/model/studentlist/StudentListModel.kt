/*
 * Reads students under data into StudentList; data itself may be null, but within it the students
 * list starts empty and studentsCount is a separate nullable total.
 */
package co.valmera.app.data.model.studentlist

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentListModel : BaseResponseModel() {
    @SerializedName("data")
    var studentsList: StudentList? = null

    class StudentList {
        @SerializedName("studentsCount")
        var studentsCount: Int? = null

        @SerializedName("students")
        var students: ArrayList<StudentBaseModel> = ArrayList()
    }
}
