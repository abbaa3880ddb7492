/*
 * Reads a batch's timings and, from the attendance-tab call, the dates that have classes and the
 * student counts, all under data; it has no message or code envelope.
 */
package co.valmera.app.data.model.batch.batchtiming

import co.valmera.app.data.model.batch.overview.Timing
import com.google.gson.annotations.SerializedName

/**
 * A batch's class timings, as the timing and attendance-tab calls return them; the tab call
 * also carries the dates that have classes and the attendance counts.
 */
class BatchTimingModel {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("timings")
        var timings: ArrayList<Timing>? = null

        @SerializedName("selectedDates")
        var selectedDates: ArrayList<String>? = null

        /**
         * Boxed, so an absent count stays null rather than reading as 0.
         */
        @SerializedName("totalStudentCount")
        var totalStudentCount: Int? = null

        @SerializedName("totalStudentInBatch")
        var totalStudentInBatch: Int? = null
    }
}
