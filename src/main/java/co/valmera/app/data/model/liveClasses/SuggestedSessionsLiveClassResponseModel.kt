package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as c_2

class SuggestedSessionsLiveClassResponseModel : BaseResponseModel() {

    /**
     * Filled from the "data" key; as a val it is assigned only by deserialization.
     */
    @c_2("data")
    val sessionData: SessionDataModel? = null


}
