/*
 * Wraps this card's payload for Gson: BaseResponseModel plus data and newPosition, and a payload
 * of texts, an image, a background colour and one emblem, with every field null when its key is
 * absent.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed fixed banner card.
 */
class Fixed {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class FixedBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: FixedModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class FixedModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        /**
         * Colour as a string exactly as sent; nothing here parses it.
         */
        @SerializedName("bgColor")
        var bgColor: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null
    }
}
