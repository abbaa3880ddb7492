/*
 * Maps the roadblock response: data holds the image URL and an InAppRoadblockDataModel.
 */
package co.valmera.app.data.model.common

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The roadblock to show, if any: its image (shown by RoadblockDialogFragment) and what the dialog reads of it. */
class InAppRoadblockResponseModel : BaseResponseModel() {

    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("roadblockData")
        var roadblockData: InAppRoadblockDataModel? = null
    }
}
