package co.valmera.app.data.model.liveClasses.courseList

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CourseListResponseModel : BaseResponseModel() {

}
