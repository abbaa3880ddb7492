/*
 * Reads the reply to creating a payment lead; data and data.lead_link are each null when missing,
 * so both need a check before the link is read.
 */
package co.valmera.app.data.model.payments.zentelix

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A created payment lead and the page that completes it.
 */
class CreateLeadResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("lead_link")
        var lead_link: String? = null
    }
}
