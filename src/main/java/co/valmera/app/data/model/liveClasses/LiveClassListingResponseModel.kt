/*
 * Gson unwraps the listing reply's data into a LiveClassListingResponse, which is null when the
 * reply has no data.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's or course's live classes.
 */
class LiveClassListingResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LiveClassListingResponse? = null
}
