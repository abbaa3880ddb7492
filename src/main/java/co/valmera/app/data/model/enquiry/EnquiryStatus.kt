package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryStatus {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("colorCode")
    var colorCode: String? = null
}
