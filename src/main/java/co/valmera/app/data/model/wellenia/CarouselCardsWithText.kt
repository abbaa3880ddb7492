/*
 * Pairs this card type's response wrapper with its payload: Gson fills the wrapper's data from the
 * data key, and the payload's cards reuse CardResponseModel, so each card is read with the shared
 * field set.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed carousel of cards under a title and description.
 */
class CarouselCardsWithText {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class CarouselCardsWithTextBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: CarouselCardsWithTextModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class CarouselCardsWithTextModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Null when the key is absent, which differs from an empty list.
         */
        @SerializedName("cards")
        var cards: ArrayList<CardResponseModel>? = null
    }
}
