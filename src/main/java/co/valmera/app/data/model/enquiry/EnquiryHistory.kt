/*
 * Gson model of one history entry. All four fields are nullable strings, including createdAt,
 * which stays text rather than a parsed date.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/** One change in an enquiry's history: what changed to which status, by whom and when. */
class EnquiryHistory {

    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("createdBy")
    var createdBy: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null
}
