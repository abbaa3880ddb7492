/*
 * Gson reads the end-class reply. data and the shareability dialog inside it can each be null
 * independently, so callers check both levels.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import com.google.gson.annotations.SerializedName

class EndLiveClassResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    /** What the app shows once the class has ended: the share prompt, when the server sends one. */
    class Data {
        @SerializedName("shareabilityDialog")
        var shareabilityDialog: ElmeRaData? = null
    }
}
