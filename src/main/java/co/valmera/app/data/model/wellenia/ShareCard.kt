/*
 * Wraps this card's payload for Gson: the response extends BaseResponseModel with data and
 * newPosition, both null when the keys are absent.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The ShareCard card: its response and its payload.
 */
class ShareCard {

    class ShareCardBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ShareCardModel? = null

        /**
         * Null when the key is absent, rather than 0.
         */
        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    /**
     * A share or invite card: its texts and images, and up to two emblems that act as buttons.
     */
    class ShareCardModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("bgImageUrl")
        var bgImageUrl: String? = null

        /**
         * Although named emblem, these keys parse as CTAModel, so each carries text, colours and a
         * deeplink like a button.
         */
        @SerializedName("emblem1")
        var emblem1: CTAModel? = null

        @SerializedName("emblem2")
        var emblem2: CTAModel? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null
    }
}
