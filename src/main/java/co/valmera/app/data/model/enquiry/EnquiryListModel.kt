package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryListModel {
    @SerializedName("enquiryModel")
    var enquiryModel: String? = null
}
