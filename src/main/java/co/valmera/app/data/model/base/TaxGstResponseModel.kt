/*
 * Reads the tax options from data.gstOptionValue into TaxGstModel items; both data and the list
 * are null when the response leaves them out.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TaxGstResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var data: TaxGstData? = null

    class TaxGstData {
        @SerializedName("gstOptionValue")
        var gstOptionValue: ArrayList<TaxGstModel>? = null
    }
}
