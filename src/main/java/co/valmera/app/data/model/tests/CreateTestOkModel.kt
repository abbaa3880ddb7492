/*
 * Reads the id of the newly created batch test and its ElmeRaData share payload from data.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import com.google.gson.annotations.SerializedName

/**
 * The response to assigning a test to a batch: the batch test created and what can be shared
 * about it.
 */
class CreateTestOkModel : BaseResponseModel() {
    @SerializedName("data")
    var createTest: CreateTest? = null

    class CreateTest {
        /**
         * Left at 0 when the reply has no batchTestId.
         */
        @SerializedName("batchTestId")
        var batchTestId: Int = 0

        @SerializedName("appShareabilityData")
        var appShareabilityData: ElmeRaData? = null
    }
}
