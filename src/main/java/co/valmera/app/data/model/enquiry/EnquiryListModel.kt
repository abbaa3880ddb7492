/*
 * A nested wrapper in which enquiryModel holds the enquiries list; either level is null when its
 * key is missing.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

class EnquiryListModel {
    @SerializedName("enquiryModel")
    var enquiryModel: EnquiryModel? = null

    class EnquiryModel {
        @SerializedName("enquiries")
        var enquiries: ArrayList<Enquiry>? = null
    }
}
