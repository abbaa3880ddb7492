/*
 * Gson unwraps data into the courseListModel property, which is null when the reply lacks data.
 */
package co.valmera.app.data.model.liveClasses.courseList

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the courses a live class can be added to.
 */
class CourseListResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var courseListModel: CourseListModel? = null
}
