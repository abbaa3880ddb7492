/*
 * Maps a gateways payload response, whose data key Gson reads into a GatewaysPayloadData.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GatewaysPayloadResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: GatewaysPayloadData? = null
}
