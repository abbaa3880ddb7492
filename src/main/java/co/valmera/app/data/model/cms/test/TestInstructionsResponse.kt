/*
 * Maps the test instructions response, reached as testInstructionsData?.testInstructions, two
 * nullable levels below data.
 */
package co.valmera.app.data.model.cms.test

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class TestInstructionsResponse : BaseResponseModel() {
    @SerializedName("data")
    var testInstructionsData: TestInstructionsData? = null

    /**
     * Wraps the testInstructions key inside data.
     */
    class TestInstructionsData {
        @SerializedName("testInstructions")
        var testInstructions: TestInstructions? = null
    }
}
