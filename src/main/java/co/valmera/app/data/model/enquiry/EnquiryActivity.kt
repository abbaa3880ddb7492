package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryActivity {
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("endTime")
    var endTime: String? = null
}
