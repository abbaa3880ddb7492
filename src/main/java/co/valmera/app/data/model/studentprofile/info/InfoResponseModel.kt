/*
 * Maps data.responseData of the reply into a list of InfoAdapterModel sections.
 */
package co.valmera.app.data.model.studentprofile.info

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A profile's info tab: its sections.
 */
class InfoResponseModel : BaseResponseModel() {
    /**
     * Starts as an empty Data, so a missing key gives an empty list.
     */
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("responseData")
        var responseData: ArrayList<InfoAdapterModel> = ArrayList()
    }
}
