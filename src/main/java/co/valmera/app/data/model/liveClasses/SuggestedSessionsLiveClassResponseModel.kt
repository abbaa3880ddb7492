package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SuggestedSessionsLiveClassResponseModel : BaseResponseModel() {

    /**
     * Filled from the "data" key; as a val it is assigned only by deserialization.
     */
    @SerializedName("data")
    val sessionData: SessionDataModel? = null


}
