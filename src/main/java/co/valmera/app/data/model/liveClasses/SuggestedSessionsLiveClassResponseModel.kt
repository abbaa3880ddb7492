package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as c_2

class SuggestedSessionsLiveClassResponseModel : BaseResponseModel() {

    /**
     * Filled from the "data" key; the private setter leaves only deserialization or this class to
     * assign it.
     */
    @c_2("data")
    var sessionData: SessionDataModel? = null
        private set


}
