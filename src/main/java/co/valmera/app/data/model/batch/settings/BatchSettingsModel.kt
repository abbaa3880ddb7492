package co.valmera.app.data.model.batch.settings

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A batch's settings, as the settings screen and the test assignment read them.
 */
class BatchSettingsModel : BaseResponseModel() {
    @SerializedName("data")
    var batchSettings: BatchSettings? = null

    class BatchSettings
}
