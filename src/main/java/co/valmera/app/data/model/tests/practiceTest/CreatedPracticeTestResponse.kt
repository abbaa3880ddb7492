/*
 * Reads data.webViewUrl from the reply to creating a practice test.
 */
package co.valmera.app.data.model.tests.practiceTest

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A created practice test and the web page that edits it.
 */
class CreatedPracticeTestResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * Null if data or this key is absent.
         */
        @SerializedName("webViewUrl")
        var webViewUrl: String? = null
    }
}
