package co.valmera.app.data.model.liveClasses.courseList

import com.google.gson.annotations.SerializedName

class CourseListModel {

}
