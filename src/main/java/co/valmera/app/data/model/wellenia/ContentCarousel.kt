/*
 * Wraps this card's payload for Gson: BaseResponseModel plus data and newPosition, with the slides
 * parsed as CardImageResponse.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed carousel of images.
 */
class ContentCarousel {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class ContentCarouselBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ContentCarouselModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class ContentCarouselModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Each slide can carry its own cta and deeplink.
         */
        @SerializedName("images")
        var images: ArrayList<CardImageResponse>? = null

        /**
         * An Int, not a Boolean, and null when the key is missing; callers must decide what null
         * means.
         */
        @SerializedName("autoScroll")
        var autoScroll: Int? = null
    }
}
