/*
 * Gson model whose "data" array becomes activities, empty by default. Each Activity has an id
 * defaulting to 0 and nullable type, time and status strings.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/** An enquiry's follow-up activities: a call, counselling or demo at a time, and its status. */
class EnquiryListActivityModel {

    @SerializedName("data")
    var activities: ArrayList<Activity> = ArrayList()

    class Activity {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("type")
        var type: String? = null

        @SerializedName("time")
        var time: String? = null

        @SerializedName("status")
        var status: String? = null
    }
}
