/*
 * Unwraps two levels of JSON, data and then course, before reaching CourseDetailModel; each level
 * is null when its key is absent.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/** A course's details, as the course detail call returns them. */
class GetCourseDetailModel {

    @SerializedName("data")
    var courseData: CourseData? = null

    class CourseData {
        @SerializedName("course")
        var courseDetailModel: CourseDetailModel? = null
    }
}
