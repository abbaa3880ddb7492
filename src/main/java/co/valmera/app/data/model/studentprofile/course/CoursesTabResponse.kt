/*
 * Reads courses at data.responseData.courses; data and responseData may each be null, while
 * courses starts empty, so only the two outer levels need null checks.
 */
package co.valmera.app.data.model.studentprofile.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The courses tab of a user's profile.
 */
class CoursesTabResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("responseData")
        var responseData: ResponseData? = null

        /**
         * The courses the user has bought.
         */
        class ResponseData {
            @SerializedName("courses")
            var courses: ArrayList<CourseModel> = ArrayList()
        }
    }
}
