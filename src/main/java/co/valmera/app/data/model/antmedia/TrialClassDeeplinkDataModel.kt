/*
 * Data of the trial class call: a deeplink model and a course id, each null when its key is
 * absent.
 */
package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class TrialClassDeeplinkDataModel {
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("courseId")
    var courseId: String? = null
}
