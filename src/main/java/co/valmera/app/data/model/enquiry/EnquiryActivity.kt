package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class EnquiryActivity {
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("endTime")
    var endTime: String? = null
}
