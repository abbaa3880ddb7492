package co.valmera.app.data.model.caretaker

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=7 methods=[] ctors=[]
class GetTutorsModel {
    @SerializedName("enquiryModel")
    var enquiryModel: String? = null
}
