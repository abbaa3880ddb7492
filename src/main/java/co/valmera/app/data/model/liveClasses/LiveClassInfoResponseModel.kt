/*
 * Gson unwraps the info reply; the data key maps to liveClassInfoDataModel, which is null when
 * missing.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class LiveClassInfoResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var liveClassInfoDataModel: LiveClassInfoDataModel? = null
}
