package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=['static:getEnquiryFollowups()', 'static:valueOfFollowupName()'] ctors=['getString(R.string.select), getString(R.string.fragment_enqu']
class EnquiryFollowup {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
