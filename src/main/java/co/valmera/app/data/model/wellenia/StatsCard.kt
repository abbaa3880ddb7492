/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * the payload lists StatsCardItemModel cards, and each card nests its own Footer. That Footer is a
 * different type from ListingWithoutFilter.Footer and has fewer keys, so the two must be changed
 * separately.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The StatsCard card: its response and its payload.
 */
class StatsCard {

    class StatsCardBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: StatsCardModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    /**
     * One stat of a stats card, with a footer of up to two coloured lines and an icon.
     */
    class StatsCardItemModel {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("footer")
        var footer: Footer? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        /**
         * An EmblemModel, sharing its keys with the emblems on other cards.
         */
        @SerializedName("emblem")
        var emblem: EmblemModel? = null

        /**
         * Nested inside StatsCardItemModel, so code refers to it as StatsCardItemModel.Footer.
         */
        class Footer {
            @SerializedName("heading1")
            var heading1: String? = null

            @SerializedName("headingColor1")
            var headingColor1: String? = null

            @SerializedName("heading2")
            var heading2: String? = null

            @SerializedName("headingColor2")
            var headingColor2: String? = null

            @SerializedName("iconUrl")
            var iconUrl: String? = null
        }
    }

    class StatsCardModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Null when the key is absent, which differs from an empty list.
         */
        @SerializedName("cards")
        var cards: ArrayList<StatsCardItemModel>? = null
    }
}
