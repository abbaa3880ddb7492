package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryFollowup {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
