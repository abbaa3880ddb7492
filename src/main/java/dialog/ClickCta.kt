/*
 * Gson model of a prompt button, holding its label and its deeplink; both are optional.
 */
package dialog

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

data class ClickCta(
    @SerializedName("text")
    val text : String? = null,
    @SerializedName("deeplink")
    val deeplinkModel: DeeplinkModel? = null
)
