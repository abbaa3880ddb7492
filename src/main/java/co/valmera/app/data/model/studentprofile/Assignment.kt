/*
 * Gives the assignments tab its item type through the nested AssignmentModel; the outer class
 * holds no fields of its own.
 */
package co.valmera.app.data.model.studentprofile

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * The assignments tab of a student's profile.
 */
class Assignment {

    /**
     * A homework on a student's profile: its topic, who set it, when it is due (epoch millis), its
     * status and where a tap leads.
     */
    class AssignmentModel {
        @SerializedName("topic")
        var topic: String? = null

        @SerializedName("tutorName")
        var tutorName: String? = null

        /**
         * A nullable Long, so check it for null before formatting it as a date.
         */
        @SerializedName("submissionDate")
        var submissionDate: Long? = null

        /** Which list the homework is in, e.g. "upcoming" before it starts. */
        @SerializedName("category")
        var category: String? = null

        @SerializedName("statusToShow")
        var statusToShow: String? = null

        /**
         * A colour string that needs parsing before it can be used as a colour.
         */
        @SerializedName("statusColor")
        var statusColor: String? = null

        /**
         * Stays null when the reply omits it.
         */
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
