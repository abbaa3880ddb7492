package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.notices.history.Attachment
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=4 methods=[] ctors=['']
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
    var status: Int? = null,
    @SerializedName("assignedLead")
    var assignedLead: String? = null,
    @SerializedName("notes")
    var notes: ArrayList<Attachment>? = null,
    @SerializedName("recentFollowUpType")
    var recentFollowUpType: Int? = null,
    @SerializedName("recentFollowUpTime")
    var recentFollowUpTime: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("sendSms")
    var sendSms: ArrayList<Any>? = null,
    @SerializedName("assignedLeadName")
    var assignedLeadName: String? = null
) : Parcelable
