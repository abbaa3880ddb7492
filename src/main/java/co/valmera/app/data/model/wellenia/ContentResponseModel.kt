/*
 * One entry of the contents list in Continue, filled by Gson.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class ContentResponseModel {
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    /**
     * A non-null Int that defaults to 0, so a missing key reads as 0 rather than null.
     */
    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
