/*
 * Wraps this card's payload for Gson: the response extends BaseResponseModel and adds data and
 * newPosition, both null when absent. Each event is a CardResponseModel, so its date fields are
 * the shared startDate, endDate, startTime and endTime strings.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed carousel of dated events.
 */
class CarouselEvents {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class CarouselEventsBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: CarouselEventsModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class CarouselEventsModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        @SerializedName("cards")
        var cards: ArrayList<CardResponseModel>? = null
    }
}
