/*
 * Groups the carousel's response wrapper and its card data as nested classes; the wrapper holds
 * the data and newPosition beside the BaseResponseModel fields.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed carousel of action cards.
 */
class ActionCarousel {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class ActionCarouselBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ActionCarouselModel? = null

        /**
         * Boxed Int, so a reply without newPosition leaves it null.
         */
        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class ActionCarouselModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("headingColor")
        var headingColor: String? = null

        /**
         * Entries are typed nullable, so a null element in the JSON array stays in the list as
         * null.
         */
        @SerializedName("cards")
        var cards: ArrayList<CardResponseModel?>? = null
    }
}
