/*
 * Reads the reply to adding a batch video, with AddedVideo carrying the ElmeRaData for sharing.
 * Every constructor parameter has a default, so Kotlin gives the class a no-arg constructor, Gson
 * can build it, and data is null when absent.
 */
package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import com.google.gson.annotations.SerializedName

data class AddBatchVideoResponseModel(
    @SerializedName("data")
    val data: AddedVideo? = null
) : BaseResponseModel() {

    /**
     * The video just added, with what its share sheet shows.
     */
    class AddedVideo {
        @SerializedName("shareabilityData")
        var shareabilityData: ElmeRaData? = null
    }
}
