/*
 * Response that parses its "data" object into ResponseData, the page type in this package.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FreeTestResponseModel : BaseResponseModel() {

    /** One page of the free tests list. */
    @SerializedName("data")
    var responseData: ResponseData? = null
}
