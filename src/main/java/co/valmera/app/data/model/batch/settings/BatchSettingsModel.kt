package co.valmera.app.data.model.batch.settings

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import com.google.gson.annotations.SerializedName

/**
 * A batch's settings, as the settings screen and the test assignment read them.
 */
class BatchSettingsModel : BaseResponseModel() {
    @SerializedName("data")
    var batchSettings: BatchSettings? = null

    class BatchSettings {
        /** What the batch's co-owners may do. */
        @SerializedName("coownerSettings")
        var coownerSettings: BatchCoownerSettings? = null

        /** TriState: YES when the batch is archived. */
        @SerializedName("isArchive")
        var isArchive: Int? = null
    }
}
