/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * and the payload is InfoTwoModel, whose fields Gson fills by key and leaves null when absent.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed info card with two parts.
 */
class Info {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class InfoBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: InfoTwoModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class InfoTwoModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null
        /**
         * A CTAModel, so it is Parcelable and carries its own deeplink.
         */
        @SerializedName("viewAll")
        var viewAll: CTAModel? = null
        @SerializedName("heading")
        var heading: String? = null
        @SerializedName("subHeading")
        var subHeading: String? = null
        @SerializedName("subHeadingIcon")
        var subHeadingIcon: String? = null
        @SerializedName("imageUrl")
        var imageUrl: String? = null
        /**
         * Read separately from imageUrl, so either may be set without the other.
         */
        @SerializedName("bgImageUrl")
        var bgImageUrl: String? = null
    }
}
