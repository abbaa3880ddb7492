/*
 * Holds one timetable entry as Gson reads it, with dates and times kept as raw strings and the
 * kind of entry kept in type. EVENT_TYPE lists the type strings, so matching type against an
 * entry's value, such as "offlineTest" to OfflineTest, tells the kinds apart.
 */
package co.valmera.app.data.model.timetable

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One entry of the timetable: a class, a test or a custom event, with its dates and times.
 */
class TimetableEvent {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("batchName")
    var batchName: String? = null

    @SerializedName("facultyName")
    var facultyName: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("deeplink")
    var deeplinkModel: DeeplinkModel? = null

    /**
     * The kinds of timetable event, as their type names.
     */
    enum class EVENT_TYPE(val value: String) {
        /**
         * value must equal the type string exactly; a type with other case or spelling matches no
         * entry.
         */
        Batch("batch"),
        OnlineTest("onlineTest"),
        OfflineTest("offlineTest"),
        PracticeTest("practiceTest"),
        Custom("custom")
    }
}
