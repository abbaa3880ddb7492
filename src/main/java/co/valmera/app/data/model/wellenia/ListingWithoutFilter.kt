/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * the payload holds a list of items, and each item nests a Status and a Footer declared here.
 * PaymentCarousel reuses ListingWithoutFilterItemModel for its own items, so changing this item
 * shape changes both cards. All fields are null when their keys are absent.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed list of items (enquiries, payments) with no filter bar.
 */
class ListingWithoutFilter {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class ListingWithoutFilterBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ListingWithoutFilterModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class ListingWithoutFilterModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Null when the key is absent, which differs from an empty list.
         */
        @SerializedName("items")
        var items: ArrayList<ListingWithoutFilterItemModel>? = null
    }

    class ListingWithoutFilterItemModel {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        /**
         * Parsed into the nested Status type below; null when the key is absent.
         */
        @SerializedName("status")
        var status: Status? = null

        @SerializedName("footer")
        var footer: Footer? = null
    }

    /**
     * Text, a colour and a url, all strings kept as sent.
     */
    class Status {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("url")
        var url: String? = null
    }

    /**
     * Keys come in sets numbered 1 and 2, each set with a heading, headingColor, headingIcon,
     * subHeading and emblem.
     */
    class Footer {
        @SerializedName("heading1")
        var heading1: String? = null

        @SerializedName("heading2")
        var heading2: String? = null

        @SerializedName("headingColor1")
        var headingColor1: String? = null

        @SerializedName("headingColor2")
        var headingColor2: String? = null

        @SerializedName("headingIcon1")
        var headingIcon1: String? = null

        @SerializedName("headingIcon2")
        var headingIcon2: String? = null

        @SerializedName("subHeading1")
        var subHeading1: String? = null

        @SerializedName("subHeading2")
        var subHeading2: String? = null

        @SerializedName("emblem1")
        var emblem1: EmblemModel? = null

        @SerializedName("emblem2")
        var emblem2: EmblemModel? = null
    }
}
