/*
 * The "data" array maps onto enquiryHistoryList, which starts as an empty list when the key is
 * absent.
 */
package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of an enquiry's follow-up history.
 */
class EnquiryHistoryList : BaseResponseModel() {
    @SerializedName("data")
    var enquiryHistoryList: ArrayList<EnquiryHistory> = ArrayList()
}
