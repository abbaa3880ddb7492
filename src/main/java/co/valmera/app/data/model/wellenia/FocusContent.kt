/*
 * Wraps this card's payload for Gson: the response extends BaseResponseModel with data and
 * newPosition, and the payload carries texts, a type string, a background image and one deeplink,
 * all null when missing.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed card that puts one piece of content in focus.
 */
class FocusContent {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class FocusContentBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: FocusContentModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class FocusContentModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        /**
         * A free-form string with no enum behind it here, so any value the server sends is kept.
         */
        @SerializedName("type")
        var type: String? = null

        @SerializedName("bgImageUrl")
        var bgImageUrl: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
