/*
 * Gson unwraps data.course. Both levels start as new objects, so a reply missing either key still
 * yields an empty course rather than null.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * The live session course details call's answer: the promoted course.
 */
class LiveSessionCourseDetails {

    @SerializedName("data")
    var data: Data = Data()

    class Data {

        @SerializedName("course")
        var course: LiveCourseDetails = LiveCourseDetails()
    }
}
