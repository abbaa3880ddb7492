/*
 * Gson reads the list key into CysaNixModel.LiveCourse entries. CourseList is an empty nested
 * class with no fields.
 */
package co.valmera.app.data.model.liveClasses.courseList

import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import com.google.gson.annotations.SerializedName

/**
 * One page of courses for a live class.
 */
class CourseListModel {
    @SerializedName("list")
    var liveCourseListModel: ArrayList<CysaNixModel.LiveCourse>? = null

    class CourseList
}
