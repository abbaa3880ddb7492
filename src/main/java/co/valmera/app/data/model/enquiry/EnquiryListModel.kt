package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class EnquiryListModel {
    @SerializedName("enquiryModel")
    var enquiryModel: String? = null
}
