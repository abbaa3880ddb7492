/*
 * Maps an upgrade prompt for Gson: an image, title and description, plus a nested call-to-action
 * with confirm and cancel labels and a deep link.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class UpgradeToProModel {

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("cta")
    var cta: Cta? = null

    /**
     * A plain nested class, so Gson builds it without an outer instance.
     */
    class Cta {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("cancel")
        var cancel: String? = null

        @SerializedName("deepLink")
        var deepLink: DeeplinkModel? = null
    }
}
