/*
 * Parsed from JSON; deeplink stays null when the response has no deeplink key.
 */
package co.valmera.app.data.model.base

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** An active survey: the deeplink that opens it. */
class ActiveSurveyData {
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
