/*
 * Reads the preview DeeplinkModel at data.previewDeeplink after a subjective test is submitted.
 */
package co.valmera.app.data.model.tests.subjectiveTest

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to a submitted subjective test: the deeplink of its preview under data.
 */
class SubmitTestResponseModel : BaseResponseModel() {
    /**
     * Starts as an empty Data, so only previewDeeplink can be null when keys are missing.
     */
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("previewDeeplink")
        var previewDeeplink: DeeplinkModel? = null
    }
}
