/*
 * Reads the app-update prompt from a top-level forceUpdate key; unlike the response models, it has
 * no message or code envelope.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

class ForceUpdateModel {
    @SerializedName("forceUpdate")
    var forceUpdate: ForceUpdate? = null


    class ForceUpdate {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("message")
        var message: String? = null

        /**
         * Nullable, so a missing key gives null, which is neither true nor false.
         */
        @SerializedName("isForceUpdate")
        var isForceUpdate: Boolean? = null

        @SerializedName("toUpdate")
        var toUpdate: String? = null

        @SerializedName("isEnableInAppUpdate")
        var isEnableInAppUpdate: Boolean? = null

        @SerializedName("versionName")
        var versionName: String? = null
    }
}
