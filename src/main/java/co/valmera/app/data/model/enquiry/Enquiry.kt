package co.valmera.app.data.model.enquiry

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An enquiry from a prospective student: who asked, about what, its status, who follows it up
 * and when.
 */
@Parcelize
data class Enquiry(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("assignedLead")
    var assignedLead: String? = null,
    @SerializedName("assignedLeadName")
    var assignedLeadName: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("followUpType")
    var recentFollowUpType: String? = null,
    @SerializedName("followUpAt")
    var recentFollowUpTime: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("sendSMS")
    var sendSms: Int? = null,
    @SerializedName("id")
    var id: Int? = null
) : Parcelable
