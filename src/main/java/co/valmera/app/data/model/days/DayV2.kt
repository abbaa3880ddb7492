/*
 * A schedule day and its timings, both it and each nested ClassTiming Serializable, so a whole day
 * can go through Java serialization. The day number is nullable, and timingList starts empty
 * rather than null.
 */
package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A weekday of a batch schedule with the class timings on it.
 */
data class DayV2(
    @SerializedName("day")
    var dayNumber: Int? = null,
    @SerializedName("classTimings")
    var timingList: ArrayList<ClassTiming> = ArrayList()
) : Serializable {

    data class ClassTiming(
        @SerializedName("start")
        var dayStartTime: String? = null,
        @SerializedName("end")
        var dayEndTime: String? = null
    ) : Serializable
}
