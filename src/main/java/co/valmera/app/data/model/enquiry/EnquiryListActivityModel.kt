package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class EnquiryListActivityModel {

}
