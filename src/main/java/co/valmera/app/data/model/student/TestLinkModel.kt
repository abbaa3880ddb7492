/*
 * Reads a test's launch details under data: the url, the online test type, the test id, whether it
 * is native, and a cmsAccessToken.
 */
package co.valmera.app.data.model.student

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class TestLinkModel : BaseResponseModel() {

    @SerializedName("data")
    var testLink: TestLink? = null

    class TestLink {
        @SerializedName("url")
        var url: String? = null

        /**
         * Defaults to 0, so unlike the nullable isNative and testId it needs no null check in
         * Kotlin.
         */
        @SerializedName("onlineTestType")
        var onlineTestType: Int = 0

        @SerializedName("isNative")
        var isNative: Int? = null

        @SerializedName("testId")
        var testId: Int? = null

        @SerializedName("cmsAccessToken")
        var cmsAccessToken: String? = null
    }
}
