/*
 * Response that parses its "data" object into CallbackRequestData, which is null when the key is
 * absent.
 */
package co.valmera.app.data.model.galdetor

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CallbackRequestResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: CallbackRequestData? = null
}
