/*
 * Reads the EMI schemes at data.schemes; either level may be null, so a missing data key and a
 * missing schemes key both leave null behind.
 */
package co.valmera.app.data.model.payments.zentelix

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ZenteLixSchemesResponse : BaseResponseModel() {
    @SerializedName("data")
    var emiSchemes: EmiSchemes? = null

    class EmiSchemes {
        @SerializedName("schemes")
        var schemes: ArrayList<ZenteLixScheme>? = null
    }
}
