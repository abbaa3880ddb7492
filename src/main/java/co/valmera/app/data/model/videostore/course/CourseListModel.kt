package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=11 methods=[] ctors=[]
class CourseListModel : BaseResponseModel() {
    @SerializedName("courseList")
    var courseList: ArrayList<Any>? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: String? = null

    // TODO-DRAFT nested callers=3 methods=[] ctors=[]
    class CourseList {
        @SerializedName("courses")
        var courses: ArrayList<Any>? = null

        @SerializedName("totalCount")
        var totalCount: Int? = null
    }
}
